/*
 * Connects the four TextView fields of the subscription card holder to their views in the inflated
 * row, and detaches them again in unbind. The holder is kept in target between those two calls.
 */
package com.allavex.qiantumei.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

/**
 * Binds the views of InvestmentJoinListAdapter.InvestmentViewHolder; unbind() clears them.
 */
public class InvestmentJoinListAdapter$InvestmentViewHolder_ViewBinding<T extends InvestmentJoinListAdapter.InvestmentViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public InvestmentJoinListAdapter$InvestmentViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks that id and names the field in the error, so a
    // missing view fails as soon as the holder is built.
    target.tvJoinName = Utils.findRequiredViewAsType(source, R.id.tv_join_name, "field 'tvJoinName'", TextView.class);
    target.tvJoinNum = Utils.findRequiredViewAsType(source, R.id.tv_join_num, "field 'tvJoinNum'", TextView.class);
    target.tvJoinMoney = Utils.findRequiredViewAsType(source, R.id.tv_join_money, "field 'tvJoinMoney'", TextView.class);
    target.tvJoinTime = Utils.findRequiredViewAsType(source, R.id.tv_join_time, "field 'tvJoinTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvJoinName = null;
    target.tvJoinNum = null;
    target.tvJoinMoney = null;
    target.tvJoinTime = null;

    this.target = null;
  }
}
