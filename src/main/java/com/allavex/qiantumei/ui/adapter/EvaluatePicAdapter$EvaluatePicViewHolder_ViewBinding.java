/*
 * Connects the picture holder's ivEvaluatePic field to its ImageView when ButterKnife.bind runs in
 * the holder's constructor, and detaches it again in unbind. The holder is kept in target between
 * those two calls.
 */
package com.allavex.qiantumei.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

/**
 * Binds the views of EvaluatePicAdapter.EvaluatePicViewHolder; unbind() clears them.
 */
public class EvaluatePicAdapter$EvaluatePicViewHolder_ViewBinding<T extends EvaluatePicAdapter.EvaluatePicViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public EvaluatePicAdapter$EvaluatePicViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the row layout has no iv_evaluate_pic, and the quoted field name goes into that
    // error message.
    target.ivEvaluatePic = Utils.findRequiredViewAsType(source, R.id.iv_evaluate_pic, "field 'ivEvaluatePic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivEvaluatePic = null;

    this.target = null;
  }
}
