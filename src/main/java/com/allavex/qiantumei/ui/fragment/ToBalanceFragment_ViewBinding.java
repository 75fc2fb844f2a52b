/*
 * Connects the transfer screen's layout to its fields and clicks: the constructor looks up each
 * required view in the source view, casts it to the field's type and assigns it to the target, and
 * sets a debouncing click listener on the back, record and submit views that calls onViewClicked.
 * Those three views are kept in fields so unbind can detach their listeners. unbind then clears
 * every field on the target and can run only once.
 */
package com.allavex.qiantumei.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

public class ToBalanceFragment_ViewBinding<T extends ToBalanceFragment> implements Unbinder {
  protected T target;

  private View view2131624637;

  private View view2131624639;

  private View view2131624642;

  /**
   * Each lookup fails at once if the view is absent or of the wrong type, so a layout change that
   * drops one of these ids stops the fragment from binding.
   */
  @UiThread
  public ToBalanceFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_to_balance_back, "field 'tvToBalanceBack' and method 'onViewClicked'");
    target.tvToBalanceBack = Utils.castView(view, R.id.tv_to_balance_back, "field 'tvToBalanceBack'", ImageView.class);
    view2131624637 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_balance_record, "field 'tvToBalanceRecord' and method 'onViewClicked'");
    target.tvToBalanceRecord = Utils.castView(view, R.id.tv_to_balance_record, "field 'tvToBalanceRecord'", TextView.class);
    view2131624639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.etToBalanceMoney = Utils.findRequiredViewAsType(source, R.id.et_to_balance_money, "field 'etToBalanceMoney'", EditText.class);
    target.tvBalanceRemind = Utils.findRequiredViewAsType(source, R.id.tv_balance_remind, "field 'tvBalanceRemind'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_balance_now, "field 'tvToBalanceNow' and method 'onViewClicked'");
    target.tvToBalanceNow = Utils.castView(view, R.id.tv_to_balance_now, "field 'tvToBalanceNow'", TextView.class);
    view2131624642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvToBalanceBack = null;
    target.tvToBalanceRecord = null;
    target.etToBalanceMoney = null;
    target.tvBalanceRemind = null;
    target.tvToBalanceNow = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the fragment after unbinding.
    view2131624637.setOnClickListener(null);
    view2131624637 = null;
    view2131624639.setOnClickListener(null);
    view2131624639 = null;
    view2131624642.setOnClickListener(null);
    view2131624642 = null;

    this.target = null;
  }
}
