/*
 * Binds sixteen views of the text edit screen into the activity, and only the next text passes
 * clicks to onViewClicked. The other fifteen are only stored, including the radio buttons and
 * their group, so no handling for them is set up here. unbind() nulls every field, detaches the
 * single listener and clears target.
 */
package com.allavex.qiantumei.ui.activity.customization;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

/**
 * Binds the views of WordEditActivity and routes its clicks to it;
 * unbind() clears both.
 */
public class WordEditActivity_ViewBinding<T extends WordEditActivity> implements Unbinder {
  /**
   * Activity being bound; null after unbind(), which makes a second unbind() throw.
   */
  protected T target;

  /**
   * The only view kept for unbind(), since tvNext is the only view given a listener here.
   */
  private View tvNextView;

  /**
   * target is final for the one anonymous listener; each lookup throws IllegalStateException
   * quoting the field if its id is missing or its class differs.
   */
  @UiThread
  public WordEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rvWordSetting = Utils.findRequiredViewAsType(source, R.id.rv_word_setting, "field 'rvWordSetting'", RecyclerView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    // This id must resolve to a FrameLayout; any other class fails the type check.
    target.rlContentRoot = Utils.findRequiredViewAsType(source, R.id.rl_content_root, "field 'rlContentRoot'", FrameLayout.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    // The next text is found untyped once, cast for the field, kept for unbind(), then given a
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.svText = Utils.findRequiredViewAsType(source, R.id.sv_text, "field 'svText'", ScrollView.class);
    target.tvPageNum = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'tvPageNum'", TextView.class);
    // The radio buttons and their group are only stored; no checked-change listener is attached
    // here.
    target.rbTextTypeface = Utils.findRequiredViewAsType(source, R.id.rb_text_typeface, "field 'rbTextTypeface'", RadioButton.class);
    target.rbTextColor = Utils.findRequiredViewAsType(source, R.id.rb_text_color, "field 'rbTextColor'", RadioButton.class);
    target.rgText = Utils.findRequiredViewAsType(source, R.id.rg_text, "field 'rgText'", RadioGroup.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.rlRight = null;
    target.rlTitle = null;
    target.rvWordSetting = null;
    target.ivContent = null;
    target.rlContentRoot = null;
    target.ivSelect = null;
    target.tvSelect = null;
    target.tvNext = null;
    target.svText = null;
    target.tvPageNum = null;
    target.rbTextTypeface = null;
    target.rbTextColor = null;
    target.rgText = null;
    target.tvBack = null;
    target.tvTitle = null;

    // The listener is removed after the fields are nulled, so no tap on next reaches the activity
    // once its views are gone.
    tvNextView.setOnClickListener(null);
    tvNextView = null;

    this.target = null;
  }
}
