/*
 * Binds InvestmentJoinListActivity's list view and its buy-again text from a source hierarchy. A
 * tap on that text calls the activity's no-argument onViewClicked(). unbind() nulls both activity
 * fields and then removes the single listener.
 */
package com.allavex.qiantumei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;
import com.allavex.qiantumei.R;

/**
 * Binds the views of InvestmentJoinListActivity and routes its clicks to it;
 * unbind() clears both.
 */
public class InvestmentJoinListActivity_ViewBinding<T extends InvestmentJoinListActivity> implements Unbinder {
  /**
   * Bound activity. unbind() clears it last and rejects any call made after that.
   */
  protected T target;

  /**
   * Only clickable view, kept so unbind() can remove its listener.
   */
  private View tvInvestmentBuyAgainView;

  @UiThread
  public InvestmentJoinListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if xrecy_investment_join_list is missing or is not an
    // XRecyclerView.
    target.xrecyInvestmentJoinList = Utils.findRequiredViewAsType(source, R.id.xrecy_investment_join_list, "field 'xrecyInvestmentJoinList'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_investment_buy_again, "field 'tvInvestmentBuyAgain' and method 'onViewClicked'");
    target.tvInvestmentBuyAgain = Utils.castView(view, R.id.tv_investment_buy_again, "field 'tvInvestmentBuyAgain'", TextView.class);
    tvInvestmentBuyAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // There is only one click source, so the handler takes no view argument and does not
        // receive p0.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a second unbind() before the null tvInvestmentBuyAgainView field would be touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.xrecyInvestmentJoinList = null;
    target.tvInvestmentBuyAgain = null;

    // Removing the listener releases the captured target from the view.
    tvInvestmentBuyAgainView.setOnClickListener(null);
    tvInvestmentBuyAgainView = null;

    this.target = null;
  }
}
