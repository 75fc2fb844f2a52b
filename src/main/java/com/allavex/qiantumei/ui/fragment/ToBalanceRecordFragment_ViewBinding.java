/*
 * Fills ToBalanceRecordFragment's xrecyToBalanceRecord field with the XRecyclerContentLayout found
 * in source, failing if it is missing or of another type. unbind nulls that field and the target,
 * so the fragment stops holding the view.
 */
package com.allavex.qiantumei.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import com.allavex.qiantumei.R;

/**
 * Binds the views of ToBalanceRecordFragment; unbind() clears them.
 */
public class ToBalanceRecordFragment_ViewBinding<T extends ToBalanceRecordFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ToBalanceRecordFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.xrecyToBalanceRecord = Utils.findRequiredViewAsType(source, R.id.xrecy_to_balance_record, "field 'xrecyToBalanceRecord'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrecyToBalanceRecord = null;

    this.target = null;
  }
}
