/*
 * Connects ShopTypeFragment to its layout: the constructor stores the search text, the search bar
 * and two RecyclerViews in the fragment's fields. unbind nulls all four, and none of them gets a
 * click listener.
 */
package com.allavex.qiantumei.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

/**
 * Binds the views of ShopTypeFragment; unbind() clears them.
 */
public class ShopTypeFragment_ViewBinding<T extends ShopTypeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ShopTypeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // has another type.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.llSearchBar = Utils.findRequiredViewAsType(source, R.id.ll_search_bar, "field 'llSearchBar'", LinearLayout.class);
    // The ids main_left_recycle and main_right_recycle are stored in fields named leftRecycle and
    // rightRecycle.
    target.leftRecycle = Utils.findRequiredViewAsType(source, R.id.main_left_recycle, "field 'leftRecycle'", RecyclerView.class);
    target.rightRecycle = Utils.findRequiredViewAsType(source, R.id.main_right_recycle, "field 'rightRecycle'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvSearch = null;
    target.llSearchBar = null;
    target.leftRecycle = null;
    target.rightRecycle = null;

    this.target = null;
  }
}
