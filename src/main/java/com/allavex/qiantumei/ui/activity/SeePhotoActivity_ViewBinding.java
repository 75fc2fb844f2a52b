/*
 * Puts the photo preview ViewPager into the activity field and clears it again on unbind().
 */
package com.allavex.qiantumei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

/**
 * Binds the views of SeePhotoActivity; unbind() clears them.
 */
public class SeePhotoActivity_ViewBinding<T extends SeePhotoActivity> implements Unbinder {
  protected T target;

  /**
   * The lookup throws IllegalStateException if the layout lacks the pager id or holds another view
   * class under it.
   */
  @UiThread
  public SeePhotoActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.vpPreviewPics = Utils.findRequiredViewAsType(source, R.id.vp_preview_pics, "field 'vpPreviewPics'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws when called after an earlier unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpPreviewPics = null;

    this.target = null;
  }
}
