/*
 * Looks up the image, title and price views of a search-result row into the holder's fields, and
 * clears them on unbind, which may run only once per binding.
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

public class TypeDetailAdapter$TypeDetailViewHolder_ViewBinding<T extends TypeDetailAdapter.TypeDetailViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public TypeDetailAdapter$TypeDetailViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class; the quoted text names
    // the field in that error.
    target.ivSearchGood = Utils.findRequiredViewAsType(source, R.id.iv_search_good, "field 'ivSearchGood'", ImageView.class);
    target.tvSearchGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_good_title, "field 'tvSearchGoodTitle'", TextView.class);
    target.tvSearchGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_search_good_price, "field 'tvSearchGoodPrice'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSearchGood = null;
    target.tvSearchGoodTitle = null;
    target.tvSearchGoodPrice = null;

    this.target = null;
  }
}
