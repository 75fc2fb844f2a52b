/*
 * Binds InvestmentOrderDetailActivity's fields to views found in a source view and connects the
 * back image's click to onViewClicked. The constructor resolves each id. For iv_back it both casts
 * the view into ivBack and keeps the raw view in a private field, so unbind can detach the
 * listener later. unbind nulls every field, removes that listener and clears the target, and
 * calling it a second time throws.
 */
package com.allavex.qiantumei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

public class InvestmentOrderDetailActivity_ViewBinding<T extends InvestmentOrderDetailActivity> implements Unbinder {
  /**
   * Null after unbind, which is what the guard in unbind checks.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener set on it. It is null after unbind.
   */
  private View view2131624158;

  /**
   * target is final so the anonymous click listener can call onViewClicked on it.
   */
  @UiThread
  public InvestmentOrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvInvestmentOrderName = Utils.findRequiredViewAsType(source, R.id.tv_investment_order_name, "field 'tvInvestmentOrderName'", TextView.class);
    target.tvInvestmentOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_investment_order_phone, "field 'tvInvestmentOrderPhone'", TextView.class);
    target.tvInvestmentOrderIdNum = Utils.findRequiredViewAsType(source, R.id.tv_investment_order_id_num, "field 'tvInvestmentOrderIdNum'", TextView.class);
    target.tvInvestmentOrderBankNum = Utils.findRequiredViewAsType(source, R.id.tv_investment_order_bank_num, "field 'tvInvestmentOrderBankNum'", TextView.class);
    target.tvInvestmentOrderNature = Utils.findRequiredViewAsType(source, R.id.tv_investment_order_nature, "field 'tvInvestmentOrderNature'", TextView.class);
    target.tvInvestmentOrderPayWay = Utils.findRequiredViewAsType(source, R.id.tv_investment_order_pay_way, "field 'tvInvestmentOrderPayWay'", TextView.class);
    target.tvInvestmentOrderBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_investment_order_buy_num, "field 'tvInvestmentOrderBuyNum'", TextView.class);
    target.tvInvestmentOrderBegin = Utils.findRequiredViewAsType(source, R.id.tv_investment_order_begin, "field 'tvInvestmentOrderBegin'", TextView.class);
    target.tvInvestmentOrderEnd = Utils.findRequiredViewAsType(source, R.id.tv_investment_order_end, "field 'tvInvestmentOrderEnd'", TextView.class);
    target.tvInvestmentOrderPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_investment_order_pay_money, "field 'tvInvestmentOrderPayMoney'", TextView.class);
    target.tvInvestmentOrderProfitMoney = Utils.findRequiredViewAsType(source, R.id.tv_investment_order_profit_money, "field 'tvInvestmentOrderProfitMoney'", TextView.class);
    target.tvInvestmentOrderSubmit = Utils.findRequiredViewAsType(source, R.id.tv_investment_order_submit, "field 'tvInvestmentOrderSubmit'", TextView.class);
    target.ivPayPic = Utils.findRequiredViewAsType(source, R.id.iv_pay_pic, "field 'ivPayPic'", ImageView.class);
    // One lookup serves both the field and the click method, so the error message names both if
    // the id is missing.
    View view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131624158 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTitle is bound after the listener is set up, and initData writes the screen title into it.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvInvestmentOrderName = null;
    target.tvInvestmentOrderPhone = null;
    target.tvInvestmentOrderIdNum = null;
    target.tvInvestmentOrderBankNum = null;
    target.tvInvestmentOrderNature = null;
    target.tvInvestmentOrderPayWay = null;
    target.tvInvestmentOrderBuyNum = null;
    target.tvInvestmentOrderBegin = null;
    target.tvInvestmentOrderEnd = null;
    target.tvInvestmentOrderPayMoney = null;
    target.tvInvestmentOrderProfitMoney = null;
    target.tvInvestmentOrderSubmit = null;
    target.ivPayPic = null;
    target.ivBack = null;
    target.tvTitle = null;

    // Removing the listener drops the anonymous listener's reference to the activity along with
    // the view.
    view2131624158.setOnClickListener(null);
    view2131624158 = null;

    // target is cleared last, so any later unbind call hits the IllegalStateException guard.
    this.target = null;
  }
}
