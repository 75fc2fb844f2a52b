/*
 * Lists payment types, each row showing the type name with its icon on the left and a check mark
 * when the type is chosen. Selection lives in each PaymentTypeBean's choose flag: choseUpdate sets
 * it for one position, clears it for every other and redraws the list. A row tap only reports the
 * position and bean to the base adapter's item-click listener and changes no flag itself.
 */
package com.allavex.qiantumei.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.net.bean.PaymentTypeBean;

public class WalletDetailTypeAdapter extends SimpleRecAdapter<PaymentTypeBean,WalletDetailTypeAdapter.WalletDetailViewHolder> {



    public WalletDetailTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public WalletDetailViewHolder newViewHolder(View view) {
        return new WalletDetailViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wallet_detail_popup_item;
    }

    @Override
    public void onBindViewHolder(final WalletDetailViewHolder holder, final int position) {
        final PaymentTypeBean bean = data.get(position);
        if(bean!=null){
            holder.tvWalletDetailType.setText(bean.getPayType());
            Drawable drawable = getDrawable(bean.getResId());
            // setCompoundDrawables draws nothing for a drawable without bounds, so they are set
            // here to its minimum width and height.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            holder.tvWalletDetailType.setCompoundDrawables(drawable,null,null,null);
            // The padding is in pixels and is the gap between icon and text.
            holder.tvWalletDetailType.setCompoundDrawablePadding(10);
            // Both branches set visibility so a recycled row never keeps the check mark of an
            // earlier item.
            if(bean.isChoose()){
                holder.ivChooseWalletDetail.setVisibility(View.VISIBLE);
            }else{
                holder.ivChooseWalletDetail.setVisibility(View.GONE);
            }

            // The position and bean captured here are those of this bind; moving the mark after a
            // tap is left to choseUpdate.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getRecItemClick().onItemClick(position,bean,0,holder);
                }
            });
        }
    }

    public class WalletDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_wallet_detail_type)
        TextView tvWalletDetailType;
        @BindView(R.id.iv_choose_wallet_detail)
        ImageView ivChooseWalletDetail;

        public WalletDetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Leaves exactly one item chosen: with position 2 in a list of four, items 0, 1 and 3 are
     * cleared and item 2 is set, while a position outside 0 to size-1 clears them all.
     */
    public void choseUpdate(int position) {
        for (int i = 0; i < data.size(); i++) {
            if(i==position){
                data.get(i).setChoose(true);
            }else{
                data.get(i).setChoose(false);
            }
        }
        // A full refresh redraws every row, since both the old and the new chosen rows change
        // their mark.
        notifyDataSetChanged();
    }
}
