/*
 * Binds InviteEarnMoneyActivity's views and click handlers, and undoes both on unbind. The
 * constructor looks up each required view in source, failing if one is missing or has the wrong
 * type, and stores it on the target. The back and share views also get a debouncing listener that
 * routes to target.onViewClicked, and they are kept in fields so unbind can detach those
 * listeners.
 */
package com.allavex.qiantumei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

public class InviteEarnMoneyActivity_ViewBinding<T extends InviteEarnMoneyActivity> implements Unbinder {
  protected T target;

  /**
   * Back view, kept so unbind can clear its listener.
   */
  private View view2131624392;

  /**
   * Share view, kept so unbind can clear its listener.
   */
  private View view2131624394;

  @UiThread
  public InviteEarnMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_register_agent_back, "field 'tvRegisterAgentBack' and method 'onViewClicked'");
    target.tvRegisterAgentBack = Utils.castView(view, R.id.tv_register_agent_back, "field 'tvRegisterAgentBack'", ImageView.class);
    view2131624392 = view;
    // DebouncingOnClickListener ignores repeat clicks that land before the current one has been
    // handled, so a double tap does not finish or share twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRegisterAgentTitle = Utils.findRequiredViewAsType(source, R.id.tv_register_agent_title, "field 'tvRegisterAgentTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_register_agent_share, "field 'tvRegisterAgentShare' and method 'onViewClicked'");
    target.tvRegisterAgentShare = Utils.castView(view, R.id.tv_register_agent_share, "field 'tvRegisterAgentShare'", TextView.class);
    view2131624394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wvRegisterAgent = Utils.findRequiredViewAsType(source, R.id.wv_register_agent, "field 'wvRegisterAgent'", WebView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRegisterAgentBack = null;
    target.tvRegisterAgentTitle = null;
    target.tvRegisterAgentShare = null;
    target.wvRegisterAgent = null;

    // Listeners are cleared through the stored views because the target's fields were already
    // nulled above.
    view2131624392.setOnClickListener(null);
    view2131624392 = null;
    view2131624394.setOnClickListener(null);
    view2131624394 = null;

    this.target = null;
  }
}
