/*
 * Binds MainActivity's views. The constructor looks up each required view by id in source, casts
 * it and stores it in the target's fields, then attaches a click listener on the search bar that
 * forwards to onViewClicked. unbind clears all of this and may be called only once.
 */
package com.allavex.qiantumei;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.qiantumei.widget.NoScrollViewPager;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener after the target's field has been cleared.
   */
  private View llSearchBarView;

  @UiThread
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.vpMainContent = Utils.findRequiredViewAsType(source, R.id.vp_main_content, "field 'vpMainContent'", NoScrollViewPager.class);
    target.rbMainIndex = Utils.findRequiredViewAsType(source, R.id.rb_main_index, "field 'rbMainIndex'", RadioButton.class);
    target.rbMainShopping = Utils.findRequiredViewAsType(source, R.id.rb_main_shopping, "field 'rbMainShopping'", RadioButton.class);
    target.rbMainMine = Utils.findRequiredViewAsType(source, R.id.rb_main_mine, "field 'rbMainMine'", RadioButton.class);
    target.rgMainMenu = Utils.findRequiredViewAsType(source, R.id.rg_main_menu, "field 'rgMainMenu'", RadioGroup.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.tvSearchIcon = Utils.findRequiredViewAsType(source, R.id.tv_search_icon, "field 'tvSearchIcon'", TextView.class);
    // Looked up as a plain View first, so the same reference can both fill the field and carry the
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_search_bar, "field 'llSearchBar' and method 'onViewClicked'");
    target.llSearchBar = Utils.castView(view, R.id.ll_search_bar, "field 'llSearchBar'", LinearLayout.class);
    llSearchBarView = view;
    // The debouncing listener ignores further clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so the binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.vpMainContent = null;
    target.rbMainIndex = null;
    target.rbMainShopping = null;
    target.rbMainMine = null;
    target.rgMainMenu = null;
    target.tvSearch = null;
    target.tvSearchIcon = null;
    target.llSearchBar = null;

    // Removing the listener drops its hold on the target, so the activity is no longer reachable
    // through this view.
    llSearchBarView.setOnClickListener(null);
    llSearchBarView = null;

    this.target = null;
  }
}
