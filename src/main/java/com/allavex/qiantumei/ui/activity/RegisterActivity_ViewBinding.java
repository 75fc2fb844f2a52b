/*
 * Binds twelve views of the registration screen into the activity. Four of them (get code,
 * password visibility, the select image and the register button) also pass clicks to
 * onViewClicked. Each clickable view is kept untyped in a private field so that unbind() can
 * detach its listener after it nulls the activity's fields. Lookups run in the order shown and
 * stop at the first missing or mistyped id with an IllegalStateException.
 */
package com.allavex.qiantumei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

/**
 * Binds the views of RegisterActivity and routes its clicks to it;
 * unbind() clears both.
 */
public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views kept for unbind(); they are declared in a different order from the order they
   * are bound, which has no effect because each one is handled separately.
   */
  private View ivPasswordVisibleView;

  private View tvRegisterRegisterView;

  private View tvRegisterGetCodeView;

  private View ivSelectView;

  /**
   * Runs on the UI thread; target is final because the four anonymous listeners capture it.
   */
  @UiThread
  public RegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views without a click handler get one typed lookup each and no kept View, so unbind() only
    // nulls them.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivRegisterLogo = Utils.findRequiredViewAsType(source, R.id.iv_register_logo, "field 'ivRegisterLogo'", ImageView.class);
    target.etRegisterPhone = Utils.findRequiredViewAsType(source, R.id.et_register_phone, "field 'etRegisterPhone'", EditText.class);
    // The get-code text is looked up once as a View, cast for the field, kept for unbind() and
    // given a listener; the same four steps repeat for each clickable view below.
    view = Utils.findRequiredView(source, R.id.tv_register_getCode, "field 'tvRegisterGetCode' and method 'onViewClicked'");
    target.tvRegisterGetCode = Utils.castView(view, R.id.tv_register_getCode, "field 'tvRegisterGetCode'", TextView.class);
    tvRegisterGetCodeView = view;
    // All four listeners call the same onViewClicked, so the activity tells them apart by the view
    // it receives; debouncing drops a tap that arrives before the previous one was handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRegisterCode = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'etRegisterCode'", EditText.class);
    target.etRegisterPassword = Utils.findRequiredViewAsType(source, R.id.et_register_password, "field 'etRegisterPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_password_visible, "field 'ivPasswordVisible' and method 'onViewClicked'");
    target.ivPasswordVisible = Utils.castView(view, R.id.iv_password_visible, "field 'ivPasswordVisible'", ImageView.class);
    ivPasswordVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRegisterAgreement = Utils.findRequiredViewAsType(source, R.id.tv_register_agreement, "field 'tvRegisterAgreement'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_register_register, "field 'tvRegisterRegister' and method 'onViewClicked'");
    target.tvRegisterRegister = Utils.castView(view, R.id.tv_register_register, "field 'tvRegisterRegister'", TextView.class);
    tvRegisterRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.ivRegisterLogo = null;
    target.etRegisterPhone = null;
    target.tvRegisterGetCode = null;
    target.etRegisterCode = null;
    target.etRegisterPassword = null;
    target.ivPasswordVisible = null;
    target.ivSelect = null;
    target.tvRegisterAgreement = null;
    target.tvRegisterRegister = null;

    // Detaching the listeners stops a later tap from reaching the activity after its view fields
    // are null.
    ivPasswordVisibleView.setOnClickListener(null);
    ivPasswordVisibleView = null;
    tvRegisterRegisterView.setOnClickListener(null);
    tvRegisterRegisterView = null;
    tvRegisterGetCodeView.setOnClickListener(null);
    tvRegisterGetCodeView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;

    this.target = null;
  }
}
