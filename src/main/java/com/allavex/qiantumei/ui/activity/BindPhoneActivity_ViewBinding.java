/*
 * The constructor binds the eleven title-bar and form views of BindPhoneActivity into its fields.
 * Four of them (back icon, right-hand select text, get-code view and bind button) also get a
 * debouncing listener that calls onViewClicked, which tells them apart by id. Each lookup throws
 * if the id is missing or the view has another type. unbind nulls the fields, detaches the four
 * listeners and may run only once.
 */
package com.allavex.qiantumei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

/**
 * Binds the views of BindPhoneActivity and routes its clicks to it;
 * unbind() clears both.
 */
public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * These four fields exist only so unbind can detach the listeners again.
   */
  private View ivAccountGetcodeView;

  private View tvBindphoneView;

  private View ivBackView;

  private View tvSelectView;

  @UiThread
  public BindPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and clickable is found once, cast for the field and reused for
    // the listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are never clicked, so they are bound as fields only.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'etLoginAccount'", EditText.class);
    // The id tv_account_getcode is bound to the field ivAccountGetcode, and the field is checked
    // to be a TextView.
    view = Utils.findRequiredView(source, R.id.tv_account_getcode, "field 'ivAccountGetcode' and method 'onViewClicked'");
    target.ivAccountGetcode = Utils.castView(view, R.id.tv_account_getcode, "field 'ivAccountGetcode'", TextView.class);
    ivAccountGetcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'etLoginPassword'", EditText.class);
    // The bind button goes to the same onViewClicked as the other clickable views.
    view = Utils.findRequiredView(source, R.id.tv_bindphone, "field 'tvBindphone' and method 'onViewClicked'");
    target.tvBindphone = Utils.castView(view, R.id.tv_bindphone, "field 'tvBindphone'", TextView.class);
    tvBindphoneView = view;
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
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvBack = null;
    target.tvTitle = null;
    target.ivSelect = null;
    target.tvSelect = null;
    target.rlRight = null;
    target.rlTitle = null;
    target.etLoginAccount = null;
    target.ivAccountGetcode = null;
    target.etLoginPassword = null;
    target.tvBindphone = null;

    // Detaching the listeners releases the anonymous classes that hold a reference to the
    // activity.
    ivAccountGetcodeView.setOnClickListener(null);
    ivAccountGetcodeView = null;
    tvBindphoneView.setOnClickListener(null);
    tvBindphoneView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;

    this.target = null;
  }
}
