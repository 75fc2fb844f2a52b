/*
 * Binds JoinPurchaseHistoryActivity's tab layout, pager and buy button, and clears them again on
 * unbind. Each view must exist in source with the expected type. The buy button also gets a
 * debouncing click listener that calls target.onViewClicked with no argument, and it is held in
 * view2131624287 so unbind can remove that listener.
 */
package com.allavex.qiantumei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

public class JoinPurchaseHistoryActivity_ViewBinding<T extends JoinPurchaseHistoryActivity> implements Unbinder {
  protected T target;

  private View view2131624287;

  @UiThread
  public JoinPurchaseHistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tlPurchaseHistory = Utils.findRequiredViewAsType(source, R.id.tl_purchase_history, "field 'tlPurchaseHistory'", TabLayout.class);
    target.vpHistoryContent = Utils.findRequiredViewAsType(source, R.id.vp_history_content, "field 'vpHistoryContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_again, "field 'tvBuyAgain' and method 'onViewClicked'");
    target.tvBuyAgain = Utils.castView(view, R.id.tv_buy_again, "field 'tvBuyAgain'", TextView.class);
    view2131624287 = view;
    // The debouncing listener ignores repeat taps before the first is handled, so a double tap
    // opens the form once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tlPurchaseHistory = null;
    target.vpHistoryContent = null;
    target.tvBuyAgain = null;

    // The listener is removed through the stored view, since the target's field is already null.
    view2131624287.setOnClickListener(null);
    view2131624287 = null;

    this.target = null;
  }
}
