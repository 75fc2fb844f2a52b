/*
 * Shows income and expense records as a list, one row per InOutDetailBean.ContentBean with its
 * amount, name and creation date. getLayoutId names the row layout, newViewHolder wraps a row view
 * in a holder whose fields ButterKnife fills, and onBindViewHolder copies one record into those
 * fields.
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
import com.allavex.qiantumei.net.bean.InOutDetailBean;
import com.allavex.qiantumei.utils.Helper;

public class WalletDetailAdapter extends SimpleRecAdapter<InOutDetailBean.ContentBean,WalletDetailAdapter.WalletDetailViewHolder> {

    public WalletDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public WalletDetailViewHolder newViewHolder(View view) {
        return new WalletDetailViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wallet_detail_item;
    }

    @Override
    public void onBindViewHolder(WalletDetailViewHolder holder, int position) {
        // A null entry skips all setters, so a recycled row keeps whatever text it showed for its
        // earlier item.
        InOutDetailBean.ContentBean contentBean = data.get(position);
        // The amount is divided by 100.0, not 100, so the fraction survives: a total of 1250 shows
        // as 12.5 and 1200 as 12.0, with no fixed two decimals.
        if(contentBean!=null){
            //这里是单位是分，需要换成元，除以100
            holder.tvWalletDetailMoney.setText(String.valueOf(contentBean.getTotal()/100.0));
            holder.tvWalletDetailType.setText(contentBean.getName());
            // The remark line is hidden on every bound row.
            holder.tvWalletDetailBeizhu.setVisibility(View.GONE);
            // If createTime is a string it must hold only digits, since Long.valueOf throws
            // NumberFormatException otherwise.
            holder.tvWalletDetailTime.setText(Helper.transferLongToDate("yyyy-MM-dd",Long.valueOf(contentBean.getCreateTime())));
        }
    }

    /**
     * The constructor's ButterKnife.bind fills the annotated fields from the row view, so they are
     * set before onBindViewHolder touches them.
     */
    public class WalletDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_wallet_detail_type)
        TextView tvWalletDetailType;
        @BindView(R.id.tv_wallet_detail_beizhu)
        TextView tvWalletDetailBeizhu;
        @BindView(R.id.tv_wallet_detail_money)
        TextView tvWalletDetailMoney;
        @BindView(R.id.tv_wallet_detail_time)
        TextView tvWalletDetailTime;

        public WalletDetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
