/*
 * The constructor looks up five views of AgentDetailActivity and stores them in its fields. The
 * back icon and the title each get a debouncing listener that calls onViewClicked. unbind clears
 * the fields and those two listeners, and it may run only once.
 */
package com.allavex.qiantumei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import com.allavex.qiantumei.R;

/**
 * Binds the views of AgentDetailActivity and routes its clicks to it;
 * unbind() clears both.
 */
public class AgentDetailActivity_ViewBinding<T extends AgentDetailActivity> implements Unbinder {
  protected T target;

  private View ivAgentDetailBackView;

  private View tvAgentDetailTitleView;

  @UiThread
  public AgentDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. castView then checks the type, so a view
    // of another type throws here.
    view = Utils.findRequiredView(source, R.id.iv_agent_detail_back, "field 'ivAgentDetailBack' and method 'onViewClicked'");
    target.ivAgentDetailBack = Utils.castView(view, R.id.iv_agent_detail_back, "field 'ivAgentDetailBack'", ImageView.class);
    ivAgentDetailBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agent_detail_title, "field 'tvAgentDetailTitle' and method 'onViewClicked'");
    target.tvAgentDetailTitle = Utils.castView(view, R.id.tv_agent_detail_title, "field 'tvAgentDetailTitle'", TextView.class);
    tvAgentDetailTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views take no clicks, so they are bound as fields only.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.xrecyAgentDetail = Utils.findRequiredViewAsType(source, R.id.xrecy_agent_detail, "field 'xrecyAgentDetail'", XRecyclerContentLayout.class);
    // Bound as a plain View, with no type check.
    target.maskView = Utils.findRequiredView(source, R.id.mask_view, "field 'maskView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivAgentDetailBack = null;
    target.tvAgentDetailTitle = null;
    target.rlTitle = null;
    target.xrecyAgentDetail = null;
    target.maskView = null;

    // Only the two clickable views carry listeners that need removing.
    ivAgentDetailBackView.setOnClickListener(null);
    ivAgentDetailBackView = null;
    tvAgentDetailTitleView.setOnClickListener(null);
    tvAgentDetailTitleView = null;

    this.target = null;
  }
}
