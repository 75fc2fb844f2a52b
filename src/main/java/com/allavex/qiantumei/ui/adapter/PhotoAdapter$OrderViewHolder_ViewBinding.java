/*
 * Connects the page image and page label fields of a PhotoAdapter.OrderViewHolder to views found
 * by id, and nulls both on unbind. The holder reference is cleared last, so a second unbind
 * throws.
 */
package com.allavex.qiantumei.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

public class PhotoAdapter$OrderViewHolder_ViewBinding<T extends PhotoAdapter.OrderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public PhotoAdapter$OrderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Both views are required; a missing id or wrong type throws here.
    target.ivModelDisplay = Utils.findRequiredViewAsType(source, R.id.iv_model_display, "field 'ivModelDisplay'", ImageView.class);
    target.tvPageNum = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'tvPageNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivModelDisplay = null;
    target.tvPageNum = null;

    this.target = null;
  }
}
