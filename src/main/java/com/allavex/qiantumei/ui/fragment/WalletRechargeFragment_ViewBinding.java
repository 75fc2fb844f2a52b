/*
 * Binds the annotated view fields of WalletRechargeFragment to views found under a source view,
 * and sends clicks on three of them to the fragment's onViewClicked. The constructor looks up each
 * view by id, checks its type and stores it on the target. It also keeps its own reference to each
 * clickable view. unbind clears the target's fields, detaches those click listeners and drops the
 * target, so it can succeed only once.
 */
package com.allavex.qiantumei.ui.fragment;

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

public class WalletRechargeFragment_ViewBinding<T extends WalletRechargeFragment> implements Unbinder {
  /**
   * Null after unbind; unbind checks it to reject a second call.
   */
  protected T target;

  /**
   * The clickable views are held here, apart from the target's fields, so unbind can still remove
   * their listeners after those fields are nulled.
   */
  private View ivSelectView;

  private View tvRechargeNextView;

  private View rlRechargeView;

  @UiThread
  public WalletRechargeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under source; the message names the field and
    // the method that need it.
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    // castView checks the found view against ImageView before it is stored on the target.
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    // DebouncingOnClickListener merges rapid repeat taps, so one quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and type-checked in one call.
    target.ivRechargeLogo = Utils.findRequiredViewAsType(source, R.id.iv_recharge_logo, "field 'ivRechargeLogo'", ImageView.class);
    target.tvRechargeName = Utils.findRequiredViewAsType(source, R.id.tv_recharge_name, "field 'tvRechargeName'", TextView.class);
    target.ivRechargeMore = Utils.findRequiredViewAsType(source, R.id.iv_recharge_more, "field 'ivRechargeMore'", ImageView.class);
    target.etRechargeMoney = Utils.findRequiredViewAsType(source, R.id.et_recharge_money, "field 'etRechargeMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_recharge_next, "field 'tvRechargeNext' and method 'onViewClicked'");
    target.tvRechargeNext = Utils.castView(view, R.id.tv_recharge_next, "field 'tvRechargeNext'", TextView.class);
    tvRechargeNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recharge, "field 'rlRecharge' and method 'onViewClicked'");
    target.rlRecharge = Utils.castView(view, R.id.rl_recharge, "field 'rlRecharge'", RelativeLayout.class);
    rlRechargeView = view;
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
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSelect = null;
    target.ivRechargeLogo = null;
    target.tvRechargeName = null;
    target.ivRechargeMore = null;
    target.etRechargeMoney = null;
    target.tvRechargeNext = null;
    target.rlRecharge = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, and each of
    // those refers to the target.
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    tvRechargeNextView.setOnClickListener(null);
    tvRechargeNextView = null;
    rlRechargeView.setOnClickListener(null);
    rlRechargeView = null;

    this.target = null;
  }
}
