/*
 * Binds the ten view fields of a works-row holder to views found by id under a source view, and
 * clears them again. The constructor uses findRequiredViewAsType, which fails at once if an id is
 * absent or the view is of another type, so the row layout must hold every id used here. unbind
 * sets each field and the stored target to null. The null target then makes any second unbind
 * throw instead of passing silently. Binding must happen before the holder's fields are read.
 */
package com.allavex.qiantumei.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

public class MyWorksAdapter$MyWorkViewHolder_ViewBinding<T extends MyWorksAdapter.MyWorkViewHolder> implements Unbinder {
  /**
   * The bound holder; it becomes null after unbind, which marks the bindings as cleared.
   */
  protected T target;

  @UiThread
  public MyWorksAdapter$MyWorkViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivSelectWork = Utils.findRequiredViewAsType(source, R.id.iv_select_work, "field 'ivSelectWork'", ImageView.class);
    target.ivGoodInvalid = Utils.findRequiredViewAsType(source, R.id.iv_good_invalid, "field 'ivGoodInvalid'", ImageView.class);
    target.ivWorkPic = Utils.findRequiredViewAsType(source, R.id.iv_work_pic, "field 'ivWorkPic'", ImageView.class);
    target.tvWorkName = Utils.findRequiredViewAsType(source, R.id.tv_work_name, "field 'tvWorkName'", TextView.class);
    target.tvWorkPageNum = Utils.findRequiredViewAsType(source, R.id.tv_work_page_num, "field 'tvWorkPageNum'", TextView.class);
    target.tvWorkDegree = Utils.findRequiredViewAsType(source, R.id.tv_work_degree, "field 'tvWorkDegree'", TextView.class);
    target.tvWorkEdit = Utils.findRequiredViewAsType(source, R.id.tv_work_edit, "field 'tvWorkEdit'", TextView.class);
    target.llGoodInfo = Utils.findRequiredViewAsType(source, R.id.ll_good_info, "field 'llGoodInfo'", LinearLayout.class);
    target.llWork = Utils.findRequiredViewAsType(source, R.id.ll_work, "field 'llWork'", LinearLayout.class);
    target.rlSaleOut = Utils.findRequiredViewAsType(source, R.id.rl_sale_out, "field 'rlSaleOut'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check with target already null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSelectWork = null;
    target.ivGoodInvalid = null;
    target.ivWorkPic = null;
    target.tvWorkName = null;
    target.tvWorkPageNum = null;
    target.tvWorkDegree = null;
    target.tvWorkEdit = null;
    target.llGoodInfo = null;
    target.llWork = null;
    target.rlSaleOut = null;

    // Cleared last so that the guard above rejects any later call.
    this.target = null;
  }
}
