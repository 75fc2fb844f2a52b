/*
 * Looks up the five image views of a single gallery picture cell by id and assigns them into the
 * cell holder's fields; a missing view or one of the wrong type makes the lookup throw with the
 * quoted field name in the message. unbind clears those fields and the holder reference, and may
 * run only once.
 */
package com.allavex.qiantumei.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

public class DiyGalleryPicAdapter$GalleryViewHolder_ViewBinding<T extends DiyGalleryPicAdapter.GalleryViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DiyGalleryPicAdapter$GalleryViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivGalleryPic = Utils.findRequiredViewAsType(source, R.id.iv_gallery_pic, "field 'ivGalleryPic'", ImageView.class);
    target.ivGallerySelectDelete = Utils.findRequiredViewAsType(source, R.id.iv_gallery_select_delete, "field 'ivGallerySelectDelete'", ImageView.class);
    target.ivGallerySelect = Utils.findRequiredViewAsType(source, R.id.iv_gallery_select, "field 'ivGallerySelect'", ImageView.class);
    target.ivWarming = Utils.findRequiredViewAsType(source, R.id.iv_warming, "field 'ivWarming'", ImageView.class);
    target.ivGalleryAdd = Utils.findRequiredViewAsType(source, R.id.iv_gallery_add, "field 'ivGalleryAdd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGalleryPic = null;
    target.ivGallerySelectDelete = null;
    target.ivGallerySelect = null;
    target.ivWarming = null;
    target.ivGalleryAdd = null;

    // Clearing the holder reference last releases it and marks this binding as used up.
    this.target = null;
  }
}
