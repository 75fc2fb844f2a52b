/*
 * Connects PreviewFragment to its layout: the constructor stores the zoomable PhotoView in the
 * fragment's field, and unbind clears it.
 */
package com.allavex.qiantumei.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;
import uk.co.senab.photoview.PhotoView;

/**
 * Binds the views of PreviewFragment; unbind() clears them.
 */
public class PreviewFragment_ViewBinding<T extends PreviewFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PreviewFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the id is missing or the view is not a
    // PhotoView.
    target.ivPreviewPic = Utils.findRequiredViewAsType(source, R.id.iv_preview_pic, "field 'ivPreviewPic'", PhotoView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind again throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPreviewPic = null;

    this.target = null;
  }
}
