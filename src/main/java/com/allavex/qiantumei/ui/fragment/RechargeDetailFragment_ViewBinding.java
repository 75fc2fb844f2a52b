/*
 * Binds the three labels of RechargeDetailFragment to its fields and routes clicks on the finish
 * view to onViewClicked. unbind undoes every assignment so the fragment keeps no view references.
 * It must be built after the layout exists, and unbind may run only once.
 */
package com.allavex.qiantumei.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

public class RechargeDetailFragment_ViewBinding<T extends RechargeDetailFragment> implements Unbinder {
  /**
   * Nulled by unbind; a second unbind sees null here and throws.
   */
  protected T target;

  /**
   * Kept apart from the fragment field so unbind can still detach the listener after that field is
   * cleared.
   */
  private View tvRechargeFinishView;

  @UiThread
  public RechargeDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The finish view is both a field and a click target, so it is looked up once and used for
    // both.
    view = Utils.findRequiredView(source, R.id.tv_recharge_finish, "field 'tvRechargeFinish' and method 'onViewClicked'");
    target.tvRechargeFinish = Utils.castView(view, R.id.tv_recharge_finish, "field 'tvRechargeFinish'", TextView.class);
    tvRechargeFinishView = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvRechargeWay = Utils.findRequiredViewAsType(source, R.id.tv_recharge_way, "field 'tvRechargeWay'", TextView.class);
    target.tvRechargeMoney = Utils.findRequiredViewAsType(source, R.id.tv_recharge_money, "field 'tvRechargeMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRechargeFinish = null;
    target.tvRechargeWay = null;
    target.tvRechargeMoney = null;

    tvRechargeFinishView.setOnClickListener(null);
    tvRechargeFinishView = null;

    this.target = null;
  }
}
