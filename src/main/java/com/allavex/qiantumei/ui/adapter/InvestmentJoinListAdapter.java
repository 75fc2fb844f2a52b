/*
 * Fills one card per subscription record from the base adapter's data list and reports a tap on
 * the whole card, with the record as the item. The count gets a 个 suffix, and the amount gets a ¥
 * prefix after being divided by 100. createTime goes through Helper.transferLongToDate with a
 * year-month-day pattern.
 */
package com.allavex.qiantumei.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.net.bean.InvestmentListBean;
import com.allavex.qiantumei.utils.Helper;

/**
 * The subscriptions joined, one card each: subscriber, number bought, amount paid and date. A tap
 * on a card reports tag 0.
 */
public class InvestmentJoinListAdapter extends SimpleRecAdapter<InvestmentListBean.ContentBean, InvestmentJoinListAdapter.InvestmentViewHolder> {

    public InvestmentJoinListAdapter(Context context) {
        super(context);
    }

    @Override
    public InvestmentViewHolder newViewHolder(View itemView) {
        return new InvestmentViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.investment_join_list_item;
    }

    @Override
    public void onBindViewHolder(final InvestmentViewHolder holder, final int position) {
        final InvestmentListBean.ContentBean bean = data.get(position);
        // A null entry skips binding, so the row keeps whatever it showed last.
        if (bean != null) {
            holder.tvJoinName.setText(bean.getName());
            // The count is joined as text, so a stock number of 3 shows as 3个.
            holder.tvJoinNum.setText(bean.getStockNum() + "个");
            // payMoney is in fen, like the other investment screens show it.
            holder.tvJoinMoney.setText("¥" + bean.getPayMoney() / 100);
            // The pattern gives a four-digit year, then month and day, joined by hyphens, with no
            // time of day.
            holder.tvJoinTime.setText(Helper.transferLongToDate("yyyy-MM-dd", bean.getCreateTime()));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getRecItemClick() != null) {
                        // The bean passed here is the one read when the row was bound.
                        getRecItemClick().onItemClick(position, bean, 0, holder);
                    }
                }
            });
        }
    }

    public class InvestmentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_join_name)
        TextView tvJoinName;
        @BindView(R.id.tv_join_num)
        TextView tvJoinNum;
        @BindView(R.id.tv_join_money)
        TextView tvJoinMoney;
        @BindView(R.id.tv_join_time)
        TextView tvJoinTime;

        public InvestmentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
