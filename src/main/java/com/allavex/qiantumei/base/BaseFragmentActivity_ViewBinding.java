/*
 * Butter Knife binding for the activity. The constructor looks up fl_root_fragment in the source
 * view and stores it in the activity's flRootFragment, throwing when that view is missing or has
 * another type. unbind clears the field and the held target, so a second unbind throws
 * IllegalStateException.
 */
package com.allavex.qiantumei.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

/**
 * Binds the views of BaseFragmentActivity; unbind() clears them.
 */
public class BaseFragmentActivity_ViewBinding<T extends BaseFragmentActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BaseFragmentActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.flRootFragment = Utils.findRequiredViewAsType(source, R.id.fl_root_fragment, "field 'flRootFragment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.flRootFragment = null;

    this.target = null;
  }
}
