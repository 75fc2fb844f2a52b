/*
 * Implements ButterKnife's Unbinder for MyGalleryAdapter.MyGalleryViewHolder. It fills the
 * holder's upload-time text and nested picture RecyclerView from the row view and clears both in
 * unbind.
 */
package com.allavex.qiantumei.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

public class MyGalleryAdapter$MyGalleryViewHolder_ViewBinding<T extends MyGalleryAdapter.MyGalleryViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyGalleryAdapter$MyGalleryViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvUploadTime = Utils.findRequiredViewAsType(source, R.id.tv_upload_time, "field 'tvUploadTime'", TextView.class);
    // The view for this id must be a RecyclerView, otherwise the lookup throws with the quoted
    // field name.
    target.rvUploadPic = Utils.findRequiredViewAsType(source, R.id.rv_upload_pic, "field 'rvUploadPic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvUploadTime = null;
    target.rvUploadPic = null;

    this.target = null;
  }
}
