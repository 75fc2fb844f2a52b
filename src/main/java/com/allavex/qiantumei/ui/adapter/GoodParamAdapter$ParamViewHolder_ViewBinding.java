/*
 * Binds the name and content TextViews of a GoodParamAdapter.ParamViewHolder by id and clears them
 * on unbind. Unbind may run only once, because it nulls the held target.
 */
package com.allavex.qiantumei.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

public class GoodParamAdapter$ParamViewHolder_ViewBinding<T extends GoodParamAdapter.ParamViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GoodParamAdapter$ParamViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Either lookup throws if its id is missing from the row or the view is not a TextView.
    target.tvGoodParamName = Utils.findRequiredViewAsType(source, R.id.tv_good_param_name, "field 'tvGoodParamName'", TextView.class);
    target.tvGoodsParamContent = Utils.findRequiredViewAsType(source, R.id.tv_goods_param_content, "field 'tvGoodsParamContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGoodParamName = null;
    target.tvGoodsParamContent = null;

    this.target = null;
  }
}
