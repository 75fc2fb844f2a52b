/*
 * Binds LoginActivity's twelve views from a source hierarchy and routes clicks on eight of them to
 * the single handler target.onViewClicked(View). Those eight are login, register, forgot-password,
 * the two social-login icons, guest login, the account dropdown and the password visibility
 * toggle. Each clickable view is mirrored in a private field so unbind() can remove its listener
 * after the activity's own fields are nulled. The check box, the two text fields and the header
 * image are bound without listeners. The binder is used once: construct, then call unbind()
 * exactly once.
 */
package com.allavex.qiantumei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

/**
 * Binds the views of LoginActivity and routes its clicks to it;
 * unbind() clears both.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * Activity being bound. unbind() uses its nullness to tell a first call from a repeated one.
   */
  protected T target;

  /**
   * This and the seven View fields after it mirror the clickable views, one per listener set in
   * the constructor, for use only by unbind().
   */
  private View ivPasswordVisibleView;

  private View ivAccountMoreView;

  private View tvForgetPwdView;

  private View tvLoginLoginView;

  private View ivWechatLoginView;

  private View ivQqLoginView;

  private View tvLoginRegisterView;

  private View tvGuestLoginView;

  /**
   * Each id is resolved in turn, and a missing or mistyped view throws IllegalStateException
   * quoting its field name. Any fields already assigned before the failure stay set on the
   * activity.
   */
  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Pattern repeated for all eight clickable views: find the view, cast it into the activity
    // field, keep a private copy, then attach a listener. Adding a new clickable view needs all
    // four steps plus a matching pair of lines in unbind().
    view = Utils.findRequiredView(source, R.id.tv_login_login, "field 'tvLoginLogin' and method 'onViewClicked'");
    target.tvLoginLogin = Utils.castView(view, R.id.tv_login_login, "field 'tvLoginLogin'", TextView.class);
    tvLoginLoginView = view;
    // Debouncing swallows quick repeat taps, so one tap on login reaches onViewClicked once. p0
    // tells the shared handler which view was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_register, "field 'tvLoginRegister' and method 'onViewClicked'");
    target.tvLoginRegister = Utils.castView(view, R.id.tv_login_register, "field 'tvLoginRegister'", TextView.class);
    tvLoginRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onViewClicked'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat_login, "field 'ivWechatLogin' and method 'onViewClicked'");
    target.ivWechatLogin = Utils.castView(view, R.id.iv_wechat_login, "field 'ivWechatLogin'", ImageView.class);
    ivWechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_qq_login, "field 'ivQqLogin' and method 'onViewClicked'");
    target.ivQqLogin = Utils.castView(view, R.id.iv_qq_login, "field 'ivQqLogin'", ImageView.class);
    ivQqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guest_login, "field 'tvGuestLogin' and method 'onViewClicked'");
    target.tvGuestLogin = Utils.castView(view, R.id.tv_guest_login, "field 'tvGuestLogin'", TextView.class);
    tvGuestLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remember-password check box gets no listener here, so toggling it does not reach
    // onViewClicked; the activity reads its state itself.
    target.cbRememberPsd = Utils.findRequiredViewAsType(source, R.id.cb_remember_psd, "field 'cbRememberPsd'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_account_more, "field 'ivAccountMore' and method 'onViewClicked'");
    target.ivAccountMore = Utils.castView(view, R.id.iv_account_more, "field 'ivAccountMore'", ImageView.class);
    ivAccountMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Account and password fields are plain typed lookups. Their contents are the activity's
    // concern.
    target.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'etLoginAccount'", EditText.class);
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_password_visible, "field 'ivPasswordVisible' and method 'onViewClicked'");
    target.ivPasswordVisible = Utils.castView(view, R.id.iv_password_visible, "field 'ivPasswordVisible'", ImageView.class);
    ivPasswordVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup; ivLogin is display-only and unbind() only nulls its field.
    target.ivLogin = Utils.findRequiredViewAsType(source, R.id.iv_login, "field 'ivLogin'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here instead of failing on the first null view field below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvLoginLogin = null;
    target.tvLoginRegister = null;
    target.tvForgetPwd = null;
    target.ivWechatLogin = null;
    target.ivQqLogin = null;
    target.tvGuestLogin = null;
    target.cbRememberPsd = null;
    target.ivAccountMore = null;
    target.etLoginAccount = null;
    target.etLoginPassword = null;
    target.ivPasswordVisible = null;
    target.ivLogin = null;

    // All eight listeners are removed, each releasing the target captured by its anonymous class.
    // The order differs from the constructor's but does not matter.
    ivPasswordVisibleView.setOnClickListener(null);
    ivPasswordVisibleView = null;
    ivAccountMoreView.setOnClickListener(null);
    ivAccountMoreView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    tvLoginLoginView.setOnClickListener(null);
    tvLoginLoginView = null;
    ivWechatLoginView.setOnClickListener(null);
    ivWechatLoginView = null;
    ivQqLoginView.setOnClickListener(null);
    ivQqLoginView = null;
    tvLoginRegisterView.setOnClickListener(null);
    tvLoginRegisterView = null;
    tvGuestLoginView.setOnClickListener(null);
    tvGuestLoginView = null;

    // Set last so the guard above sees a cleared binder only after everything is released.
    this.target = null;
  }
}
