/*
 * Stores MessageDetailActivity's one WebView, found by id in a source hierarchy, into the
 * activity, and nulls that field when unbind() is called once.
 */
package com.allavex.qiantumei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

/**
 * Binds the views of MessageDetailActivity; unbind() clears them.
 */
public class MessageDetailActivity_ViewBinding<T extends MessageDetailActivity> implements Unbinder {
  protected T target;

  /**
   * No listeners are set, so no View references are kept here beyond target, and target is not
   * declared final.
   */
  @UiThread
  public MessageDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws IllegalStateException if message_webView is absent or not a WebView.
    target.messageWebView = Utils.findRequiredViewAsType(source, R.id.message_webView, "field 'messageWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Makes a second unbind() fail instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.messageWebView = null;

    this.target = null;
  }
}
