/*
 * Empty presenter type for the balance-transfer detail fragment, adding nothing to BasePresent.
 */
package com.allavex.qiantumei.present;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.ui.fragment.ToBalanceDetailFragment;

public class ToBalanceDetailP extends BasePresent<ToBalanceDetailFragment> {
}
