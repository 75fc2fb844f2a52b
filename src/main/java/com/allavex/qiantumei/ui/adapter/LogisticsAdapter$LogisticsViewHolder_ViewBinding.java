/*
 * Implements ButterKnife's Unbinder for LogisticsAdapter.LogisticsViewHolder. The constructor
 * fills the holder's six view fields from the row view, and unbind sets them back to null.
 */
package com.allavex.qiantumei.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

public class LogisticsAdapter$LogisticsViewHolder_ViewBinding<T extends LogisticsAdapter.LogisticsViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LogisticsAdapter$LogisticsViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.dotIv = Utils.findRequiredViewAsType(source, R.id.dot_iv, "field 'dotIv'", ImageView.class);
    target.acceptStationTv = Utils.findRequiredViewAsType(source, R.id.accept_station_tv, "field 'acceptStationTv'", TextView.class);
    target.acceptTimeTv = Utils.findRequiredViewAsType(source, R.id.accept_time_tv, "field 'acceptTimeTv'", TextView.class);
    // These three are plain View fields, so findRequiredView is used with no type check. It still
    // throws, naming the quoted field, if the id is absent.
    target.dividerLineView = Utils.findRequiredView(source, R.id.divider_line_view, "field 'dividerLineView'");
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.timeLineView = Utils.findRequiredView(source, R.id.time_line_view, "field 'timeLineView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dotIv = null;
    target.acceptStationTv = null;
    target.acceptTimeTv = null;
    target.dividerLineView = null;
    target.emptyView = null;
    target.timeLineView = null;

    this.target = null;
  }
}
