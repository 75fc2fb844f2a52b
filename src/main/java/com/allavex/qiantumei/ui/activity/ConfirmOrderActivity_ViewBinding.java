/*
 * Connects ConfirmOrderActivity's view fields to views looked up by id in the given source, and
 * routes clicks on five of them to onViewClicked through debouncing listeners. The constructor
 * does all lookups and listener setup at once. The five clickable views are also kept in their own
 * fields so unbind can detach their listeners. unbind then clears every bound field and the
 * target, and a second call throws IllegalStateException.
 */
package com.allavex.qiantumei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.widget.ShowAllRecyclerView;

/**
 * One instance serves one activity; target is set in the constructor and cleared by unbind, which
 * is what makes a repeated unbind detectable.
 */
public class ConfirmOrderActivity_ViewBinding<T extends ConfirmOrderActivity> implements Unbinder {
  protected T target;

  /**
   * view2131624163 and the four similar fields keep only the clickable views, so that unbind can
   * remove their listeners.
   */
  private View view2131624163;

  private View view2131624174;

  private View view2131624182;

  private View view2131624165;

  private View view2131624170;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView keeps the plain View, which both fills the typed field
    // and is stored for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_confirm_back, "field 'tvConfirmBack' and method 'onViewClicked'");
    target.tvConfirmBack = Utils.castView(view, R.id.tv_confirm_back, "field 'tvConfirmBack'", ImageView.class);
    view2131624163 = view;
    // The debouncing listener ignores a click that follows another too closely, which keeps a fast
    // double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handling are looked up and cast in one step, because no View reference
    // needs to be kept for them.
    target.tvConfirmTitle = Utils.findRequiredViewAsType(source, R.id.tv_confirm_title, "field 'tvConfirmTitle'", TextView.class);
    target.tvConfirmReceiver = Utils.findRequiredViewAsType(source, R.id.tv_confirm_receiver, "field 'tvConfirmReceiver'", TextView.class);
    target.tvConfirmPhone = Utils.findRequiredViewAsType(source, R.id.tv_confirm_phone, "field 'tvConfirmPhone'", TextView.class);
    target.tvConfirmAddress = Utils.findRequiredViewAsType(source, R.id.tv_confirm_address, "field 'tvConfirmAddress'", TextView.class);
    target.ivConfirmAddressMore = Utils.findRequiredViewAsType(source, R.id.iv_confirm_address_more, "field 'ivConfirmAddressMore'", ImageView.class);
    target.tvConfirmShippingMethod = Utils.findRequiredViewAsType(source, R.id.tv_confirm_shipping_method, "field 'tvConfirmShippingMethod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_fare, "field 'tvConfirmFare' and method 'onViewClicked'");
    target.tvConfirmFare = Utils.castView(view, R.id.tv_confirm_fare, "field 'tvConfirmFare'", TextView.class);
    view2131624174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvConfirmBuyerWords = Utils.findRequiredViewAsType(source, R.id.tv_confirm_buyer_words, "field 'tvConfirmBuyerWords'", TextView.class);
    target.etConfirmBuyerWords = Utils.findRequiredViewAsType(source, R.id.et_confirm_buyer_words, "field 'etConfirmBuyerWords'", EditText.class);
    target.tvConfirmGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_confirm_goods_num, "field 'tvConfirmGoodsNum'", TextView.class);
    target.tvConfirmTotal = Utils.findRequiredViewAsType(source, R.id.tv_confirm_total, "field 'tvConfirmTotal'", TextView.class);
    target.tvConfirmMoney = Utils.findRequiredViewAsType(source, R.id.tv_confirm_money, "field 'tvConfirmMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_order, "field 'tvSubmitOrder' and method 'onViewClicked'");
    target.tvSubmitOrder = Utils.castView(view, R.id.tv_submit_order, "field 'tvSubmitOrder'", TextView.class);
    view2131624182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvMyGood = Utils.findRequiredViewAsType(source, R.id.rv_my_good, "field 'rvMyGood'", ShowAllRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_receiver_info, "field 'rlReceiverInfo' and method 'onViewClicked'");
    target.rlReceiverInfo = Utils.castView(view, R.id.rl_receiver_info, "field 'rlReceiverInfo'", RelativeLayout.class);
    view2131624165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_no_address, "field 'llNoAddress' and method 'onViewClicked'");
    target.llNoAddress = Utils.castView(view, R.id.ll_no_address, "field 'llNoAddress'", LinearLayout.class);
    view2131624170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderRebate = Utils.findRequiredViewAsType(source, R.id.tv_order_rebate, "field 'tvOrderRebate'", TextView.class);
    target.tvFranking = Utils.findRequiredViewAsType(source, R.id.tv_franking, "field 'tvFranking'", TextView.class);
  }

  /**
   * Nulls the fields before detaching the listeners, and clears target last, so the null check at
   * the top rejects any later call.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvConfirmBack = null;
    target.tvConfirmTitle = null;
    target.tvConfirmReceiver = null;
    target.tvConfirmPhone = null;
    target.tvConfirmAddress = null;
    target.ivConfirmAddressMore = null;
    target.tvConfirmShippingMethod = null;
    target.tvConfirmFare = null;
    target.tvConfirmBuyerWords = null;
    target.etConfirmBuyerWords = null;
    target.tvConfirmGoodsNum = null;
    target.tvConfirmTotal = null;
    target.tvConfirmMoney = null;
    target.tvSubmitOrder = null;
    target.rvMyGood = null;
    target.rlReceiverInfo = null;
    target.tvAddAddress = null;
    target.llNoAddress = null;
    target.tvOrderRebate = null;
    target.tvFranking = null;

    // Removing the listeners drops their references to target, so the views no longer keep the
    // activity reachable after unbinding.
    view2131624163.setOnClickListener(null);
    view2131624163 = null;
    view2131624174.setOnClickListener(null);
    view2131624174 = null;
    view2131624182.setOnClickListener(null);
    view2131624182 = null;
    view2131624165.setOnClickListener(null);
    view2131624165 = null;
    view2131624170.setOnClickListener(null);
    view2131624170 = null;

    this.target = null;
  }
}
