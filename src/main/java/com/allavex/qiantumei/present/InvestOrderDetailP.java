/*
 * Binds InvestmentOrderDetailActivity to the base presenter without any requests of its own.
 */
package com.allavex.qiantumei.present;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.ui.activity.InvestmentOrderDetailActivity;

public class InvestOrderDetailP  extends BasePresent<InvestmentOrderDetailActivity> {
}
