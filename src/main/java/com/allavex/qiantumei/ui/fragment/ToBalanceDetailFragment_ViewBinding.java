/*
 * Wires a ToBalanceDetailFragment to its layout. The constructor looks up three text views in
 * source, fails if one is missing or of another type, stores them in the fragment's fields and
 * sends clicks on the finish view to the fragment's onViewClicked. unbind must come after
 * construction and only once, because it drops the target.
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

/**
 * Binds the views of ToBalanceDetailFragment and routes its clicks to it;
 * unbind() clears both.
 */
public class ToBalanceDetailFragment_ViewBinding<T extends ToBalanceDetailFragment> implements Unbinder {
  protected T target;

  /**
   * Kept apart from the fragment's field so unbind can still remove the click listener after that
   * field is nulled.
   */
  private View tvIntoFinishView;

  @UiThread
  public ToBalanceDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvIntoMoney = Utils.findRequiredViewAsType(source, R.id.tv_into_money, "field 'tvIntoMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_into_finish, "field 'tvIntoFinish' and method 'onViewClicked'");
    target.tvIntoFinish = Utils.castView(view, R.id.tv_into_finish, "field 'tvIntoFinish'", TextView.class);
    tvIntoFinishView = view;
    // The debouncing listener ignores a click that follows too closely on one just handled, so a
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoneyFrom = Utils.findRequiredViewAsType(source, R.id.tv_money_from, "field 'tvMoneyFrom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target marks a binding already cleared, so a second unbind fails here instead of
    // touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvIntoMoney = null;
    target.tvIntoFinish = null;
    target.tvMoneyFrom = null;

    tvIntoFinishView.setOnClickListener(null);
    tvIntoFinishView = null;

    this.target = null;
  }
}
