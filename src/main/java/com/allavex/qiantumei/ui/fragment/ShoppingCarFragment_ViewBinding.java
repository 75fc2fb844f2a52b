/*
 * Binds ShoppingCarFragment's cart screen. The constructor stores eleven views in the fragment's
 * fields and routes clicks from four of them (edit, pay, select-all and delete) to a single
 * onViewClicked method. Each of those four views is kept in this class. unbind first nulls the
 * fragment's fields and then detaches the four listeners through the kept views, so no view keeps
 * a reference to the fragment.
 */
package com.allavex.qiantumei.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import com.allavex.qiantumei.R;

/**
 * Binds the views of ShoppingCarFragment and routes its clicks to it;
 * unbind() clears both.
 */
public class ShoppingCarFragment_ViewBinding<T extends ShoppingCarFragment> implements Unbinder {
  protected T target;

  private View tvCarEditView;

  private View goPayView;

  private View delGoodsView;

  private View cbAllView;

  @UiThread
  public ShoppingCarFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and the method if the id is
    // missing; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.tv_car_edit, "field 'tvCarEdit' and method 'onViewClicked'");
    target.tvCarEdit = Utils.castView(view, R.id.tv_car_edit, "field 'tvCarEdit'", TextView.class);
    tvCarEditView = view;
    // ButterKnife's debouncing listener drops a click that arrives before its posted reset has run
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cart list is only stored and gets no listener.
    target.xrecyShopCar = Utils.findRequiredViewAsType(source, R.id.xrecy_shop_car, "field 'xrecyShopCar'", XRecyclerContentLayout.class);
    view = Utils.findRequiredView(source, R.id.go_pay, "field 'goPay' and method 'onViewClicked'");
    target.goPay = Utils.castView(view, R.id.go_pay, "field 'goPay'", TextView.class);
    goPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cbAll is a CheckBox whose plain click is routed to onViewClicked; a CheckBox flips its
    // checked state before click listeners run, so the handler sees the new state.
    view = Utils.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onViewClicked'");
    target.cbAll = Utils.castView(view, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    cbAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Total price, share area and order area are stored without listeners.
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'totalPrice'", TextView.class);
    target.shareInfo = Utils.findRequiredViewAsType(source, R.id.share_info, "field 'shareInfo'", RelativeLayout.class);
    target.orderInfo = Utils.findRequiredViewAsType(source, R.id.order_info, "field 'orderInfo'", LinearLayout.class);
    // The delete view is the fourth clickable one; onViewClicked has to tell all four apart by the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.del_goods, "field 'delGoods' and method 'onViewClicked'");
    target.delGoods = Utils.castView(view, R.id.del_goods, "field 'delGoods'", TextView.class);
    delGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fare, the cart container and the title are looked up last with type checks and are only
    // stored.
    target.tvFare = Utils.findRequiredViewAsType(source, R.id.tv_fare, "field 'tvFare'", TextView.class);
    target.llCar = Utils.findRequiredViewAsType(source, R.id.ll_car, "field 'llCar'", LinearLayout.class);
    target.tvCarTitle = Utils.findRequiredViewAsType(source, R.id.tv_car_title, "field 'tvCarTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCarEdit = null;
    target.xrecyShopCar = null;
    target.goPay = null;
    target.cbAll = null;
    target.totalPrice = null;
    target.shareInfo = null;
    target.orderInfo = null;
    target.delGoods = null;
    target.tvFare = null;
    target.llCar = null;
    target.tvCarTitle = null;

    // The listeners are removed in a different order from the one in which they were bound; the
    // order does not matter, because each view is handled on its own.
    tvCarEditView.setOnClickListener(null);
    tvCarEditView = null;
    goPayView.setOnClickListener(null);
    goPayView = null;
    delGoodsView.setOnClickListener(null);
    delGoodsView = null;
    cbAllView.setOnClickListener(null);
    cbAllView = null;

    // Clearing target makes any later unbind call throw instead of running again.
    this.target = null;
  }
}
