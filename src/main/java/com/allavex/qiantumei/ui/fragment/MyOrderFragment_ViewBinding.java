/*
 * Connects MyOrderFragment to its layout: the constructor looks up the order list and stores it in
 * the fragment's field, and unbind nulls it.
 */
package com.allavex.qiantumei.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import com.allavex.qiantumei.R;

/**
 * Binds the views of MyOrderFragment; unbind() clears them.
 */
public class MyOrderFragment_ViewBinding<T extends MyOrderFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MyOrderFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing or the view is not an
    // XRecyclerContentLayout.
    target.xrecyMyOrder = Utils.findRequiredViewAsType(source, R.id.xrecy_my_order, "field 'xrecyMyOrder'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrecyMyOrder = null;

    this.target = null;
  }
}
