/*
 * Wires a fragment's layout to its fields and a single click handler using ButterKnife. The
 * constructor looks up each view in the inflated source tree and casts it to the field's declared
 * type. It then either stores it on the target or attaches a debouncing click listener and keeps
 * the view in a private field, or both. Every listener forwards to target.onViewClicked with the
 * tapped view, so that one method must tell the views apart. unbind reverses all of it and clears
 * the target, so construction comes first and unbind can succeed only once.
 */
package com.allavex.qiantumei.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.widget.CircleImageView;

/**
 * Holds the fragment between binding and unbinding; the type parameter lets subclasses of
 * MyFragment reuse the same bindings.
 */
public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; null here is what marks the bindings
   * as already released.
   */
  protected T target;

  /**
   * Each private View field keeps the raw view that received a click listener, apart from the
   * typed field on the target, so unbind can detach the listener even after the target's fields
   * are nulled.
   */
  private View ivMyMoreView;

  private View ivUserHeadView;

  private View tvUserNameView;

  private View llMyOrderView;

  private View llUserPicView;

  private View llUserAddressView;

  private View llNoPayView;

  private View llNoSendView;

  private View llNoReceiveView;

  private View llNoEvaluateView;

  private View llCompleteView;

  private View tvUserWalletView;

  private View tvUserAgencyView;

  private View tvUserWorksView;

  /**
   * The one listener view with no matching field on the target; this private reference is the only
   * handle unbind has to detach it.
   */
  private View llBuyStockView;

  @UiThread
  public MyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: found untyped, cast, remembered, then given a listener.
    View view;
    // The description string only feeds the error message when R.id.iv_my_more is absent from
    // source.
    view = Utils.findRequiredView(source, R.id.iv_my_more, "field 'ivMyMore' and method 'onViewClicked'");
    // Cast separately from the lookup so the same View object can be stored typed on the target
    // and kept untyped for the listener.
    target.ivMyMore = Utils.castView(view, R.id.iv_my_more, "field 'ivMyMore'", ImageView.class);
    ivMyMoreView = view;
    // DebouncingOnClickListener drops further taps until the main thread has run the post that
    // re-enables clicks, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Captures the constructor's final target, not this.target, so the listener would keep
        // reaching the fragment after unbind if unbind did not detach it.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'onViewClicked'");
    target.ivUserHead = Utils.castView(view, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
    ivUserHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    tvUserNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one call, with no listener and no private
    // reference, so unbind only nulls them on the target.
    target.tvMyOrder = Utils.findRequiredViewAsType(source, R.id.tv_my_order, "field 'tvMyOrder'", TextView.class);
    target.tvMoreOrder = Utils.findRequiredViewAsType(source, R.id.tv_more_order, "field 'tvMoreOrder'", TextView.class);
    target.tvNoPay = Utils.findRequiredViewAsType(source, R.id.tv_no_pay, "field 'tvNoPay'", TextView.class);
    target.tvNoSend = Utils.findRequiredViewAsType(source, R.id.tv_no_send, "field 'tvNoSend'", TextView.class);
    target.tvNoReceive = Utils.findRequiredViewAsType(source, R.id.tv_no_receive, "field 'tvNoReceive'", TextView.class);
    target.tvNoEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_no_evaluate, "field 'tvNoEvaluate'", TextView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    // A clickable label placed among display-only ones; each lookup is independent of the others,
    // so the order of these blocks does not affect the result.
    view = Utils.findRequiredView(source, R.id.tv_user_works, "field 'tvUserWorks' and method 'onViewClicked'");
    target.tvUserWorks = Utils.castView(view, R.id.tv_user_works, "field 'tvUserWorks'", TextView.class);
    tvUserWorksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUserPic = Utils.findRequiredViewAsType(source, R.id.tv_user_pic, "field 'tvUserPic'", TextView.class);
    target.ivPicsBack = Utils.findRequiredViewAsType(source, R.id.iv_pics_back, "field 'ivPicsBack'", ImageView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    target.ivAddressBack = Utils.findRequiredViewAsType(source, R.id.iv_address_back, "field 'ivAddressBack'", ImageView.class);
    // Cast as RelativeLayout; if the layout changes this container's type, binding fails here
    // rather than at first use.
    view = Utils.findRequiredView(source, R.id.ll_my_order, "field 'llMyOrder' and method 'onViewClicked'");
    target.llMyOrder = Utils.castView(view, R.id.ll_my_order, "field 'llMyOrder'", RelativeLayout.class);
    llMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_pic, "field 'llUserPic' and method 'onViewClicked'");
    target.llUserPic = Utils.castView(view, R.id.ll_user_pic, "field 'llUserPic'", RelativeLayout.class);
    llUserPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user_address, "field 'llUserAddress' and method 'onViewClicked'");
    target.llUserAddress = Utils.castView(view, R.id.ll_user_address, "field 'llUserAddress'", RelativeLayout.class);
    llUserAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Count labels for the order-state containers bound below; they are only assigned here and
    // take no clicks.
    target.tvNoPayCount = Utils.findRequiredViewAsType(source, R.id.tv_no_pay_count, "field 'tvNoPayCount'", TextView.class);
    target.tvNoSendCount = Utils.findRequiredViewAsType(source, R.id.tv_no_send_count, "field 'tvNoSendCount'", TextView.class);
    target.tvNoReceiveCount = Utils.findRequiredViewAsType(source, R.id.tv_no_receive_count, "field 'tvNoReceiveCount'", TextView.class);
    target.tvNoEvaluateCount = Utils.findRequiredViewAsType(source, R.id.tv_no_evaluate_count, "field 'tvNoEvaluateCount'", TextView.class);
    target.tvCompleteCount = Utils.findRequiredViewAsType(source, R.id.tv_complete_count, "field 'tvCompleteCount'", TextView.class);
    // The five order-state containers from here to llComplete share the same handler, so
    // onViewClicked receives, for example, the ll_no_send view and must branch on it.
    view = Utils.findRequiredView(source, R.id.ll_no_pay, "field 'llNoPay' and method 'onViewClicked'");
    target.llNoPay = Utils.castView(view, R.id.ll_no_pay, "field 'llNoPay'", LinearLayout.class);
    llNoPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_send, "field 'llNoSend' and method 'onViewClicked'");
    target.llNoSend = Utils.castView(view, R.id.ll_no_send, "field 'llNoSend'", LinearLayout.class);
    llNoSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_receive, "field 'llNoReceive' and method 'onViewClicked'");
    target.llNoReceive = Utils.castView(view, R.id.ll_no_receive, "field 'llNoReceive'", LinearLayout.class);
    llNoReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_no_evaluate, "field 'llNoEvaluate' and method 'onViewClicked'");
    target.llNoEvaluate = Utils.castView(view, R.id.ll_no_evaluate, "field 'llNoEvaluate'", LinearLayout.class);
    llNoEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_complete, "field 'llComplete' and method 'onViewClicked'");
    target.llComplete = Utils.castView(view, R.id.ll_complete, "field 'llComplete'", LinearLayout.class);
    llCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The earnings label is read-only, unlike the wallet and agency labels after it, which take
    // clicks.
    target.tvEarnMoney = Utils.findRequiredViewAsType(source, R.id.tv_earn_money, "field 'tvEarnMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_user_wallet, "field 'tvUserWallet' and method 'onViewClicked'");
    target.tvUserWallet = Utils.castView(view, R.id.tv_user_wallet, "field 'tvUserWallet'", TextView.class);
    tvUserWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agency, "field 'tvUserAgency' and method 'onViewClicked'");
    target.tvUserAgency = Utils.castView(view, R.id.tv_user_agency, "field 'tvUserAgency'", TextView.class);
    tvUserAgencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only; the description names just the method because no target field
    // receives this view.
    view = Utils.findRequiredView(source, R.id.ll_buy_stock, "method 'onViewClicked'");
    llBuyStockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeat call fails with an exception instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields lets the fragment outlive its view tree without holding on to
    // those views.
    target.ivMyMore = null;
    target.ivUserHead = null;
    target.tvUserName = null;
    target.tvMyOrder = null;
    target.tvMoreOrder = null;
    target.tvNoPay = null;
    target.tvNoSend = null;
    target.tvNoReceive = null;
    target.tvNoEvaluate = null;
    target.tvComplete = null;
    target.tvUserWorks = null;
    target.tvUserPic = null;
    target.ivPicsBack = null;
    target.tvUserAddress = null;
    target.ivAddressBack = null;
    target.llMyOrder = null;
    target.llUserPic = null;
    target.llUserAddress = null;
    target.tvNoPayCount = null;
    target.tvNoSendCount = null;
    target.tvNoReceiveCount = null;
    target.tvNoEvaluateCount = null;
    target.tvCompleteCount = null;
    target.llNoPay = null;
    target.llNoSend = null;
    target.llNoReceive = null;
    target.llNoEvaluate = null;
    target.llComplete = null;
    target.tvEarnMoney = null;
    target.tvUserWallet = null;
    target.tvUserAgency = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // holds the fragment and the view could otherwise keep it reachable.
    ivMyMoreView.setOnClickListener(null);
    ivMyMoreView = null;
    ivUserHeadView.setOnClickListener(null);
    ivUserHeadView = null;
    tvUserNameView.setOnClickListener(null);
    tvUserNameView = null;
    tvUserWorksView.setOnClickListener(null);
    tvUserWorksView = null;
    llMyOrderView.setOnClickListener(null);
    llMyOrderView = null;
    llUserPicView.setOnClickListener(null);
    llUserPicView = null;
    llUserAddressView.setOnClickListener(null);
    llUserAddressView = null;
    llNoPayView.setOnClickListener(null);
    llNoPayView = null;
    llNoSendView.setOnClickListener(null);
    llNoSendView = null;
    llNoReceiveView.setOnClickListener(null);
    llNoReceiveView = null;
    llNoEvaluateView.setOnClickListener(null);
    llNoEvaluateView = null;
    llCompleteView.setOnClickListener(null);
    llCompleteView = null;
    tvUserWalletView.setOnClickListener(null);
    tvUserWalletView = null;
    tvUserAgencyView.setOnClickListener(null);
    tvUserAgencyView = null;
    // The buy-stock view is handled like the others here even though the target never had a field
    // for it.
    llBuyStockView.setOnClickListener(null);
    llBuyStockView = null;

    // Cleared last; this is the value the check at the top tests on the next call.
    this.target = null;
  }
}
