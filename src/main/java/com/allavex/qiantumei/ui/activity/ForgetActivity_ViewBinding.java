/*
 * Fills ForgetActivity's eight view fields from a source hierarchy and routes clicks on four of
 * them to a single handler, target.onViewClicked(View). The clickable views are the get-code text,
 * the two password visibility toggles and the register text. References to them are also kept
 * here, because the activity's fields are nulled first during unbind() and the listeners still
 * have to be removed afterwards. The binding lives from the constructor until one call to
 * unbind(), which releases everything and marks the binder spent.
 */
package com.allavex.qiantumei.ui.activity;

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

/**
 * Binds the views of ForgetActivity and routes its clicks to it;
 * unbind() clears both.
 */
public class ForgetActivity_ViewBinding<T extends ForgetActivity> implements Unbinder {
  /**
   * Bound activity. A null value means unbind() has already run.
   */
  protected T target;

  /**
   * Private copy of the clickable view, independent of target.tvGetCode, so unbind() can still
   * reach it after nulling the activity field. The next three fields follow the same rule.
   */
  private View tvGetCodeView;

  private View ivPasswordVisibleView;

  private View ivConfirmPasswordVisibleView;

  private View tvRegisterRegisterView;

  /**
   * Runs top to bottom, and the first missing or mistyped id throws IllegalStateException with the
   * quoted description. Fields assigned before that point stay set on the activity, and no binder
   * is returned to unbind them.
   */
  @UiThread
  public ForgetActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Plain lookup for a view that only needs a field and no listener. findRequiredViewAsType does
    // the find and the type check in one step.
    target.etForgetPhone = Utils.findRequiredViewAsType(source, R.id.et_forget_phone, "field 'etForgetPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // Every listener here captures the same target and passes the tapped view, so ForgetActivity
    // handles all four clicks in one method. The debouncing base class ignores rapid repeats.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etForgetCode = Utils.findRequiredViewAsType(source, R.id.et_forget_code, "field 'etForgetCode'", EditText.class);
    target.etForgetPassword = Utils.findRequiredViewAsType(source, R.id.et_forget_password, "field 'etForgetPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_password_visible, "field 'ivPasswordVisible' and method 'onViewClicked'");
    target.ivPasswordVisible = Utils.castView(view, R.id.iv_password_visible, "field 'ivPasswordVisible'", ImageView.class);
    ivPasswordVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etForgetConfirmPw = Utils.findRequiredViewAsType(source, R.id.et_forget_confirm_pw, "field 'etForgetConfirmPw'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_confirm_password_visible, "field 'ivConfirmPasswordVisible' and method 'onViewClicked'");
    target.ivConfirmPasswordVisible = Utils.castView(view, R.id.iv_confirm_password_visible, "field 'ivConfirmPasswordVisible'", ImageView.class);
    ivConfirmPasswordVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The register button's id, tv_register_register, and field, tvRegisterRegister, are matched
    // by the literal strings here. Renaming either in the activity or the layout needs this
    // binding to change too.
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
    // Throws on a second unbind() rather than silently repeating work on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etForgetPhone = null;
    target.tvGetCode = null;
    target.etForgetCode = null;
    target.etForgetPassword = null;
    target.ivPasswordVisible = null;
    target.etForgetConfirmPw = null;
    target.ivConfirmPasswordVisible = null;
    target.tvRegisterRegister = null;

    // Listener removal runs after the activity fields are nulled, which works because these
    // private copies still hold the views.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    ivPasswordVisibleView.setOnClickListener(null);
    ivPasswordVisibleView = null;
    ivConfirmPasswordVisibleView.setOnClickListener(null);
    ivConfirmPasswordVisibleView = null;
    tvRegisterRegisterView.setOnClickListener(null);
    tvRegisterRegisterView = null;

    // Marks the binder spent; any later unbind() call stops at the check above.
    this.target = null;
  }
}
