/*
 * Shows a list of purchase records, one row per ContentBean, with a count, a date and an amount.
 * SimpleRecAdapter holds the data list and the item-click hook. This class gives it the row layout
 * and a holder factory, and onBindViewHolder fills each row and forwards taps to the registered
 * item-click callback.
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

public class BuyHistoryAdapter extends SimpleRecAdapter<InvestmentListBean.ContentBean,BuyHistoryAdapter.BuyHistoryViewHolder> {

    public BuyHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public BuyHistoryViewHolder newViewHolder(View itemView) {
        return new BuyHistoryViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.buy_history_item;
    }

    @Override
    public void onBindViewHolder(BuyHistoryViewHolder holder, int position) {
        final InvestmentListBean.ContentBean bean = data.get(position);
        if (bean != null) {
            holder.tvBuyNum.setText(bean.getStockNum() + "个");
            // The creation time is turned into a Long and passed to Helper with a year-month-day
            // pattern, so only the date part is shown.
            holder.tvBuyTime.setText(Helper.transferLongToDate("yyyy-MM-dd", Long.valueOf(bean.getCreateTime())));
            // The pay amount is divided by 100 before display, e.g. 12300 shows as ¥123.
            holder.tvBuyMoney.setText("¥" + bean.getPayMoney()/100);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Code 0 is the only action code this adapter sends; the listener gets the row
                    // position, its bean and the holder.
                    getRecItemClick().onItemClick(position, bean, 0, holder);
                }
            });
        }
    }

    public class BuyHistoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_buy_num)
        TextView tvBuyNum;
        @BindView(R.id.tv_buy_time)
        TextView tvBuyTime;
        @BindView(R.id.tv_buy_money)
        TextView tvBuyMoney;

        public BuyHistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
