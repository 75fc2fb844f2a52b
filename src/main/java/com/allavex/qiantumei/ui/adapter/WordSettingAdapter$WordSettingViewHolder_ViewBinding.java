/*
 * Connects the swatch holder's ivWordSetting field to its ImageView when the holder binds itself.
 * unbind clears it, so the holder no longer points at the row's view.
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
 * Binds the views of WordSettingAdapter.WordSettingViewHolder; unbind() clears them.
 */
public class WordSettingAdapter$WordSettingViewHolder_ViewBinding<T extends WordSettingAdapter.WordSettingViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WordSettingAdapter$WordSettingViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at once, naming the quoted field, if the row layout has no iv_word_setting.
    target.ivWordSetting = Utils.findRequiredViewAsType(source, R.id.iv_word_setting, "field 'ivWordSetting'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivWordSetting = null;

    this.target = null;
  }
}
