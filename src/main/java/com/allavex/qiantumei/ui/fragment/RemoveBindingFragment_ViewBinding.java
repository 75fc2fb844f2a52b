/*
 * Binds the account and remove labels of RemoveBindingFragment and sends clicks on the remove
 * view, together with the clicked view, to onViewClicked. unbind clears both fields, detaches the
 * listener and nulls the target, so calling unbind again throws.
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

public class RemoveBindingFragment_ViewBinding<T extends RemoveBindingFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the clickable view so its listener can still be removed in unbind after the fragment
   * field is nulled.
   */
  private View tvRemoveBindingView;

  @UiThread
  public RemoveBindingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvAlipayAccount = Utils.findRequiredViewAsType(source, R.id.tv_alipay_account, "field 'tvAlipayAccount'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_remove_binding, "field 'tvRemoveBinding' and method 'onViewClicked'");
    target.tvRemoveBinding = Utils.castView(view, R.id.tv_remove_binding, "field 'tvRemoveBinding'", TextView.class);
    tvRemoveBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because the fragment's handler switches on its id.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAlipayAccount = null;
    target.tvRemoveBinding = null;

    tvRemoveBindingView.setOnClickListener(null);
    tvRemoveBindingView = null;

    this.target = null;
  }
}
