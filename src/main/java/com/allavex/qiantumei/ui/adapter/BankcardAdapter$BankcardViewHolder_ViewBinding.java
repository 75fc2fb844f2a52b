/*
 * Looks up seven views of a bank-card row and assigns them to the holder's fields. Three show a
 * saved card (logo, name, detail), one is the select mark, and three form the add-card entry.
 * unbind nulls all seven and may run only once.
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

public class BankcardAdapter$BankcardViewHolder_ViewBinding<T extends BankcardAdapter.BankcardViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public BankcardAdapter$BankcardViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if its id is absent from the row or the view has another type, so the
        // row layout must keep all seven ids.
        target.ivBankCardLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_card_logo, "field 'ivBankCardLogo'", ImageView.class);
        target.ivAddBankCard = Utils.findRequiredViewAsType(source, R.id.iv_add_bank_card, "field 'ivAddBankCard'", ImageView.class);
        target.tvBankCardName = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_name, "field 'tvBankCardName'", TextView.class);
        target.tvBankCardDetail = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_detail, "field 'tvBankCardDetail'", TextView.class);
        target.ivSelectBankCard = Utils.findRequiredViewAsType(source, R.id.iv_select_bank_card, "field 'ivSelectBankCard'", ImageView.class);
        target.ivAddMore = Utils.findRequiredViewAsType(source, R.id.iv_add_more, "field 'ivAddMore'", ImageView.class);
        target.tvAddBankCard = Utils.findRequiredViewAsType(source, R.id.tv_add_bank_card, "field 'tvAddBankCard'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBankCardLogo = null;
        target.ivAddBankCard = null;
        target.tvBankCardName = null;
        target.tvBankCardDetail = null;
        target.ivSelectBankCard = null;
        target.ivAddMore = null;
        target.tvAddBankCard = null;

        // Clearing target marks this binding as used and releases the holder.
        this.target = null;
    }
}
