/*
 * Binds the four TextViews of a wallet detail row to the holder's fields by looking each one up by
 * id in the row view, and sets them back to null on unbind; unbind works only after the
 * constructor has run and only once per binding.
 */
package com.allavex.qiantumei.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

public class WalletDetailAdapter$WalletDetailViewHolder_ViewBinding<T extends WalletDetailAdapter.WalletDetailViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WalletDetailAdapter$WalletDetailViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, and the quoted field
    // name goes into that error message.
    target.tvWalletDetailType = Utils.findRequiredViewAsType(source, R.id.tv_wallet_detail_type, "field 'tvWalletDetailType'", TextView.class);
    target.tvWalletDetailBeizhu = Utils.findRequiredViewAsType(source, R.id.tv_wallet_detail_beizhu, "field 'tvWalletDetailBeizhu'", TextView.class);
    target.tvWalletDetailMoney = Utils.findRequiredViewAsType(source, R.id.tv_wallet_detail_money, "field 'tvWalletDetailMoney'", TextView.class);
    target.tvWalletDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_wallet_detail_time, "field 'tvWalletDetailTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind leaves target null, so a second call on the same binding fails here instead
    // of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvWalletDetailType = null;
    target.tvWalletDetailBeizhu = null;
    target.tvWalletDetailMoney = null;
    target.tvWalletDetailTime = null;

    // Dropping the target last is what marks this binding as cleared for the check above.
    this.target = null;
  }
}
