/*
 * Empty presenter type for the withdrawal detail fragment, adding nothing to BasePresent.
 */
package com.allavex.qiantumei.present;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.ui.fragment.WithdrawalsDetailFragment;

public class WithdrawalsDetailP extends BasePresent<WithdrawalsDetailFragment> {
}
