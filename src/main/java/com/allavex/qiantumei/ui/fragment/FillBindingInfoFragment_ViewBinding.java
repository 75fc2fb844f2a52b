/*
 * Connects FillBindingInfoFragment's annotated fields and click handler to the views of an
 * inflated layout. The constructor looks up each required view by id, casts it to the field's type
 * and assigns it on the target. It also keeps the two clickable views so their listeners can be
 * removed later. unbind reverses all of this and may be called only once per binding.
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

public class FillBindingInfoFragment_ViewBinding<T extends FillBindingInfoFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the send-code view so unbind can detach its click listener.
   */
  private View view2131624547;

  /**
   * Holds the confirm view for the same reason.
   */
  private View view2131624550;

  @UiThread
  public FillBindingInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field if the id is absent from the layout,
    // so the layout and these fields must stay in step.
    target.etBindingPhone = Utils.findRequiredViewAsType(source, R.id.et_binding_phone, "field 'etBindingPhone'", EditText.class);
    target.etBindingCode = Utils.findRequiredViewAsType(source, R.id.et_binding_code, "field 'etBindingCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_binding_send_code, "field 'tvBindingSendCode' and method 'onViewClicked'");
    target.tvBindingSendCode = Utils.castView(view, R.id.tv_binding_send_code, "field 'tvBindingSendCode'", TextView.class);
    view2131624547 = view;
    // Both clickable views route to the single onViewClicked, which switches on the view id; the
    // debouncing listener drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etBindingAlipayAccount = Utils.findRequiredViewAsType(source, R.id.et_binding_alipay_account, "field 'etBindingAlipayAccount'", EditText.class);
    target.etBindingAlipayName = Utils.findRequiredViewAsType(source, R.id.et_binding_alipay_name, "field 'etBindingAlipayName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_binding_confirm, "field 'tvBindingConfirm' and method 'onViewClicked'");
    target.tvBindingConfirm = Utils.castView(view, R.id.tv_binding_confirm, "field 'tvBindingConfirm'", TextView.class);
    view2131624550 = view;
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
    // A second unbind finds target null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etBindingPhone = null;
    target.etBindingCode = null;
    target.tvBindingSendCode = null;
    target.etBindingAlipayAccount = null;
    target.etBindingAlipayName = null;
    target.tvBindingConfirm = null;

    // Listeners are cleared before the references are dropped, so the views no longer call into
    // the fragment.
    view2131624547.setOnClickListener(null);
    view2131624547 = null;
    view2131624550.setOnClickListener(null);
    view2131624550 = null;

    this.target = null;
  }
}
