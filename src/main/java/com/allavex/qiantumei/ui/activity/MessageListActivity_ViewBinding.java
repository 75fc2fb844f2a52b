/*
 * Puts MessageListActivity's single XRecyclerContentLayout, found by id in a source hierarchy,
 * into the activity, and clears it again on one call to unbind().
 */
package com.allavex.qiantumei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import com.allavex.qiantumei.R;

/**
 * Binds the views of MessageListActivity; unbind() clears them.
 */
public class MessageListActivity_ViewBinding<T extends MessageListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MessageListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The cast checks for XRecyclerContentLayout, so the layout must use that class, or a
    // subclass, under xrecy_message_list. Otherwise IllegalStateException is thrown.
    target.xrecyMessageList = Utils.findRequiredViewAsType(source, R.id.xrecy_message_list, "field 'xrecyMessageList'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind() throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrecyMessageList = null;

    this.target = null;
  }
}
