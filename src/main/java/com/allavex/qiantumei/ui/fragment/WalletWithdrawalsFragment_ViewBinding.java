/*
 * Binds the six annotated views of WalletWithdrawalsFragment by id and type, and sends clicks on
 * the next button to onViewClicked along with the clicked view. unbind nulls those fields,
 * detaches that one listener and clears the target, so a second unbind throws.
 */
package com.allavex.qiantumei.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

public class WalletWithdrawalsFragment_ViewBinding<T extends WalletWithdrawalsFragment> implements Unbinder {
  protected T target;

  /**
   * The only clickable view, kept so unbind can remove its listener after target.tvWithdrawalsNext
   * has been nulled.
   */
  private View tvWithdrawalsNextView;

  @UiThread
  public WalletWithdrawalsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivWithdrawalsLogo = Utils.findRequiredViewAsType(source, R.id.iv_withdrawals_logo, "field 'ivWithdrawalsLogo'", ImageView.class);
    target.tvWithdrawalsName = Utils.findRequiredViewAsType(source, R.id.tv_withdrawals_name, "field 'tvWithdrawalsName'", TextView.class);
    target.tvWithdrawalsAccount = Utils.findRequiredViewAsType(source, R.id.tv_withdrawals_account, "field 'tvWithdrawalsAccount'", TextView.class);
    target.etWithdrawalMoney = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_money, "field 'etWithdrawalMoney'", EditText.class);
    // Throws if the layout lacks this id; the message names both the field and the handler method.
    view = Utils.findRequiredView(source, R.id.tv_withdrawals_next, "field 'tvWithdrawalsNext' and method 'onViewClicked'");
    target.tvWithdrawalsNext = Utils.castView(view, R.id.tv_withdrawals_next, "field 'tvWithdrawalsNext'", TextView.class);
    tvWithdrawalsNextView = view;
    // The debouncing listener merges rapid repeat taps, so a quick double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each lookup stands alone, so this one can come after the click wiring.
    target.tvWithdrawalsBalance = Utils.findRequiredViewAsType(source, R.id.tv_withdrawals_balance, "field 'tvWithdrawalsBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivWithdrawalsLogo = null;
    target.tvWithdrawalsName = null;
    target.tvWithdrawalsAccount = null;
    target.etWithdrawalMoney = null;
    target.tvWithdrawalsNext = null;
    target.tvWithdrawalsBalance = null;

    // Clearing the listener stops the view from holding the anonymous listener, which refers to
    // the target.
    tvWithdrawalsNextView.setOnClickListener(null);
    tvWithdrawalsNextView = null;

    this.target = null;
  }
}
