/*
 * Binds InputPasswordActivity's five views from a source hierarchy, including a PayPwdEditText,
 * and sends clicks on the back icon and the forgot-password text to target.onViewClicked(View).
 * Only those two clickable views are remembered here, so that unbind() can strip their listeners
 * after nulling the activity's fields.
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
import com.allavex.qiantumei.widget.PayPwdEditText;

/**
 * Binds the views of InputPasswordActivity and routes its clicks to it;
 * unbind() clears both.
 */
public class InputPasswordActivity_ViewBinding<T extends InputPasswordActivity> implements Unbinder {
  /**
   * Activity receiving the views. It is nulled by unbind() and checked there to reject a repeat
   * call.
   */
  protected T target;

  /**
   * Retained with tvWalletPwdForgetView solely so that unbind() can detach their click listeners.
   */
  private View ivBackView;

  private View tvWalletPwdForgetView;

  /**
   * Every id must be present in source with the expected type, otherwise ButterKnife's Utils
   * throws IllegalStateException citing the quoted field.
   */
  @UiThread
  public InputPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The cast is checked against PayPwdEditText, so the layout must declare that widget class, or
    // a subclass of it, under ppet_input.
    target.ppetInput = Utils.findRequiredViewAsType(source, R.id.ppet_input, "field 'ppetInput'", PayPwdEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_wallet_pwd_forget, "field 'tvWalletPwdForget' and method 'onViewClicked'");
    target.tvWalletPwdForget = Utils.castView(view, R.id.tv_wallet_pwd_forget, "field 'tvWalletPwdForget'", TextView.class);
    tvWalletPwdForgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvPwdError is bound without a listener; InputPasswordActivity only reads or updates it, and
    // clicks on it reach no handler here.
    target.tvPwdError = Utils.findRequiredViewAsType(source, R.id.tv_pwd_error, "field 'tvPwdError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Prevents a double unbind() from dereferencing the already-null ivBackView below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.ppetInput = null;
    target.tvWalletPwdForget = null;
    target.tvPwdError = null;

    // Detaching the listeners drops their captured reference to target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvWalletPwdForgetView.setOnClickListener(null);
    tvWalletPwdForgetView = null;

    // Final step; the guard above depends on it.
    this.target = null;
  }
}
