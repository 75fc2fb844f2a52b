/*
 * Shows the goods of one order detail as RecyclerView rows, each inflated from order_detail_item
 * and bound from a GoodsListBean in the inherited data list. onBindViewHolder fills image, name,
 * quantity, price and specification, and wires the service icon. The order type set through
 * setOrderType decides which of two listeners that icon ends up with: the inherited item-click
 * callback, or the onItemListener the caller set, for completed orders.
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
import com.allavex.qiantumei.net.bean.OrderDetailBean;

public class OrderDetailAdapter extends SimpleRecAdapter<OrderDetailBean.GoodsListBean, OrderDetailAdapter.OrderViewHolder> {
    /**
     * Compared with "Complete" on every bind, so it has to be set before the first row is bound.
     */
    private String orderType;
    private onItemListener onItemListener;
    public OrderDetailAdapter(Context ctx) {
        super(ctx);
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * Callback for the service icon on completed orders; receives the bean of the tapped row.
     */
    public interface onItemListener {
        void onServiceClick(OrderDetailBean.GoodsListBean goodsListBean);
    }

    public void setOnItemListener(onItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    public OrderViewHolder newViewHolder(View convertView) {
        return new OrderViewHolder(convertView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_detail_item;
    }

    @Override
    public void onBindViewHolder(final OrderViewHolder holder, final int position) {
        // A null bean leaves the row as it was; nothing below runs for it.
        final OrderDetailBean.GoodsListBean bean = data.get(position);
        if (bean != null) {
            Glide.with(context).load(bean.getPic()).into(holder.ivGood);
            holder.tvGoodName.setText(bean.getGoodsName());
            holder.tvGoodNum.setText("x"+bean.getGoodsNum());
            // Price is held in hundredths: 1999 shows as ¥19.99, and 1900 as ¥19.0, since the
            // double is concatenated without fixed decimals.
            holder.tvGoodPrice.setText("¥"+bean.getGoodsPrice() / 100.0);
            holder.tvGoodProfile.setText(bean.getSpecificationName());
            // Default tap on the service icon goes to the inherited item-click callback, with 1 as
            // the third argument.
            holder.ivOrderService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getRecItemClick().onItemClick(position, bean, 1, holder);
                }
            });
            // For completed orders the icon is made visible with the service image and the
            // listener set above is replaced, so taps reach onItemListener instead; with none set,
            // the tap does nothing.
            if (orderType.equals("Complete")) {
                holder.ivOrderService.setVisibility(View.VISIBLE);
                holder.ivOrderService.setImageResource(R.mipmap.service);
                holder.ivOrderService.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemListener!=null){
                            onItemListener.onServiceClick(bean);
                        }
                    }
                });
            }
        }
    }

    public class OrderViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_good_profile)
    TextView tvGoodProfile;
    @BindView(R.id.tv_good_num)
    TextView tvGoodNum;
    @BindView(R.id.iv_order_service)
    ImageView ivOrderService;
    @BindView(R.id.ll_good_info)
    LinearLayout llGoodInfo;
    public OrderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this,itemView);
    }
}
}
