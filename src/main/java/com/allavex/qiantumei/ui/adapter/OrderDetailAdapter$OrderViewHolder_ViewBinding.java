/*
 * Connects the seven view fields of an OrderDetailAdapter.OrderViewHolder to views found by id
 * inside one item layout, and clears them again on request. The constructor does the lookup and
 * assignment. unbind sets each of the same fields to null and then drops its own reference to the
 * holder, so a second unbind call throws.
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

public class OrderDetailAdapter$OrderViewHolder_ViewBinding<T extends OrderDetailAdapter.OrderViewHolder> implements Unbinder {
  /**
   * Holder being bound; null once unbind has run, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public OrderDetailAdapter$OrderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes the constructor throw,
    // with the quoted field name in the message.
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvGoodProfile = Utils.findRequiredViewAsType(source, R.id.tv_good_profile, "field 'tvGoodProfile'", TextView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
    target.ivOrderService = Utils.findRequiredViewAsType(source, R.id.iv_order_service, "field 'ivOrderService'", ImageView.class);
    target.llGoodInfo = Utils.findRequiredViewAsType(source, R.id.ll_good_info, "field 'llGoodInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGood = null;
    target.tvGoodName = null;
    target.tvGoodPrice = null;
    target.tvGoodProfile = null;
    target.tvGoodNum = null;
    target.ivOrderService = null;
    target.llGoodInfo = null;

    this.target = null;
  }
}
