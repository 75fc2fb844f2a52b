/*
 * The constructor looks up the six input views of AddAddressActivity by id and stores them in its
 * fields. It also hangs one debouncing listener on each of the save button, the region row and the
 * street row, and all three call onViewClicked, which tells them apart by view id. unbind may run
 * only once: it nulls the fields, detaches the three listeners and drops the target.
 */
package com.allavex.qiantumei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

/**
 * Binds the views of AddAddressActivity and routes its clicks to it;
 * unbind() clears both.
 */
public class AddAddressActivity_ViewBinding<T extends AddAddressActivity> implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the listeners again.
   */
  private View tvSaveAddressView;

  private View llReceiverPlaceView;

  private View llReceiverStreetView;

  /**
   * findRequiredView and findRequiredViewAsType throw if the id is absent from source or the view
   * has another type, so a layout change that drops a view fails here.
   */
  @UiThread
  public AddAddressActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etReceiverName = Utils.findRequiredViewAsType(source, R.id.et_receiver_name, "field 'etReceiverName'", EditText.class);
    target.etReceiverPhoto = Utils.findRequiredViewAsType(source, R.id.et_receiver_photo, "field 'etReceiverPhoto'", EditText.class);
    target.tvReceiverPlace = Utils.findRequiredViewAsType(source, R.id.tv_receiver_place, "field 'tvReceiverPlace'", TextView.class);
    target.tvReceiverStreet = Utils.findRequiredViewAsType(source, R.id.tv_receiver_street, "field 'tvReceiverStreet'", TextView.class);
    target.etReceiverContent = Utils.findRequiredViewAsType(source, R.id.et_receiver_content, "field 'etReceiverContent'", EditText.class);
    target.cbDefault = Utils.findRequiredViewAsType(source, R.id.cb_default, "field 'cbDefault'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ll_receiver_place, "method 'onViewClicked'");
    llReceiverPlaceView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a double tap on
    // save does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_receiver_street, "method 'onViewClicked'");
    llReceiverStreetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_address, "method 'onViewClicked'");
    tvSaveAddressView = view;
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
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etReceiverName = null;
    target.etReceiverPhoto = null;
    target.tvReceiverPlace = null;
    target.tvReceiverStreet = null;
    target.etReceiverContent = null;
    target.cbDefault = null;

    // Detaching the listeners releases the anonymous classes that hold a reference to the
    // activity.
    tvSaveAddressView.setOnClickListener(null);
    tvSaveAddressView = null;
    llReceiverPlaceView.setOnClickListener(null);
    llReceiverPlaceView = null;
    llReceiverStreetView.setOnClickListener(null);
    llReceiverStreetView = null;

    this.target = null;
  }
}
