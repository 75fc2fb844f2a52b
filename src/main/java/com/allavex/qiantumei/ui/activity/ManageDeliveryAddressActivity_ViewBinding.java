/*
 * Connects a ManageDeliveryAddressActivity to its layout. It stores the address list and the
 * add-address button in target's fields. Clicks on the button go to target.onViewClicked through a
 * DebouncingOnClickListener, which drops a click that comes too soon after the previous one. The
 * button is also kept in tvAddNewAddressView, so unbind can detach the listener before clearing
 * the references.
 */
package com.allavex.qiantumei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.allavex.qiantumei.R;

public class ManageDeliveryAddressActivity_ViewBinding<T extends ManageDeliveryAddressActivity> implements Unbinder {
  protected T target;

  private View tvAddNewAddressView;

  @UiThread
  public ManageDeliveryAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.xrecyDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.xrecy_delivery_address, "field 'xrecyDeliveryAddress'", XRecyclerContentLayout.class);
    // The button is looked up once as a plain View and then cast, because the same view needs both
    // the field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_add_new_address, "field 'tvAddNewAddress' and method 'onViewClicked'");
    target.tvAddNewAddress = Utils.castView(view, R.id.tv_add_new_address, "field 'tvAddNewAddress'", TextView.class);
    tvAddNewAddressView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrecyDeliveryAddress = null;
    target.tvAddNewAddress = null;

    // Detaching the listener drops its hold on target, which the anonymous listener captures as a
    // final parameter.
    tvAddNewAddressView.setOnClickListener(null);
    tvAddNewAddressView = null;

    this.target = null;
  }
}
