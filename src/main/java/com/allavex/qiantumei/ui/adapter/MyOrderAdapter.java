/*
 * Shows a list of orders, each row with an optional rebate, time, status text, a nested list of
 * goods, a count and price summary, and two action icons. The icons' images and callbacks are
 * chosen from the order's type string. A tap on the row or on any goods row goes to the adapter's
 * item callback with tag 0. A tap on an action icon goes to the OrderItemListener set through
 * OnclickItem and is dropped while none is set. Money values held as integer hundredths are
 * divided by 100.0 for display. The holder binds its views with ButterKnife and spaces the goods
 * rows.
 */
package com.allavex.qiantumei.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.net.bean.OrderBean;
import com.allavex.qiantumei.widget.ShowAllRecyclerView;

public class MyOrderAdapter extends SimpleRecAdapter<OrderBean.ContentBean, MyOrderAdapter.MyOrderViewHolder> {

    /**
     * Receives the action-icon taps of a row. Each method gets the order's getId(). The pay
     * callback also gets the total in hundredths and the type string.
     */
    public interface OrderItemListener {
        void onOrderClickCancel(int orderId);

        void onOrderClickPay(int orderId, int price, String type);

        void onOrderClickLogistics(int orderId);

        void onOrderClickDelete(int orderId);

        void onOrderClickReceiver(int orderId);

        void onOrderClickEvaluate(int orderId);
    }

    /**
     * Null until OnclickItem is called. Each click handler reads it at tap time, so a listener set
     * after binding still receives taps from rows already shown.
     */
    private OrderItemListener orderItemListener;

    /**
     * Replaces any earlier listener. Passing null makes action-icon taps do nothing.
     */
    public void OnclickItem(OrderItemListener orderItemListener) {
        this.orderItemListener = orderItemListener;
    }

    public MyOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public MyOrderViewHolder newViewHolder(View itemView) {
        return new MyOrderViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        // Inflated for every row; it must contain all the ids the holder binds.
        return R.layout.my_order_item;
    }

