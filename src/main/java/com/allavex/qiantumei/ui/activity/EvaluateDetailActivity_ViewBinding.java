/*
 * The constructor looks up five title-bar and list views of EvaluateDetailActivity by id and
 * throws if any one is missing or of another type. Nothing here takes a click. unbind nulls the
 * five fields and may run only once.
 */
package com.allavex.qiantumei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import com.allavex.qiantumei.R;

/**
 * Binds the views of EvaluateDetailActivity; unbind() clears them.
 */
public class EvaluateDetailActivity_ViewBinding<T extends EvaluateDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public EvaluateDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The back icon is bound only as a field here; no listener is attached to it in this class.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.xrecyEvaluateDetail = Utils.findRequiredViewAsType(source, R.id.xrecy_evaluate_detail, "field 'xrecyEvaluateDetail'", XRecyclerContentLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.ivSelect = null;
    target.rlTitle = null;
    target.xrecyEvaluateDetail = null;

    this.target = null;
  }
}
