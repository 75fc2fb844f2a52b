/*
 * Binds InvestmentWebDetailActivity's back icon, title text and WebView from a source hierarchy.
 * Taps on the back icon are sent to target.onViewClicked(View). unbind() nulls the three activity
 * fields, removes that one listener and marks the binder spent.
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

/**
 * Binds the views of InvestmentWebDetailActivity and routes its clicks to it;
 * unbind() clears both.
 */
public class InvestmentWebDetailActivity_ViewBinding<T extends InvestmentWebDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind() can clear the back icon's listener after target.ivBack is nulled.
   */
  private View ivBackView;

  @UiThread
  public InvestmentWebDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back icon is both stored and made clickable, so the description names the field and the
    // method for ButterKnife's error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The WebView is only bound here; unbind() nulls the field and does nothing else to the
    // WebView.
    target.investmentWebView = Utils.findRequiredViewAsType(source, R.id.investment_webView, "field 'investmentWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a repeat unbind() before ivBackView, already null by then, is dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.investmentWebView = null;

    // Drops the listener, and with it the listener's hold on target.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
