/*
 * Binds seven views of the search screen into the activity. The search button, the clear image and
 * the back image pass clicks to onViewClicked, and the input, tag flow, record layout and result
 * list are only stored. A private View for each clickable item lets unbind() remove its listener
 * after the activity's fields are nulled, and unbind() throws if it is called a second time.
 */
package com.allavex.qiantumei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.widget.search.TagFlowLayout;

/**
 * Binds the views of SearchActivity and routes its clicks to it;
 * unbind() clears both.
 */
public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  private View tvSearchView;

  private View ivClearSearchView;

  private View ivBackView;

  /**
   * target is final so the three listeners can capture it; each typed lookup throws
   * IllegalStateException naming the field if the id is missing or the view has another class.
   */
  @UiThread
  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // TagFlowLayout and XRecyclerContentLayout are checked by class just like framework widgets.
    target.flSearch = Utils.findRequiredViewAsType(source, R.id.fl_search, "field 'flSearch'", TagFlowLayout.class);
    target.llSearchRecord = Utils.findRequiredViewAsType(source, R.id.ll_search_record, "field 'llSearchRecord'", LinearLayout.class);
    target.xrecySearchResult = Utils.findRequiredViewAsType(source, R.id.xrecy_search_result, "field 'xrecySearchResult'", XRecyclerContentLayout.class);
    // The clear image follows the same pattern as the search button: one untyped lookup, a cast
    // for the field, the View kept for unbind(), then a debounced listener.
    view = Utils.findRequiredView(source, R.id.iv_clear_search, "field 'ivClearSearch' and method 'onViewClicked'");
    target.ivClearSearch = Utils.castView(view, R.id.iv_clear_search, "field 'ivClearSearch'", ImageView.class);
    ivClearSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.etSearch = null;
    target.tvSearch = null;
    target.flSearch = null;
    target.llSearchRecord = null;
    target.xrecySearchResult = null;
    target.ivClearSearch = null;
    target.ivBack = null;

    // All three kept views are detached so that no tap can reach the activity once its fields are
    // null.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivClearSearchView.setOnClickListener(null);
    ivClearSearchView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    this.target = null;
  }
}
