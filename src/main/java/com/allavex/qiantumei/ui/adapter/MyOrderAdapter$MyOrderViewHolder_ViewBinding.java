/*
 * Binds the eight view fields of an order-row holder to views found by id under a source view, and
 * clears them again. The constructor looks up each view with findRequiredViewAsType, which fails
 * at once if an id is absent or the view has another type, so the row layout must contain every id
 * used here. unbind sets each field and the stored target to null. That makes unbind a one-time
 * call: a second call throws instead of silently doing nothing.
 */
package com.allavex.qiantumei.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.widget.ShowAllRecyclerView;

public class MyOrderAdapter$MyOrderViewHolder_ViewBinding<T extends MyOrderAdapter.MyOrderViewHolder> implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards is the marker that the bindings are gone.
   */
  protected T target;

  @UiThread
  public MyOrderAdapter$MyOrderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvMyOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_my_order_time, "field 'tvMyOrderTime'", TextView.class);
    target.tvMyOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_my_order_status, "field 'tvMyOrderStatus'", TextView.class);
    target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivOrderStatus'", ImageView.class);
    target.ivOrderOperate = Utils.findRequiredViewAsType(source, R.id.iv_order_operate, "field 'ivOrderOperate'", ImageView.class);
    target.rvMyGood = Utils.findRequiredViewAsType(source, R.id.rv_my_good, "field 'rvMyGood'", ShowAllRecyclerView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.rlOrder = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
    target.tvOrderRebate = Utils.findRequiredViewAsType(source, R.id.tv_order_rebate, "field 'tvOrderRebate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind ends here with IllegalStateException, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMyOrderTime = null;
    target.tvMyOrderStatus = null;
    target.ivOrderStatus = null;
    target.ivOrderOperate = null;
    target.rvMyGood = null;
    target.tvTotal = null;
    target.rlOrder = null;
    target.tvOrderRebate = null;

    // Dropping the reference last means the null check above catches any further unbind call.
    this.target = null;
  }
}
