/*
 * Connects ReportEvaluationActivity's annotated fields to views in its layout and forwards taps on
 * the publish button to onViewClicked; unbind undoes both and may be called once.
 */
package com.allavex.qiantumei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.allavex.qiantumei.R;

public class ReportEvaluationActivity_ViewBinding<T extends ReportEvaluationActivity> implements Unbinder {
  protected T target;

  private View viewTvPublishEvaluation;

  @UiThread
  public ReportEvaluationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.xrecyEvaluation = Utils.findRequiredViewAsType(source, R.id.xrecy_evaluation, "field 'xrecyEvaluation'", XRecyclerContentLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_publish_evaluation, "field 'tvPublishEvaluation' and method 'onViewClicked'");
    target.tvPublishEvaluation = Utils.castView(view, R.id.tv_publish_evaluation, "field 'tvPublishEvaluation'", TextView.class);
    viewTvPublishEvaluation = view;
    // A DebouncingOnClickListener ignores a second tap that arrives before the first has been
    // handled, so one press publishes once.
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
    // A second unbind throws, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.xrecyEvaluation = null;
    target.tvPublishEvaluation = null;

    // The listener is removed so the view no longer holds a reference back to the activity.
    viewTvPublishEvaluation.setOnClickListener(null);
    viewTvPublishEvaluation = null;

    this.target = null;
  }
}
