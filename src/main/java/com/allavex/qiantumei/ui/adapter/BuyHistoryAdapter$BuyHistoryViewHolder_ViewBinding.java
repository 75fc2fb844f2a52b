/*
 * Connects a BuyHistoryViewHolder to the three text views of its purchase row and later releases
 * them. The constructor fills the holder's fields from the row view, and unbind clears them again.
 * The two calls pair once per holder, because unbind refuses a second call.
 */
package com.allavex.qiantumei.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

public class BuyHistoryAdapter$BuyHistoryViewHolder_ViewBinding<T extends BuyHistoryAdapter.BuyHistoryViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BuyHistoryAdapter$BuyHistoryViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
    target.tvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tvBuyTime'", TextView.class);
    target.tvBuyMoney = Utils.findRequiredViewAsType(source, R.id.tv_buy_money, "field 'tvBuyMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a repeated call fails loudly instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBuyNum = null;
    target.tvBuyTime = null;
    target.tvBuyMoney = null;

    this.target = null;
  }
}
