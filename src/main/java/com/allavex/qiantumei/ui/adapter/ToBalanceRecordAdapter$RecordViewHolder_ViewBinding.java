/*
 * Looks up the three text views of a balance-record row by resource id into the row holder's
 * fields, and clears them again on unbind. ButterKnife.bind in the holder constructor reaches this
 * class through the holder's nested class name.
 */
package com.allavex.qiantumei.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

public class ToBalanceRecordAdapter$RecordViewHolder_ViewBinding<T extends ToBalanceRecordAdapter.RecordViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ToBalanceRecordAdapter$RecordViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if a view is missing or has the wrong class, naming the field from the
    // quoted text.
    target.tvRecordMoney = Utils.findRequiredViewAsType(source, R.id.tv_record_money, "field 'tvRecordMoney'", TextView.class);
    target.tvRecordState = Utils.findRequiredViewAsType(source, R.id.tv_record_state, "field 'tvRecordState'", TextView.class);
    target.tvRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'tvRecordTime'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRecordMoney = null;
    target.tvRecordState = null;
    target.tvRecordTime = null;

    this.target = null;
  }
}
