/*
 * Binds CheckRemoveBindingFragment's view fields and click handling. The constructor finds each
 * required view in the source by id, stores it in the target's field, and routes clicks on the
 * send-code and remove views to onViewClicked through debouncing listeners. The two clickable
 * views are also kept here so unbind can detach their listeners. unbind clears the target's fields
 * and listeners and then the target itself, so a second call throws.
 */
package com.allavex.qiantumei.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

public class CheckRemoveBindingFragment_ViewBinding<T extends CheckRemoveBindingFragment> implements Unbinder {
  protected T target;

  private View viewSendCode;
  private View viewRemoveBinding;

  @UiThread
  public CheckRemoveBindingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the id is missing or its
    // view has the wrong type.
    target.tvBindingAlipayAccount = Utils.findRequiredViewAsType(source, R.id.tv_binding_alipay_account, "field 'tvBindingAlipayAccount'", TextView.class);
    target.tvBindingPhone = Utils.findRequiredViewAsType(source, R.id.tv_binding_phone, "field 'tvBindingPhone'", TextView.class);
    target.etBindingCode = Utils.findRequiredViewAsType(source, R.id.et_binding_code, "field 'etBindingCode'", EditText.class);
    View view;
    // The view is looked up once and used both for the field and for the listener, which is why it
    // is cast separately and kept in viewSendCode.
    view = Utils.findRequiredView(source, R.id.tv_remove_binding_send_code, "field 'tvRemoveBindingSendCode' and method 'onViewClicked'");
    target.tvRemoveBindingSendCode = Utils.castView(view, R.id.tv_remove_binding_send_code, "field 'tvRemoveBindingSendCode'", TextView.class);
    viewSendCode = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked, and the
    // clicked view is passed on so the handler can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_remove_binding, "field 'tvRemoveBinding' and method 'onViewClicked'");
    target.tvRemoveBinding = Utils.castView(view, R.id.tv_remove_binding, "field 'tvRemoveBinding'", TextView.class);
    viewRemoveBinding = view;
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
    // target is nulled at the end of unbind, so this guard makes a second call fail instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBindingAlipayAccount = null;
    target.tvBindingPhone = null;
    target.etBindingCode = null;
    target.tvRemoveBindingSendCode = null;
    target.tvRemoveBinding = null;

    // Removes the click listeners, each of which holds the target, before dropping the view
    // references.
    viewSendCode.setOnClickListener(null);
    viewSendCode = null;
    viewRemoveBinding.setOnClickListener(null);
    viewRemoveBinding = null;

    this.target = null;
  }
}
