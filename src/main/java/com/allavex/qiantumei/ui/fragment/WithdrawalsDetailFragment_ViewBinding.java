/*
 * Binds the five annotated TextViews of WithdrawalsDetailFragment by id and type. It wires clicks
 * on the finish view to the fragment's onViewClicked, which takes no argument. unbind undoes this
 * once by clearing the fields, the listener and the target.
 */
package com.allavex.qiantumei.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

public class WithdrawalsDetailFragment_ViewBinding<T extends WithdrawalsDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the listener after target.tvRechargeFinish has been nulled.
   */
  private View tvRechargeFinishView;

  @UiThread
  public WithdrawalsDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvWithdrawState = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_state, "field 'tvWithdrawState'", TextView.class);
    target.tvWithdrawArrivalTime = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_arrival_time, "field 'tvWithdrawArrivalTime'", TextView.class);
    target.tvWithdrawBankCard = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_bank_card, "field 'tvWithdrawBankCard'", TextView.class);
    target.tvWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_money, "field 'tvWithdrawMoney'", TextView.class);
    // Throws if the layout lacks this id; the message names the field and the handler method.
    view = Utils.findRequiredView(source, R.id.tv_recharge_finish, "field 'tvRechargeFinish' and method 'onViewClicked'");
    target.tvRechargeFinish = Utils.castView(view, R.id.tv_recharge_finish, "field 'tvRechargeFinish'", TextView.class);
    tvRechargeFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the handler takes no parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvWithdrawState = null;
    target.tvWithdrawArrivalTime = null;
    target.tvWithdrawBankCard = null;
    target.tvWithdrawMoney = null;
    target.tvRechargeFinish = null;

    // Clearing the listener stops the view from holding the anonymous listener that refers to the
    // target.
    tvRechargeFinishView.setOnClickListener(null);
    tvRechargeFinishView = null;

    this.target = null;
  }
}
