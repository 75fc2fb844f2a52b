/*
 * Fills the five image fields of a GalleryPicAdapter.GalleryViewHolder from the row view by id and
 * clears them on unbind. Unbind is allowed once per binding, because a second call finds the
 * target already null and throws.
 */
package com.allavex.qiantumei.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

public class GalleryPicAdapter$GalleryViewHolder_ViewBinding<T extends GalleryPicAdapter.GalleryViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GalleryPicAdapter$GalleryViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing view, or one that is not an ImageView, makes the lookup throw with the quoted
    // field name in the message.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGalleryPic = null;
    target.ivGallerySelectDelete = null;
    target.ivGallerySelect = null;
    target.ivWarming = null;
    target.ivGalleryAdd = null;

    // Nulling the target last is what lets the check above reject a repeated unbind.
    this.target = null;
  }
}
