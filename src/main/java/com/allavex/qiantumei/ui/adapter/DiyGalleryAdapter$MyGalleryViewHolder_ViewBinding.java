/*
 * Looks up the date label and nested picture list of a gallery row by id and assigns them into the
 * row holder's fields; a missing view or one of the wrong type makes the lookup throw, with the
 * quoted field name in the message.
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

public class DiyGalleryAdapter$MyGalleryViewHolder_ViewBinding<T extends DiyGalleryAdapter.MyGalleryViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public DiyGalleryAdapter$MyGalleryViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvUploadTime = Utils.findRequiredViewAsType(source, R.id.tv_upload_time, "field 'tvUploadTime'", TextView.class);
    target.rvUploadPic = Utils.findRequiredViewAsType(source, R.id.rv_upload_pic, "field 'rvUploadPic'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding is one-shot: the second call finds target already nulled and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvUploadTime = null;
    target.rvUploadPic = null;

    // Dropping the holder reference last lets it be collected and marks this binding as spent.
    this.target = null;
  }
}
