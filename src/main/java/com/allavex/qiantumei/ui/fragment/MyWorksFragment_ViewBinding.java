/*
 * Binds MyWorksFragment's header and list. The constructor stores five views in the fragment's
 * fields and routes clicks from three of them to the single onViewClicked method, which receives
 * the clicked view. Each clickable view is also kept here so that unbind can detach its listener
 * after clearing the fragment's fields.
 */
package com.allavex.qiantumei.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import com.allavex.qiantumei.R;

/**
 * Binds the views of MyWorksFragment and routes its clicks to it;
 * unbind() clears both.
 */
public class MyWorksFragment_ViewBinding<T extends MyWorksFragment> implements Unbinder {
  protected T target;

  private View tvBackView;

  private View ivSelectView;

  private View tvSelectView;

  @UiThread
  public MyWorksFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing id fails with an
    // IllegalStateException that points to either.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // Every click listener calls the same onViewClicked, which must tell the three views apart by
    // the view it is given.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivBack is only stored; it gets no click listener, so taps on it are not reported.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list view is bound last, with a type check against XRecyclerContentLayout.
    target.xrecyMyWorks = Utils.findRequiredViewAsType(source, R.id.xrecy_my_works, "field 'xrecyMyWorks'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated call, because target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvBack = null;
    target.ivBack = null;
    target.ivSelect = null;
    target.tvSelect = null;
    target.xrecyMyWorks = null;

    // Listeners are removed after the fields are cleared, using the views kept here, so no view
    // still holds the fragment.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;

    this.target = null;
  }
}