    @Override
    public void onBindViewHolder(final MyOrderViewHolder holder, final int position) {
        // A null entry skips all binding, so a reused holder keeps what its previous row
        // displayed.
        final OrderBean.ContentBean bean = data.get(position);
        if (bean != null) {
            // A rebate of 0 hides the label. Otherwise the value is shown in units, e.g. 1250
            // becomes 12.5 in the label text.
            if (bean.getRebate() == 0) {
                holder.tvOrderRebate.setVisibility(View.GONE);
            } else {
                holder.tvOrderRebate.setVisibility(View.VISIBLE);
                holder.tvOrderRebate.setText("返利" + (bean.getRebate() / 100.0) + "元");
            }
            // The listener keeps the position and bean from this bind and reports them with tag 0.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getRecItemClick().onItemClick(position, bean, 0, holder);
                }
            });
            // A fresh layout manager and goods adapter are made on every bind, so a reused holder
            // never shows goods from the order it held before.
            holder.rvMyGood.setLayoutManager(new LinearLayoutManager(context));
            final OrderGoodAdapter adapter = new OrderGoodAdapter(context);
            holder.rvMyGood.setAdapter(adapter);
            // getGoodsList() must not be null, because the summary below calls size() on the same
            // list.
            adapter.setData(bean.getGoodsList());
            adapter.setRecItemClick(new RecyclerItemCallback<OrderBean.ContentBean.GoodsListBean, OrderGoodAdapter.OrderViewHolder>() {
                @Override
                public void onItemClick(int goodsPosition, OrderBean.ContentBean.GoodsListBean model, int tag, OrderGoodAdapter.OrderViewHolder orderHolder) {
                    super.onItemClick(goodsPosition, model, tag, orderHolder);
                    // A tap on a goods row is reported through the outer callback with this
                    // order's bean, position and holder and tag 0.
                    getRecItemClick().onItemClick(position, bean, 0, holder);
                }
            });
            // Time and status are shown as the bean supplies them, with no formatting here.
            holder.tvMyOrderTime.setText(bean.getTimeString());
            holder.tvMyOrderStatus.setText(bean.getTypeStr());
            // Example: 3 goods, total 12900 and postage 1000 give "共3件商品 合计: ¥129.0(含运费10.0)元".
            holder.tvTotal.setText("共" + bean.getGoodsList().size() + "件商品" + " 合计: ¥" + (bean.getTotal() / 100.0) + "(含运费" + (bean.getPostage() / 100.0) + ")元");

            // getType() must be non-null. A type matching none of the branches leaves the action
            // area, icons and their listeners as the previous row on this holder set them.
            if (bean.getType().equals("Create")) {
                holder.rlOrder.setVisibility(View.VISIBLE);
                // The operate icon is made visible again here because the Close and Complete
                // branches hide it on holders that are reused.
                holder.ivOrderOperate.setVisibility(View.VISIBLE);
                holder.ivOrderOperate.setImageResource(R.mipmap.cancel);
                holder.ivOrderStatus.setImageResource(R.mipmap.payment);
                holder.ivOrderOperate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (orderItemListener != null) {
                            orderItemListener.onOrderClickCancel(bean.getId());
                        }
                    }
                });
                holder.ivOrderStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (orderItemListener != null) {
                            // Pay passes the total in hundredths, not the displayed value with
                            // decimals.
                            orderItemListener.onOrderClickPay(bean.getId(), bean.getTotal(), bean.getType());
                        }
                    }
                });
            } else if (bean.getType().equals("Pay")) {
                // Paid orders show no action area, so neither icon can be tapped.
                holder.rlOrder.setVisibility(View.GONE);
            } else if (bean.getType().equals("Deliver")) {
                // In the deliver state, the operate icon opens logistics and the status icon
                // confirms receipt.
                holder.rlOrder.setVisibility(View.VISIBLE);
                holder.ivOrderOperate.setVisibility(View.VISIBLE);
                holder.ivOrderOperate.setImageResource(R.mipmap.logistics);
                holder.ivOrderStatus.setImageResource(R.mipmap.harvest);
                holder.ivOrderOperate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (orderItemListener != null) {
                            orderItemListener.onOrderClickLogistics(bean.getId());
                        }
                    }
                });
                holder.ivOrderStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (orderItemListener != null) {
                            orderItemListener.onOrderClickReceiver(bean.getId());
                        }
                    }
                });
            } else if (bean.getType().equals("Receive")) {
                // In the receive state, the operate icon deletes the order and the status icon
                // opens evaluation.
                holder.rlOrder.setVisibility(View.VISIBLE);
                holder.ivOrderOperate.setVisibility(View.VISIBLE);
                holder.ivOrderOperate.setImageResource(R.mipmap.delete);
                holder.ivOrderStatus.setImageResource(R.mipmap.evaluate);
                holder.ivOrderOperate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (orderItemListener != null) {
                            orderItemListener.onOrderClickDelete(bean.getId());
                        }
                    }
                });
                holder.ivOrderStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (orderItemListener != null) {
                            orderItemListener.onOrderClickEvaluate(bean.getId());
                        }
                    }
                });
            } else if (bean.getType().equals("Close")) {
                // Closed orders offer only delete, placed on the status icon while the operate
                // icon is hidden.
                holder.rlOrder.setVisibility(View.VISIBLE);
                holder.ivOrderOperate.setVisibility(View.GONE);
                holder.ivOrderStatus.setImageResource(R.mipmap.delete);
                holder.ivOrderStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (orderItemListener != null) {
                            orderItemListener.onOrderClickDelete(bean.getId());
                        }
                    }
                });
            } else if (bean.getType().equals("Complete")) {
                // Complete is handled exactly like Close: delete on the status icon only.
                holder.rlOrder.setVisibility(View.VISIBLE);
                holder.ivOrderOperate.setVisibility(View.GONE);
                holder.ivOrderStatus.setImageResource(R.mipmap.delete);
                holder.ivOrderStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (orderItemListener != null) {
                            orderItemListener.onOrderClickDelete(bean.getId());
                        }
                    }
                });
            }
        }
    }

    /**
     * This is an inner, non-static class, so each holder keeps a reference to its adapter.
     */
    public class MyOrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_my_order_time)
        TextView tvMyOrderTime;
        @BindView(R.id.tv_my_order_status)
        TextView tvMyOrderStatus;
        @BindView(R.id.iv_order_status)
        ImageView ivOrderStatus;
        @BindView(R.id.iv_order_operate)
        ImageView ivOrderOperate;
        @BindView(R.id.rv_my_good)
        ShowAllRecyclerView rvMyGood;
        @BindView(R.id.tv_total)
        TextView tvTotal;
        @BindView(R.id.rl_order)
        RelativeLayout rlOrder;
        @BindView(R.id.tv_order_rebate)
        TextView tvOrderRebate;

        public MyOrderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The decoration is added once per holder in the constructor, not in onBindViewHolder,
            // so offsets do not pile up when the holder is reused. Every goods row except position
            // 0 gets a 6-pixel top gap.
            rvMyGood.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    if (parent.getChildLayoutPosition(view) != 0) {
                        outRect.top = 6;
                    }
                }
            });
        }
    }
}
