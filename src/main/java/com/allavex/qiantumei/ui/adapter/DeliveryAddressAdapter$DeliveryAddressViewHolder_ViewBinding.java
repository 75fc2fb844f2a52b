/*
 * Connects a DeliveryAddressViewHolder to the eight views of an address row and later releases
 * them. The constructor assigns every annotated field of the holder from the row view by id.
 * Unbind nulls the same eight fields and the target, so the pair runs once per holder and a
 * repeated unbind throws.
 */
package com.allavex.qiantumei.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

public class DeliveryAddressAdapter$DeliveryAddressViewHolder_ViewBinding<T extends DeliveryAddressAdapter.DeliveryAddressViewHolder> implements Unbinder {
  protected T target;

  /**
   * It must run on the UI thread, since it touches views, and the views must already be inflated
   * in source.
   */
  @UiThread
  public DeliveryAddressAdapter$DeliveryAddressViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvDeliveryName = Utils.findRequiredViewAsType(source, R.id.tv_delivery_name, "field 'tvDeliveryName'", TextView.class);
    target.tvDeliveryPhoto = Utils.findRequiredViewAsType(source, R.id.tv_delivery_photo, "field 'tvDeliveryPhoto'", TextView.class);
    target.tvDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address, "field 'tvDeliveryAddress'", TextView.class);
    target.tvDeliveryAddressDefault = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address_default, "field 'tvDeliveryAddressDefault'", TextView.class);
    target.tvDeliveryAddressDelete = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address_delete, "field 'tvDeliveryAddressDelete'", TextView.class);
    target.tvDeliveryAddressEdit = Utils.findRequiredViewAsType(source, R.id.tv_delivery_address_edit, "field 'tvDeliveryAddressEdit'", TextView.class);
    // The checkbox and container lookups name their own classes, so a layout that swaps in other
    // view types fails here and not later at use.
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
    target.llDefault = Utils.findRequiredViewAsType(source, R.id.ll_default, "field 'llDefault'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // It reads the target into a local first, so the null check and the clearing act on the same
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvDeliveryName = null;
    target.tvDeliveryPhoto = null;
    target.tvDeliveryAddress = null;
    target.tvDeliveryAddressDefault = null;
    target.tvDeliveryAddressDelete = null;
    target.tvDeliveryAddressEdit = null;
    target.cbDefault = null;
    target.llDefault = null;

    this.target = null;
  }
}
