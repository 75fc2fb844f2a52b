/*
 * Connects EditAddressActivity's @BindView fields to views looked up in a source view and forwards
 * clicks on the update, delete, region and street views to onViewClicked. The constructor does all
 * lookups and listener setup; unbind must run once afterwards to null the fields and detach the
 * listeners.
 */
package com.allavex.qiantumei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

public class EditAddressActivity_ViewBinding<T extends EditAddressActivity> implements Unbinder {
  protected T target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners.
   */
  private View view2131624193;

  private View view2131624192;

  private View view2131624127;

  private View view2131624130;

  @UiThread
  public EditAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the view is missing or of the wrong type, so a layout
    // mismatch fails at bind time instead of later.
    target.etReceiverName = Utils.findRequiredViewAsType(source, R.id.et_receiver_name, "field 'etReceiverName'", EditText.class);
    target.etReceiverPhoto = Utils.findRequiredViewAsType(source, R.id.et_receiver_photo, "field 'etReceiverPhoto'", EditText.class);
    target.tvReceiverPlace = Utils.findRequiredViewAsType(source, R.id.tv_receiver_place, "field 'tvReceiverPlace'", TextView.class);
    target.tvReceiverStreet = Utils.findRequiredViewAsType(source, R.id.tv_receiver_street, "field 'tvReceiverStreet'", TextView.class);
    target.etReceiverContent = Utils.findRequiredViewAsType(source, R.id.et_receiver_content, "field 'etReceiverContent'", EditText.class);
    // The view is looked up untyped first so the same reference can be stored for unbind and given
    // a click listener.
    view = Utils.findRequiredView(source, R.id.tv_update_address, "field 'tvUpdateAddress' and method 'onViewClicked'");
    target.tvUpdateAddress = Utils.castView(view, R.id.tv_update_address, "field 'tvUpdateAddress'", TextView.class);
    view2131624193 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap does not, for example, send two updates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_address, "field 'tvDeleteAddress' and method 'onViewClicked'");
    target.tvDeleteAddress = Utils.castView(view, R.id.tv_delete_address, "field 'tvDeleteAddress'", TextView.class);
    view2131624192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSetDefault = Utils.findRequiredViewAsType(source, R.id.ll_set_default, "field 'llSetDefault'", LinearLayout.class);
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
    target.ivReceiverPlace = Utils.findRequiredViewAsType(source, R.id.iv_receiver_place, "field 'ivReceiverPlace'", ImageView.class);
    target.ivReceiverStreet = Utils.findRequiredViewAsType(source, R.id.iv_receiver_street, "field 'ivReceiverStreet'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_receiver_place, "field 'llReceiverPlace' and method 'onViewClicked'");
    target.llReceiverPlace = Utils.castView(view, R.id.ll_receiver_place, "field 'llReceiverPlace'", LinearLayout.class);
    view2131624127 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receiver_street, "field 'llReceiverStreet' and method 'onViewClicked'");
    target.llReceiverStreet = Utils.castView(view, R.id.ll_receiver_street, "field 'llReceiverStreet'", LinearLayout.class);
    view2131624130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etReceiverName = null;
    target.etReceiverPhoto = null;
    target.tvReceiverPlace = null;
    target.tvReceiverStreet = null;
    target.etReceiverContent = null;
    target.tvUpdateAddress = null;
    target.tvDeleteAddress = null;
    target.llSetDefault = null;
    target.cbDefault = null;
    target.ivReceiverPlace = null;
    target.ivReceiverStreet = null;
    target.llReceiverPlace = null;
    target.llReceiverStreet = null;

    // Listeners are detached because each one holds the activity through target.
    view2131624193.setOnClickListener(null);
    view2131624193 = null;
    view2131624192.setOnClickListener(null);
    view2131624192 = null;
    view2131624127.setOnClickListener(null);
    view2131624127 = null;
    view2131624130.setOnClickListener(null);
    view2131624130 = null;

    this.target = null;
  }
}
