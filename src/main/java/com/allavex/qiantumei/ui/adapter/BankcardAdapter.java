/*
 * Shows a user's bank cards and an add-card entry, with a multi-select delete mode. Each
 * BankcardBean carries three flags: bank (a card or the add entry), delete (selection enabled) and
 * select. onBindViewHolder turns these flags into which views are visible and which click, if any,
 * is forwarded. The helper methods flip flags across the shared data list, collect selected ids or
 * remove selected items, and each ends with notifyDataSetChanged so every row rebinds.
 * updateDeleteUi removes selected items, so their ids must be read with getBankCardArray before it
 * runs.
 */
package com.allavex.qiantumei.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.net.bean.BankcardBean;

import java.util.ArrayList;
import java.util.List;

public class BankcardAdapter extends SimpleRecAdapter<BankcardBean, BankcardAdapter.BankcardViewHolder> {

    public BankcardAdapter(Context context) {
        super(context);
    }

    @Override
    public BankcardViewHolder newViewHolder(View itemView) {
        return new BankcardViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.bank_card_item;
    }

    @Override
    public void onBindViewHolder(BankcardViewHolder holder, int position) {
        BankcardBean bean = data.get(position);
        if (bean != null){
            if (bean.isBank()){
                // In delete mode a card shows its select mark, and the mark image follows
                // isSelect.
                if (bean.isDelete()){
                    holder.ivBankCardLogo.setVisibility(View.VISIBLE);
                    holder.tvBankCardName.setVisibility(View.VISIBLE);
                    holder.tvBankCardDetail.setVisibility(View.VISIBLE);
                    holder.ivSelectBankCard.setVisibility(View.VISIBLE);
                    holder.ivAddBankCard.setVisibility(View.GONE);
                    holder.tvAddBankCard.setVisibility(View.GONE);
                    holder.ivAddMore.setVisibility(View.GONE);
                    // The listener keeps the position and bean of this bind. Every helper ends in
                    // a full rebind, so after a removal the stored values are replaced.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // getRecItemClick is read at click time. Code 0 marks a tap on a card
                            // in delete mode, and code 1 below marks a tap on the add entry.
                            getRecItemClick().onItemClick(position, bean, 0, holder);
                        }
                    });
                    if (bean.isSelect()){
                        holder.ivSelectBankCard.setImageResource(R.mipmap.shopcar_choose_yes);
                    }
                    else {
                        holder.ivSelectBankCard.setImageResource(R.mipmap.shopcar_choose_no);
                    }
                }
                else {
                    holder.ivBankCardLogo.setVisibility(View.VISIBLE);
                    holder.tvBankCardName.setVisibility(View.VISIBLE);
                    holder.tvBankCardDetail.setVisibility(View.VISIBLE);
                    holder.ivSelectBankCard.setVisibility(View.GONE);
                    holder.ivAddBankCard.setVisibility(View.GONE);
                    holder.tvAddBankCard.setVisibility(View.GONE);
                    holder.ivAddMore.setVisibility(View.GONE);
                    // Outside delete mode the listener is removed; without this, a recycled row
                    // would keep forwarding taps from its previous binding.
                    holder.itemView.setOnClickListener(null);
                }
            }
            else {
                // A non-bank item is the add entry: card views hidden, add views shown, and taps
                // forwarded with code 1 whatever its delete flag.
                holder.ivBankCardLogo.setVisibility(View.GONE);
                holder.tvBankCardName.setVisibility(View.GONE);
                holder.tvBankCardDetail.setVisibility(View.GONE);
                holder.ivSelectBankCard.setVisibility(View.GONE);
                holder.ivAddBankCard.setVisibility(View.VISIBLE);
                holder.tvAddBankCard.setVisibility(View.VISIBLE);
                holder.ivAddMore.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getRecItemClick().onItemClick(position, bean, 1, holder);
                    }
                });
            }
        }
    }

    /**
     * Toggles select on every item whose id matches. For example, an unselected item with id 7
     * becomes selected on deleteSelect(7) and unselected again on the next call. If ids repeat,
     * each copy flips.
     */
    public void deleteSelect(int id) {
        for (int i = 0; i < data.size(); i++) {
          if (id == data.get(i).getId()){
              if (data.get(i).isSelect()){
                  data.get(i).setSelect(false);
              }
              else {
                  data.get(i).setSelect(true);
              }
          }
        }
        notifyDataSetChanged();
    }

    /**
     * Ends delete mode on every item but keeps select flags; updateCancelUi is what clears those.
     */
    public void cancelDeletePre() {
        for (int i = 0; i < data.size(); i++){
            data.get(i).setDelete(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Unselects every item without leaving delete mode.
     */
    public void updateCancelUi() {
        for (int i = 0; i < data.size(); i++){
           if (data.get(i).isSelect()){
               data.get(i).setSelect(false);
           }
        }
        notifyDataSetChanged();
    }

    /**
     * Turns on delete mode for every item, including the add entry, whose binding ignores the
     * flag.
     */
    public void deletePre() {
        for (int i = 0; i < data.size(); i++){
            data.get(i).setDelete(true);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns ids in list order. For example, items with ids 3, 5 and 8, where 3 and 8 are
     * selected, give [3, 8]. With nothing selected it returns an empty list.
     */
    public List<Integer> getBankCardArray() {
        List<Integer> idList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelect()){
                idList.add(data.get(i).getId());
            }
        }
        return idList;
    }

    /**
     * Removes selected items from the shared list in place. For example, with size 4 and indices 1
     * and 2 selected: index 3 is kept, 2 removed, 1 removed, 0 kept.
     */
    public void updateDeleteUi() {
        // iterate backwards so removals don't skip the following item
        for (int i = data.size() - 1; i >= 0; i--) {
            if (data.get(i).isSelect()){
                data.remove(i);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind fills these seven views through the matching _ViewBinding class. Which ones
     * are visible is decided per row in onBindViewHolder.
     */
    public class BankcardViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_bank_card_logo)
        ImageView ivBankCardLogo;
        @BindView(R.id.iv_add_bank_card)
        ImageView ivAddBankCard;
        @BindView(R.id.tv_bank_card_name)
        TextView tvBankCardName;
        @BindView(R.id.tv_bank_card_detail)
        TextView tvBankCardDetail;
        @BindView(R.id.iv_select_bank_card)
        ImageView ivSelectBankCard;
        @BindView(R.id.iv_add_more)
        ImageView ivAddMore;
        @BindView(R.id.tv_add_bank_card)
        TextView tvAddBankCard;


        public BankcardViewHolder(View itemView) {
            super(itemView);
           ButterKnife.bind(this, itemView);
        }
    }
}
