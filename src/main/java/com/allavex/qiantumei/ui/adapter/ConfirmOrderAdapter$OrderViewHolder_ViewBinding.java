/*
 * Connects an OrderViewHolder to the picture, text and layout views of its order row, and later
 * releases them. The constructor reads each view from the row by id into the holder's fields.
 * Unbind sets each of those fields back to null and drops the target, so a second unbind call
 * fails.
 */
package com.allavex.qiantumei.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

public class ConfirmOrderAdapter$OrderViewHolder_ViewBinding<T extends ConfirmOrderAdapter.OrderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public ConfirmOrderAdapter$OrderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails at once if the row layout lacks the id or the view has another type; the
    // quoted field name goes into that error message.
    target.ivConfirmGoodPic = Utils.findRequiredViewAsType(source, R.id.iv_confirm_good_pic, "field 'ivConfirmGoodPic'", ImageView.class);
    target.tvConfirmGoodName = Utils.findRequiredViewAsType(source, R.id.tv_confirm_good_name, "field 'tvConfirmGoodName'", TextView.class);
    target.tvConfirmGoodProfile = Utils.findRequiredViewAsType(source, R.id.tv_confirm_good_profile, "field 'tvConfirmGoodProfile'", TextView.class);
    target.tvConfirmGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_confirm_good_price, "field 'tvConfirmGoodPrice'", TextView.class);
    target.tvConfirmGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_confirm_good_num, "field 'tvConfirmGoodNum'", TextView.class);
    target.llConfirmGoodInfo = Utils.findRequiredViewAsType(source, R.id.ll_confirm_good_info, "field 'llConfirmGoodInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivConfirmGoodPic = null;
    target.tvConfirmGoodName = null;
    target.tvConfirmGoodProfile = null;
    target.tvConfirmGoodPrice = null;
    target.tvConfirmGoodNum = null;
    target.llConfirmGoodInfo = null;

    // Clearing target is what makes a later unbind hit the already-cleared check.
    this.target = null;
  }
}
