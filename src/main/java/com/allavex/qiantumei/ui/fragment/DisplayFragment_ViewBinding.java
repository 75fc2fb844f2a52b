/*
 * Binds DisplayFragment's six view fields and routes clicks on its go-main, add and buy views to
 * onViewClicked. Each required view is looked up in the source by id and cast to the field's type.
 * The three clickable views are also held here with debouncing listeners so unbind can remove
 * them. unbind nulls the target's fields, detaches the listeners and clears the target, and a
 * second call throws IllegalStateException.
 */
package com.allavex.qiantumei.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

public class DisplayFragment_ViewBinding<T extends DisplayFragment> implements Unbinder {
  protected T target;

  private View viewGoMain;
  private View viewAddMy;
  private View viewBuyNow;

  @UiThread
  public DisplayFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Non-clickable views are found and cast in one step; a missing id or wrong type stops binding
    // here, with the quoted field name in the error.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    View view;
    // The same local variable is reused for each clickable view: it is looked up, cast into the
    // field, saved for unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_go_main, "field 'tvGoMain' and method 'onViewClicked'");
    target.tvGoMain = Utils.castView(view, R.id.tv_go_main, "field 'tvGoMain'", TextView.class);
    viewGoMain = view;
    // Debouncing drops rapid repeat clicks; the clicked view is passed through so onViewClicked
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_my, "field 'tvAddMy' and method 'onViewClicked'");
    target.tvAddMy = Utils.castView(view, R.id.tv_add_my, "field 'tvAddMy'", TextView.class);
    viewAddMy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'onViewClicked'");
    target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
    viewBuyNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views have no click handler, so they are only found and cast.
    target.llGoodDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_bottom, "field 'llGoodDetailBottom'", LinearLayout.class);
    target.bannerDisplay = Utils.findRequiredViewAsType(source, R.id.banner_display, "field 'bannerDisplay'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlTitle = null;
    target.tvGoMain = null;
    target.tvAddMy = null;
    target.tvBuyNow = null;
    target.llGoodDetailBottom = null;
    target.bannerDisplay = null;

    // Detaches the listeners before dropping the references, because each listener holds the
    // target.
    viewGoMain.setOnClickListener(null);
    viewGoMain = null;
    viewAddMy.setOnClickListener(null);
    viewAddMy = null;
    viewBuyNow.setOnClickListener(null);
    viewBuyNow = null;

    this.target = null;
  }
}
