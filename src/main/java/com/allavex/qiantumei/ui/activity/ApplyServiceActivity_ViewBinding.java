/*
 * Binds ApplyServiceActivity's annotated fields to views inside a source view and wires the submit
 * button's click to onViewClicked. The constructor looks up each view by id and fails if a
 * required view is missing or has the wrong type. unbind clears every field and the click
 * listener, and it may run only once.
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

import com.allavex.qiantumei.R;

public class ApplyServiceActivity_ViewBinding<T extends ApplyServiceActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View view2131624151;

  @UiThread
  public ApplyServiceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvGoodProfile = Utils.findRequiredViewAsType(source, R.id.tv_good_profile, "field 'tvGoodProfile'", TextView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
    target.llGoodInfo = Utils.findRequiredViewAsType(source, R.id.ll_good_info, "field 'llGoodInfo'", LinearLayout.class);
    target.etLeaveMessage = Utils.findRequiredViewAsType(source, R.id.et_leave_message, "field 'etLeaveMessage'", EditText.class);
    // The submit view is looked up once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.tv_submit_message, "field 'tvSubmitMessage' and method 'onViewClicked'");
    target.tvSubmitMessage = Utils.castView(view, R.id.tv_submit_message, "field 'tvSubmitMessage'", TextView.class);
    view2131624151 = view;
    // The debouncing listener forwards taps to onViewClicked, where the activity switches on the
    // view id.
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
    // A second call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGood = null;
    target.tvGoodName = null;
    target.tvGoodPrice = null;
    target.tvGoodProfile = null;
    target.tvGoodNum = null;
    target.llGoodInfo = null;
    target.etLeaveMessage = null;
    target.tvSubmitMessage = null;

    // Removing the listener stops the view from holding on to the activity.
    view2131624151.setOnClickListener(null);
    view2131624151 = null;

    this.target = null;
  }
}
