/*
 * Looks up eight views in a source hierarchy by resource id, stores them in FindPasswordActivity's
 * fields, and makes four of them forward clicks to target.onViewClicked. Those four are the two
 * visibility toggles, the confirm button and the get-code button. Each clickable view is also held
 * in a private field here, because unbind() detaches the listeners after it has already nulled the
 * activity's own fields. The constructor runs once per binding. unbind() may then run only once,
 * since the target reference doubles as the "still bound" flag.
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
 * Binds the views of FindPasswordActivity and routes its clicks to it;
 * unbind() clears both.
 */
public class FindPasswordActivity_ViewBinding<T extends FindPasswordActivity> implements Unbinder {
  /**
   * Activity being filled. It is non-null while bound, and unbind() sets it to null so that a
   * second unbind() fails at its null check.
   */
  protected T target;

  /**
   * Kept only so unbind() can remove this view's click listener. The three View fields below serve
   * the same purpose for the other clickable views.
   */
  private View ivPasswordVisibleView;

  private View ivConfirmPasswordVisibleView;

  private View tvGetCodeView;

  private View tvFindConfirmView;

  /**
   * Every lookup is required: ButterKnife's Utils throws IllegalStateException quoting the
   * description string if the id is missing from source or the view has the wrong type. A layout
   * that loses an id therefore fails here, not later with a null field.
   */
  @UiThread
  public FindPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_password_visible, "field 'ivPasswordVisible' and method 'onViewClicked'");
    target.ivPasswordVisible = Utils.castView(view, R.id.iv_password_visible, "field 'ivPasswordVisible'", ImageView.class);
    ivPasswordVisibleView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap reaches onViewClicked once. Passing p0 tells the shared onViewClicked which of the four
    // views was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFindCode = Utils.findRequiredViewAsType(source, R.id.et_find_code, "field 'etFindCode'", EditText.class);
    target.etFindPassword = Utils.findRequiredViewAsType(source, R.id.et_find_password, "field 'etFindPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_confirm_password_visible, "field 'ivConfirmPasswordVisible' and method 'onViewClicked'");
    target.ivConfirmPasswordVisible = Utils.castView(view, R.id.iv_confirm_password_visible, "field 'ivConfirmPasswordVisible'", ImageView.class);
    ivConfirmPasswordVisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFindConfirmPw = Utils.findRequiredViewAsType(source, R.id.et_find_confirm_pw, "field 'etFindConfirmPw'", EditText.class);
    target.tvFindPhone = Utils.findRequiredViewAsType(source, R.id.tv_find_phone, "field 'tvFindPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_find_confirm, "field 'tvFindConfirm' and method 'onViewClicked'");
    target.tvFindConfirm = Utils.castView(view, R.id.tv_find_confirm, "field 'tvFindConfirm'", TextView.class);
    tvFindConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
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
    // Guards against a repeated unbind(). Without it, the second call would reach the
    // already-nulled view fields below and throw a NullPointerException instead of this clearer
    // error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPasswordVisible = null;
    target.etFindCode = null;
    target.etFindPassword = null;
    target.ivConfirmPasswordVisible = null;
    target.etFindConfirmPw = null;
    target.tvFindPhone = null;
    target.tvFindConfirm = null;
    target.tvGetCode = null;

    // Removing each listener drops the anonymous class that captures target, so a view that
    // outlives the activity no longer keeps it reachable.
    ivPasswordVisibleView.setOnClickListener(null);
    ivPasswordVisibleView = null;
    ivConfirmPasswordVisibleView.setOnClickListener(null);
    ivConfirmPasswordVisibleView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvFindConfirmView.setOnClickListener(null);
    tvFindConfirmView = null;

    // Cleared last, after every field and listener is released; this is the value the null check
    // above tests.
    this.target = null;
  }
}
