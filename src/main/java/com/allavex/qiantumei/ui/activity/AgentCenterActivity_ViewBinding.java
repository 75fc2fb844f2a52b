/*
 * The constructor looks up the tab strip and the pager of AgentCenterActivity by id, throwing if
 * either is missing or of another type. unbind nulls both and may run only once.
 */
package com.allavex.qiantumei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

/**
 * Binds the views of AgentCenterActivity; unbind() clears them.
 */
public class AgentCenterActivity_ViewBinding<T extends AgentCenterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AgentCenterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.tlAgentKinds = Utils.findRequiredViewAsType(source, R.id.tl_agent_kinds, "field 'tlAgentKinds'", TabLayout.class);
    target.vpAgentContent = Utils.findRequiredViewAsType(source, R.id.vp_agent_content, "field 'vpAgentContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tlAgentKinds = null;
    target.vpAgentContent = null;

    this.target = null;
  }
}
