/*
 * Fills five view fields of the order activity from a root view on the UI thread and empties them
 * again on unbind(). A missing id, or a view of another class under an id, makes the lookup throw
 * an IllegalStateException that quotes the field name.
 */
package com.allavex.qiantumei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

/**
 * Binds the views of MyOrderActivity; unbind() clears them.
 */
public class MyOrderActivity_ViewBinding<T extends MyOrderActivity> implements Unbinder {
  /**
   * Activity receiving the views; unbind() sets this to null, so a second unbind() throws.
   */
  protected T target;

  @UiThread
  public MyOrderActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tlOrderKinds = Utils.findRequiredViewAsType(source, R.id.tl_order_kinds, "field 'tlOrderKinds'", TabLayout.class);
    target.vpOrderContent = Utils.findRequiredViewAsType(source, R.id.vp_order_content, "field 'vpOrderContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that the null check and the clearing below act on the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.ivSelect = null;
    target.tlOrderKinds = null;
    target.vpOrderContent = null;

    this.target = null;
  }
}
