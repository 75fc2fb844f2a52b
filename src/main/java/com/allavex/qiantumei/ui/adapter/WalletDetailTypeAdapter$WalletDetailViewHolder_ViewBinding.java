/*
 * Binds a payment-type row's label TextView and its selection ImageView to the holder's fields by
 * id, and sets them back to null on unbind.
 */
package com.allavex.qiantumei.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

public class WalletDetailTypeAdapter$WalletDetailViewHolder_ViewBinding<T extends WalletDetailTypeAdapter.WalletDetailViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public WalletDetailTypeAdapter$WalletDetailViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes the lookup throw, naming the field in the
    // message.
    target.tvWalletDetailType = Utils.findRequiredViewAsType(source, R.id.tv_wallet_detail_type, "field 'tvWalletDetailType'", TextView.class);
    target.ivChooseWalletDetail = Utils.findRequiredViewAsType(source, R.id.iv_choose_wallet_detail, "field 'ivChooseWalletDetail'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvWalletDetailType = null;
    target.ivChooseWalletDetail = null;

    this.target = null;
  }
}
