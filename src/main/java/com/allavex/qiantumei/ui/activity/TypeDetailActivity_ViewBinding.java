/*
 * Stores the type detail list container into the activity and nulls it on unbind().
 */
package com.allavex.qiantumei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import com.allavex.qiantumei.R;

/**
 * Binds the views of TypeDetailActivity; unbind() clears them.
 */
public class TypeDetailActivity_ViewBinding<T extends TypeDetailActivity> implements Unbinder {
  protected T target;

  /**
   * UI thread only; throws IllegalStateException quoting the field if the id is absent or the view
   * is not an XRecyclerContentLayout.
   */
  @UiThread
  public TypeDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.xrecyTypeDetail = Utils.findRequiredViewAsType(source, R.id.xrecy_type_detail, "field 'xrecyTypeDetail'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrecyTypeDetail = null;

    this.target = null;
  }
}
