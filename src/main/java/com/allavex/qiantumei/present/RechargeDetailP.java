/*
 * Presenter for RechargeDetailFragment that adds no requests or state to BasePresent.
 */
package com.allavex.qiantumei.present;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.ui.fragment.RechargeDetailFragment;

public class RechargeDetailP extends BasePresent<RechargeDetailFragment> {
    public RechargeDetailP() {
    }
}
