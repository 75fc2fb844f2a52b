/*
 * Shows the goods of an order being confirmed, one row per GoodsVosBean with picture, name, count,
 * price and specification. The base adapter holds the data list. This class supplies the row
 * layout, creates holders bound by ButterKnife, and fills each row in onBindViewHolder. It
 * attaches no click handling to its rows.
 */
package com.allavex.qiantumei.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.bumptech.glide.Glide;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.net.bean.AddOrderByShopBean;

public class ConfirmOrderAdapter extends SimpleRecAdapter<AddOrderByShopBean.GoodsVosBean, ConfirmOrderAdapter.OrderViewHolder> {
    public ConfirmOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public OrderViewHolder newViewHolder(View itemView) {
        return new OrderViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.confrim_order_item;
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        AddOrderByShopBean.GoodsVosBean bean = data.get(position);
        if (bean != null) {
            // Glide loads the picture from the bean's pic value into the row image, with the
            // request tied to this adapter's context.
            Glide.with(context).load(bean.getPic()).into(holder.ivConfirmGoodPic);
            holder.tvConfirmGoodName.setText(bean.getGoodsName());
            holder.tvConfirmGoodNum.setText("x" + bean.getGoodsNum());
            // Dividing by 100.0 gives a decimal result, e.g. a price of 1999 shows as ¥19.99.
            holder.tvConfirmGoodPrice.setText("¥" + bean.getGoodsPrice() / 100.0);
            holder.tvConfirmGoodProfile.setText(bean.getSpecificationName());
        }
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_confirm_good_pic)
        ImageView ivConfirmGoodPic;
        @BindView(R.id.tv_confirm_good_name)
        TextView tvConfirmGoodName;
        @BindView(R.id.tv_confirm_good_profile)
        TextView tvConfirmGoodProfile;
        @BindView(R.id.tv_confirm_good_price)
        TextView tvConfirmGoodPrice;
        @BindView(R.id.tv_confirm_good_num)
        TextView tvConfirmGoodNum;
        @BindView(R.id.ll_confirm_good_info)
        LinearLayout llConfirmGoodInfo;

        public OrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
