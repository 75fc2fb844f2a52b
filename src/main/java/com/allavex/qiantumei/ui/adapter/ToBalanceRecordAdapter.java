/*
 * Lists balance-record entries, one ToBalanceBean.ContentBean per row, showing each entry's amount
 * and creation date. Rows get no click handling here.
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
import com.allavex.qiantumei.net.bean.ToBalanceBean;
import com.allavex.qiantumei.utils.Helper;

public class ToBalanceRecordAdapter extends SimpleRecAdapter<ToBalanceBean.ContentBean, ToBalanceRecordAdapter.RecordViewHolder> {

    public ToBalanceRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public RecordViewHolder newViewHolder(View itemView) {
        return new RecordViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.to_balance_record_item;
    }

    @Override
    public void onBindViewHolder(RecordViewHolder holder, int position) {
        // A null entry leaves the recycled row's previous texts in place.
        ToBalanceBean.ContentBean toBalanceBean = data.get(position);
        if (toBalanceBean != null) {
            // The total is stored in hundredths, so 12345 shows as 123.45 followed by the fixed
            // suffix, and 12300 shows as 123.0.
            holder.tvRecordMoney.setText(String.valueOf((double) toBalanceBean.getTotal() / 100) + "元");
            // The date text is whatever Helper.transferLongToDate returns for the pattern
            // yyyy-MM-dd and the entry's createTime.
            holder.tvRecordTime.setText(Helper.transferLongToDate("yyyy-MM-dd", toBalanceBean.getCreateTime()));
        }
    }

    public class RecordViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_record_money)
        TextView tvRecordMoney;
        @BindView(R.id.tv_record_state)
        TextView tvRecordState;
        @BindView(R.id.tv_record_time)
        TextView tvRecordTime;

        public RecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
