/*
 * Stores the splash background layout into the activity and nulls it on unbind().
 */
package com.allavex.qiantumei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

/**
 * Binds the views of SplashActivity; unbind() clears them.
 */
public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
  protected T target;

  /**
   * Runs on the UI thread; throws IllegalStateException naming the field if the id is missing or
   * is not a LinearLayout.
   */
  @UiThread
  public SplashActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.llSplashBg = Utils.findRequiredViewAsType(source, R.id.ll_splash_bg, "field 'llSplashBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, as target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.llSplashBg = null;

    this.target = null;
  }
}
