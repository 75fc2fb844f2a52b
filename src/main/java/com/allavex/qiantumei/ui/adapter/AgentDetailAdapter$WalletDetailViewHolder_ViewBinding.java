/*
 * Finds the four text views of a wallet-detail row and assigns them to the holder's fields, then
 * nulls them again in unbind.
 */
package com.allavex.qiantumei.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

public class AgentDetailAdapter$WalletDetailViewHolder_ViewBinding<T extends AgentDetailAdapter.WalletDetailViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public AgentDetailAdapter$WalletDetailViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvWalletDetailType = Utils.findRequiredViewAsType(source, R.id.tv_wallet_detail_type, "field 'tvWalletDetailType'", TextView.class);
        target.tvWalletDetailMoney = Utils.findRequiredViewAsType(source, R.id.tv_wallet_detail_money, "field 'tvWalletDetailMoney'", TextView.class);
        target.tvWalletDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_wallet_detail_time, "field 'tvWalletDetailTime'", TextView.class);
        // The memo field is bound to id tv_wallet_detail_beizhu. Field and id names differ, so
        // renaming either one means changing this lookup and the @BindView on the holder.
        target.tvWalletDetailMemo = Utils.findRequiredViewAsType(source, R.id.tv_wallet_detail_beizhu, "field 'tvWalletDetailMemo'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Throws if unbind is called again after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvWalletDetailType = null;
        target.tvWalletDetailMoney = null;
        target.tvWalletDetailTime = null;
        target.tvWalletDetailMemo = null;

        // Clearing the reference marks this binding as used and releases the holder.
        this.target = null;
    }
}
