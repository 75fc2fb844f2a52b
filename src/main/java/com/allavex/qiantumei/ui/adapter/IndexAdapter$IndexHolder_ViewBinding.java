/*
 * Implements ButterKnife's Unbinder for IndexAdapter.IndexHolder. The constructor finds each of
 * the thirteen views of one row in the source view and stores it in the matching holder field, and
 * unbind clears those same fields again. The holder's constructor reaches this class through
 * ButterKnife.bind, so the lookups run once per holder, on the UI thread.
 */
package com.allavex.qiantumei.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

public class IndexAdapter$IndexHolder_ViewBinding<T extends IndexAdapter.IndexHolder> implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which lets a second unbind be detected.
   */
  protected T target;

  @UiThread
  public IndexAdapter$IndexHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from source or
    // the view is not of the given class. A layout lacking any of these ids therefore fails at
    // holder creation instead of leaving a null field.
    target.ivGoodType = Utils.findRequiredViewAsType(source, R.id.iv_good_type, "field 'ivGoodType'", ImageView.class);
    target.ivLeftGood = Utils.findRequiredViewAsType(source, R.id.iv_left_good, "field 'ivLeftGood'", ImageView.class);
    target.tvLeftGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_good_title, "field 'tvLeftGoodTitle'", TextView.class);
    target.tvLeftGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_left_good_price, "field 'tvLeftGoodPrice'", TextView.class);
    target.llLeftGood = Utils.findRequiredViewAsType(source, R.id.ll_left_good, "field 'llLeftGood'", LinearLayout.class);
    target.ivCenterGood = Utils.findRequiredViewAsType(source, R.id.iv_center_good, "field 'ivCenterGood'", ImageView.class);
    target.tvCenterGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_good_title, "field 'tvCenterGoodTitle'", TextView.class);
    target.tvCenterGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_center_good_price, "field 'tvCenterGoodPrice'", TextView.class);
    target.llCenterGood = Utils.findRequiredViewAsType(source, R.id.ll_center_good, "field 'llCenterGood'", LinearLayout.class);
    target.ivRightGood = Utils.findRequiredViewAsType(source, R.id.iv_right_good, "field 'ivRightGood'", ImageView.class);
    target.tvRightGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_good_title, "field 'tvRightGoodTitle'", TextView.class);
    target.tvRightGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_right_good_price, "field 'tvRightGoodPrice'", TextView.class);
    target.llRightGood = Utils.findRequiredViewAsType(source, R.id.ll_right_good, "field 'llRightGood'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // These are the same thirteen fields the constructor sets, so a newly bound view must be added
    // in both places.
    target.ivGoodType = null;
    target.ivLeftGood = null;
    target.tvLeftGoodTitle = null;
    target.tvLeftGoodPrice = null;
    target.llLeftGood = null;
    target.ivCenterGood = null;
    target.tvCenterGoodTitle = null;
    target.tvCenterGoodPrice = null;
    target.llCenterGood = null;
    target.ivRightGood = null;
    target.tvRightGoodTitle = null;
    target.tvRightGoodPrice = null;
    target.llRightGood = null;

    this.target = null;
  }
}
