/*
 * Connects InvestmentJoinInfoActivity's twelve view fields to views found in a source view, and
 * disconnects them again. The constructor looks up each id and assigns the result to the target's
 * field. unbind nulls all twelve fields and drops the target, so the activity must not touch those
 * views afterwards. One binding supports a single unbind, and a second call throws.
 */
package com.allavex.qiantumei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

public class InvestmentJoinInfoActivity_ViewBinding<T extends InvestmentJoinInfoActivity> implements Unbinder {
  /**
   * The activity being bound. It becomes null once unbind has run, which is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Runs on the UI thread. Each lookup throws if the id is missing from source or the view is not
   * of the requested type, and the quoted field name goes into the error message.
   */
  @UiThread
  public InvestmentJoinInfoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tvInvestmentInfoName = Utils.findRequiredViewAsType(source, R.id.tv_investment_info_name, "field 'tvInvestmentInfoName'", TextView.class);
    target.tvInvestmentInfoPhone = Utils.findRequiredViewAsType(source, R.id.tv_investment_info_phone, "field 'tvInvestmentInfoPhone'", TextView.class);
    target.tvInvestmentInfoId = Utils.findRequiredViewAsType(source, R.id.tv_investment_info_id, "field 'tvInvestmentInfoId'", TextView.class);
    target.tvInvestmentInfoBank = Utils.findRequiredViewAsType(source, R.id.tv_investment_info_bank, "field 'tvInvestmentInfoBank'", TextView.class);
    target.tvInvestmentInfoNature = Utils.findRequiredViewAsType(source, R.id.tv_investment_info_nature, "field 'tvInvestmentInfoNature'", TextView.class);
    target.tvInvestmentInfoPayWay = Utils.findRequiredViewAsType(source, R.id.tv_investment_info_pay_way, "field 'tvInvestmentInfoPayWay'", TextView.class);
    target.tvInvestmentInfoBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_investment_info_buy_num, "field 'tvInvestmentInfoBuyNum'", TextView.class);
    target.tvInvestmentInfoPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_investment_info_pay_money, "field 'tvInvestmentInfoPayMoney'", TextView.class);
    target.tvInvestmentInfoBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_investment_info_begin_time, "field 'tvInvestmentInfoBeginTime'", TextView.class);
    target.tvInvestmentInfoEndTime = Utils.findRequiredViewAsType(source, R.id.tv_investment_info_end_time, "field 'tvInvestmentInfoEndTime'", TextView.class);
    target.tvInvestmentInfoSubmitVoucher = Utils.findRequiredViewAsType(source, R.id.tv_investment_info_submit_voucher, "field 'tvInvestmentInfoSubmitVoucher'", TextView.class);
    target.ivPlayMoneyPic = Utils.findRequiredViewAsType(source, R.id.iv_play_money_pic, "field 'ivPlayMoneyPic'", ImageView.class);
  }

  /**
   * A subclass that overrides this must call super, so these fields are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // This check makes a second unbind fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInvestmentInfoName = null;
    target.tvInvestmentInfoPhone = null;
    target.tvInvestmentInfoId = null;
    target.tvInvestmentInfoBank = null;
    target.tvInvestmentInfoNature = null;
    target.tvInvestmentInfoPayWay = null;
    target.tvInvestmentInfoBuyNum = null;
    target.tvInvestmentInfoPayMoney = null;
    target.tvInvestmentInfoBeginTime = null;
    target.tvInvestmentInfoEndTime = null;
    target.tvInvestmentInfoSubmitVoucher = null;
    target.ivPlayMoneyPic = null;

    // target is cleared last, so the guard at the top trips on any later call.
    this.target = null;
  }
}
