/*
 * Stores the back image and the list container of the second type screen into the activity and
 * nulls both on unbind(); neither gets a listener here.
 */
package com.allavex.qiantumei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import com.allavex.qiantumei.R;

/**
 * Binds the views of SecondTypeActivity; unbind() clears them.
 */
public class SecondTypeActivity_ViewBinding<T extends SecondTypeActivity> implements Unbinder {
  protected T target;

  /**
   * A missing id or a wrong view class throws IllegalStateException with the quoted field name.
   */
  @UiThread
  public SecondTypeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.xrecySecondType = Utils.findRequiredViewAsType(source, R.id.xrecy_second_type, "field 'xrecySecondType'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.xrecySecondType = null;

    this.target = null;
  }
}
