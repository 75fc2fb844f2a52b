/*
 * Lists the goods of one order as RecyclerView rows inflated from my_order_good_item, each bound
 * from a GoodsListBean in the inherited data list. Binding fills image, name, quantity, price and
 * specification. A tap anywhere on the row reports its position and bean to the inherited
 * item-click callback, with 0 as the third argument.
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
import com.allavex.qiantumei.net.bean.OrderBean;

public class OrderGoodAdapter extends SimpleRecAdapter<OrderBean.ContentBean.GoodsListBean, OrderGoodAdapter.OrderViewHolder> {
    public OrderGoodAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public OrderViewHolder newViewHolder(View convertView) {
        return new OrderViewHolder(convertView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_order_good_item;
    }

    @Override
    public void onBindViewHolder(final OrderViewHolder holder, final int position) {
        // A null bean leaves the row as it was, with no click listener set here.
        final OrderBean.ContentBean.GoodsListBean bean = data.get(position);
        if (bean != null) {
            Glide.with(context).load(bean.getPic()).into(holder.ivGood);
            holder.tvGoodName.setText(bean.getGoodsName());
            holder.tvGoodNum.setText("x"+bean.getGoodsNum());
            // Price arrives in hundredths: 2550 shows as ¥25.5, the double being concatenated
            // without fixed decimals.
            holder.tvGoodPrice.setText("¥"+bean.getGoodsPrice() / 100.0);
            holder.tvGoodProfile.setText(bean.getSpecificationName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getRecItemClick().onItemClick(position, bean, 0, holder);
                }
            });
        }
    }

    /**
     * Views are filled by ButterKnife.bind in the constructor, through the matching _ViewBinding
     * class.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_good)
        ImageView ivGood;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_good_num)
        TextView tvGoodNum;
        @BindView(R.id.tv_good_price)
        TextView tvGoodPrice;
        @BindView(R.id.tv_good_profile)
        TextView tvGoodProfile;
        @BindView(R.id.ll_good_info)
        LinearLayout llGoodInfo;
        public OrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
