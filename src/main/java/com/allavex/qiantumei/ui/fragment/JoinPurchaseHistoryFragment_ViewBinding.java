/*
 * Connects JoinPurchaseHistoryFragment to its layout: the constructor finds the history list by id
 * and stores it in the fragment, and unbind clears it.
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
 * Binds the views of JoinPurchaseHistoryFragment; unbind() clears them.
 */
public class JoinPurchaseHistoryFragment_ViewBinding<T extends JoinPurchaseHistoryFragment> implements Unbinder {
  protected T target;

  @UiThread
  public JoinPurchaseHistoryFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException with the field name when the id is absent or the view is of
    // another type.
    target.xrecyHistory = Utils.findRequiredViewAsType(source, R.id.xrecy_history, "field 'xrecyHistory'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrecyHistory = null;

    this.target = null;
  }
}
