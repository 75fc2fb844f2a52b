/*
 * Connects eight views of the wallet screen to the activity. The balance text is only stored, and
 * seven views are both stored and given a click listener that passes the tapped view to the
 * activity's onViewClicked, which has to tell them apart by view. The untyped view of each
 * clickable item is also kept in a private field, so that unbind() can still remove its listener
 * after the activity's own fields are nulled.
 */
package com.allavex.qiantumei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

/**
 * Binds the views of MyWalletActivity and routes its clicks to it;
 * unbind() clears both.
 */
public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
  /**
   * Activity being bound; set to null on unbind() and used as the marker that bindings are already
   * cleared.
   */
  protected T target;

  /**
   * Kept only so unbind() can detach its click listener; the six fields below hold the other
   * clickable views the same way.
   */
  private View tvMyWalletBackView;

  private View tvMyWalletDetailView;

  private View rlWalletRechargeView;

  private View ivWalletSeeView;

  private View rlWalletWithdrawView;

  private View rlWalletPasswordView;

  private View rlWalletBindingView;

  /**
   * target is final because each anonymous listener below captures it directly instead of reading
   * this.target.
   */
  @UiThread
  public MyWalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first so that one lookup serves both the typed field and the listener;
    // the description names the field and the method, so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.tv_my_wallet_back, "field 'tvMyWalletBack' and method 'onViewClicked'");
    // castView throws if the id resolves to something other than an ImageView, for example a
    // TextView laid out under the same id.
    target.tvMyWalletBack = Utils.castView(view, R.id.tv_my_wallet_back, "field 'tvMyWalletBack'", ImageView.class);
    tvMyWalletBackView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previously accepted click
    // has been posted back, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_wallet_detail, "field 'tvMyWalletDetail' and method 'onViewClicked'");
    target.tvMyWalletDetail = Utils.castView(view, R.id.tv_my_wallet_detail, "field 'tvMyWalletDetail'", TextView.class);
    tvMyWalletDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The balance text takes no clicks, so it gets a single typed lookup and no private field.
    target.tvMyWalletMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_wallet_money, "field 'tvMyWalletMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_wallet_see, "field 'ivWalletSee' and method 'onViewClicked'");
    target.ivWalletSee = Utils.castView(view, R.id.iv_wallet_see, "field 'ivWalletSee'", ImageView.class);
    ivWalletSeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallet_recharge, "field 'rlWalletRecharge' and method 'onViewClicked'");
    target.rlWalletRecharge = Utils.castView(view, R.id.rl_wallet_recharge, "field 'rlWalletRecharge'", RelativeLayout.class);
    rlWalletRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallet_withdraw, "field 'rlWalletWithdraw' and method 'onViewClicked'");
    target.rlWalletWithdraw = Utils.castView(view, R.id.rl_wallet_withdraw, "field 'rlWalletWithdraw'", RelativeLayout.class);
    rlWalletWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallet_password, "field 'rlWalletPassword' and method 'onViewClicked'");
    target.rlWalletPassword = Utils.castView(view, R.id.rl_wallet_password, "field 'rlWalletPassword'", RelativeLayout.class);
    rlWalletPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wallet_binding, "field 'rlWalletBinding' and method 'onViewClicked'");
    target.rlWalletBinding = Utils.castView(view, R.id.rl_wallet_binding, "field 'rlWalletBinding'", RelativeLayout.class);
    rlWalletBindingView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMyWalletBack = null;
    target.tvMyWalletDetail = null;
    target.tvMyWalletMoney = null;
    target.ivWalletSee = null;
    target.rlWalletRecharge = null;
    target.rlWalletWithdraw = null;
    target.rlWalletPassword = null;
    target.rlWalletBinding = null;

    // Listeners are removed through the kept views because the activity's fields are already null
    // at this point; without this step the views would keep listeners that reference the activity.
    tvMyWalletBackView.setOnClickListener(null);
    tvMyWalletBackView = null;
    tvMyWalletDetailView.setOnClickListener(null);
    tvMyWalletDetailView = null;
    rlWalletRechargeView.setOnClickListener(null);
    rlWalletRechargeView = null;
    ivWalletSeeView.setOnClickListener(null);
    ivWalletSeeView = null;
    rlWalletWithdrawView.setOnClickListener(null);
    rlWalletWithdrawView = null;
    rlWalletPasswordView.setOnClickListener(null);
    rlWalletPasswordView = null;
    rlWalletBindingView.setOnClickListener(null);
    rlWalletBindingView = null;

    this.target = null;
  }
}
