/*
 * Connects OrderDetailActivity's view fields to the views of an inflated layout and disconnects
 * them again. The constructor looks up each id in source, checks its type and writes the view into
 * the matching field of target. unbind sets those same fields to null and then forgets target, so
 * a binding can be released exactly once.
 */
package com.allavex.qiantumei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.widget.ShowAllRecyclerView;

/**
 * Generic over the activity type, so a subclass of OrderDetailActivity can be bound by the same
 * code.
 */
public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as released.
     */
    protected T target;

    @UiThread
    public OrderDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is absent from source or the
        // view has another type, so the layout must contain all twenty ids with matching view
        // classes.
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.ivOrderStatusIcon = Utils.findRequiredViewAsType(source, R.id.iv_order_status_icon, "field 'ivOrderStatusIcon'", ImageView.class);
        target.tvOrderReceiver = Utils.findRequiredViewAsType(source, R.id.tv_order_receiver, "field 'tvOrderReceiver'", TextView.class);
        target.tvOrderPhoto = Utils.findRequiredViewAsType(source, R.id.tv_order_photo, "field 'tvOrderPhoto'", TextView.class);
        target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
        target.rvMyGood = Utils.findRequiredViewAsType(source, R.id.rv_my_good, "field 'rvMyGood'", ShowAllRecyclerView.class);
        target.ivOrderStatus = Utils.findRequiredViewAsType(source, R.id.iv_order_status, "field 'ivOrderStatus'", ImageView.class);
        target.ivOrderOperate = Utils.findRequiredViewAsType(source, R.id.iv_order_operate, "field 'ivOrderOperate'", ImageView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvOrderPostage = Utils.findRequiredViewAsType(source, R.id.tv_order_postage, "field 'tvOrderPostage'", TextView.class);
        target.tvPayTotal = Utils.findRequiredViewAsType(source, R.id.tv_pay_total, "field 'tvPayTotal'", TextView.class);
        target.rlOrder = Utils.findRequiredViewAsType(source, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
        target.ivOrderStatusMore = Utils.findRequiredViewAsType(source, R.id.iv_order_status_more, "field 'ivOrderStatusMore'", ImageView.class);
        target.llOrderMore = Utils.findRequiredViewAsType(source, R.id.ll_order_more, "field 'llOrderMore'", LinearLayout.class);
        target.tvBuyerWords = Utils.findRequiredViewAsType(source, R.id.tv_buyer_words, "field 'tvBuyerWords'", TextView.class);
        target.llWords = Utils.findRequiredViewAsType(source, R.id.ll_words, "field 'llWords'", LinearLayout.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvOrderRebate = Utils.findRequiredViewAsType(source, R.id.tv_order_rebate, "field 'tvOrderRebate'", TextView.class);
        target.rlRebate = Utils.findRequiredViewAsType(source, R.id.rl_rebate, "field 'rlRebate'", RelativeLayout.class);
        target.ivOrderNonagency = Utils.findRequiredViewAsType(source, R.id.iv_order_nonagency, "field 'ivOrderNonagency'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already cleared and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing every field drops the activity's references to the view tree.
        target.tvOrderStatus = null;
        target.ivOrderStatusIcon = null;
        target.tvOrderReceiver = null;
        target.tvOrderPhoto = null;
        target.tvOrderAddress = null;
        target.rvMyGood = null;
        target.ivOrderStatus = null;
        target.ivOrderOperate = null;
        target.tvOrderNum = null;
        target.tvOrderPostage = null;
        target.tvPayTotal = null;
        target.rlOrder = null;
        target.ivOrderStatusMore = null;
        target.llOrderMore = null;
        target.tvBuyerWords = null;
        target.llWords = null;
        target.ivBack = null;
        target.tvOrderRebate = null;
        target.rlRebate = null;
        target.ivOrderNonagency = null;

        // Cleared last so the guard above catches any later call.
        this.target = null;
    }
}
