/*
 * Binds BindingAlipayFragment's confirm view: the constructor finds it, stores it in the fragment
 * and sends its clicks to onViewClicked, and unbind removes that listener and the field.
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

/**
 * Binds the views of BindingAlipayFragment and routes its clicks to it;
 * unbind() clears both.
 */
public class BindingAlipayFragment_ViewBinding<T extends BindingAlipayFragment> implements Unbinder {
  protected T target;

  private View tvBindingSureView;

  @UiThread
  public BindingAlipayFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming both the field and the method if the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_binding_sure, "field 'tvBindingSure' and method 'onViewClicked'");
    target.tvBindingSure = Utils.castView(view, R.id.tv_binding_sure, "field 'tvBindingSure'", TextView.class);
    // The view is kept here so that unbind can remove its listener even after the fragment's field
    // is cleared.
    tvBindingSureView = view;
    // ButterKnife's debouncing listener drops a click that arrives before its posted reset has run
    // on the main thread.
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

    target.tvBindingSure = null;

    // Removing the listener drops the view's reference to the fragment.
    tvBindingSureView.setOnClickListener(null);
    tvBindingSureView = null;

    this.target = null;
  }
}
