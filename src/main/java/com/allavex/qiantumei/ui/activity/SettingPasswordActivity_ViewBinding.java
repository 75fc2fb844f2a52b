/*
 * Binds the three view fields of SettingPasswordActivity and routes clicks on the close text to
 * its onViewClicked. The clicked view is kept in a field so unbind can detach the listener as well
 * as clear the fields.
 */
package com.allavex.qiantumei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.widget.PayPwdEditText;

public class SettingPasswordActivity_ViewBinding<T extends SettingPasswordActivity> implements Unbinder {
  protected T target;

  private View view2131624162;

  @UiThread
  public SettingPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.ppetInput = Utils.findRequiredViewAsType(source, R.id.ppet_input, "field 'ppetInput'", PayPwdEditText.class);
    // The close text is both a field and a click target. It is fetched once as a plain View, cast
    // for the field, and reused for the listener.
    View view = Utils.findRequiredView(source, R.id.tv_wallet_pwd_close, "field 'tvWalletPwdClose' and method 'onViewClicked'");
    target.tvWalletPwdClose = Utils.castView(view, R.id.tv_wallet_pwd_close, "field 'tvWalletPwdClose'", TextView.class);
    view2131624162 = view;
    // DebouncingOnClickListener ignores repeated taps in quick succession, so a double tap does
    // not open two confirmation dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvInputTip = Utils.findRequiredViewAsType(source, R.id.tv_input_tip, "field 'tvInputTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ppetInput = null;
    target.tvWalletPwdClose = null;
    target.tvInputTip = null;

    // Removing the listener drops the reference it holds to the activity.
    view2131624162.setOnClickListener(null);
    view2131624162 = null;

    this.target = null;
  }
}
