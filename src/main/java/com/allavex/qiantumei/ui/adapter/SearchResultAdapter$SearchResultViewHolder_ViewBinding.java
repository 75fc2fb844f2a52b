/*
 * Connects the image, title and price fields of a SearchResultAdapter.SearchResultViewHolder to
 * views found by id, and nulls all three on unbind. Clearing the holder reference last makes a
 * second unbind throw.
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

public class SearchResultAdapter$SearchResultViewHolder_ViewBinding<T extends SearchResultAdapter.SearchResultViewHolder> implements Unbinder {
  /**
   * Holder being bound; null after unbind.
   */
  protected T target;

  @UiThread
  public SearchResultAdapter$SearchResultViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each view is required, so a missing id or wrong type fails here with the field name in the
    // message.
    target.ivSearchGood = Utils.findRequiredViewAsType(source, R.id.iv_search_good, "field 'ivSearchGood'", ImageView.class);
    target.tvSearchGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_good_title, "field 'tvSearchGoodTitle'", TextView.class);
    target.tvSearchGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_search_good_price, "field 'tvSearchGoodPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSearchGood = null;
    target.tvSearchGoodTitle = null;
    target.tvSearchGoodPrice = null;

    this.target = null;
  }
}
