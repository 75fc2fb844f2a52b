/*
 * Connects AgentCenterFragment to its layout: the constructor looks up the list view by id and
 * stores it in the fragment's field, and unbind clears that field again.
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
 * Binds the views of AgentCenterFragment; unbind() clears them.
 */
public class AgentCenterFragment_ViewBinding<T extends AgentCenterFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AgentCenterFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field when the id is absent from source or the view
    // has another type.
    target.xrecyAgent = Utils.findRequiredViewAsType(source, R.id.xrecy_agent, "field 'xrecyAgent'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrecyAgent = null;

    this.target = null;
  }
}
