/*
 * Lists commission records as wallet-detail rows. For each record, the commission type string
 * picks a type label, a memo string resource and which amount to show. Total is shown for the
 * rebate and superior types, proxy money for the recruitment types, and the amount is divided by
 * 100 for display. The creation time is written as a date on every record. The adapter plugs into
 * SimpleRecAdapter through its layout id and holder factory.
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
import com.allavex.qiantumei.net.bean.AgentDetailBean;
import com.allavex.qiantumei.utils.Helper;

public class AgentDetailAdapter extends SimpleRecAdapter<AgentDetailBean.ContentBean, AgentDetailAdapter.WalletDetailViewHolder> {

    public AgentDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public WalletDetailViewHolder newViewHolder(View itemView) {
        return new WalletDetailViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wallet_detail_item;
    }

    @Override
    public void onBindViewHolder(WalletDetailViewHolder holder, int position) {
        AgentDetailBean.ContentBean bean = data.get(position);
        if (bean != null) {
            // A switch on a String compares with equals, so matching is case-sensitive, and a null
            // commission type throws NullPointerException before any case is tried.
            switch (bean.getCommissionType()) {
                case "Rebate":
                    holder.tvWalletDetailMemo.setText(R.string.text_self_make_money);
                    holder.tvWalletDetailType.setText("返利收入");
                    // Dividing by 100.0 gives a double: a total of 1250 shows as 12.5 and a total
                    // of 100 shows as 1.0, with no fixed two decimals.
                    holder.tvWalletDetailMoney.setText(String.valueOf(bean.getTotal() / 100.0));
                    break;
                // Superior and SupSuperior produce identical rows.
                case "Superior":
                    holder.tvWalletDetailMemo.setText(R.string.text_self_make_money);
                    holder.tvWalletDetailType.setText("佣金收入");
                    holder.tvWalletDetailMoney.setText(String.valueOf(bean.getTotal() / 100.0));
                    break;
                case "SupSuperior":
                    holder.tvWalletDetailMemo.setText(R.string.text_self_make_money);
                    holder.tvWalletDetailType.setText("佣金收入");
                    holder.tvWalletDetailMoney.setText(String.valueOf(bean.getTotal() / 100.0));
                    break;
                // Recruitment types show proxy money rather than total. The N variants, NextNProxy
                // and NextNParner, use the text_next_make_money memo instead of
                // text_self_make_money.
                case "NextProxy":
                    holder.tvWalletDetailMemo.setText(R.string.text_self_make_money);
                    holder.tvWalletDetailType.setText("招收代理收入");
                    holder.tvWalletDetailMoney.setText(String.valueOf(bean.getProxyMoney() / 100.0));
                    break;
                case "NextNProxy":
                    holder.tvWalletDetailMemo.setText(R.string.text_next_make_money);
                    holder.tvWalletDetailType.setText("招收代理收入");
                    holder.tvWalletDetailMoney.setText(String.valueOf(bean.getProxyMoney() / 100.0));
                    break;
                case "NextParner":
                    holder.tvWalletDetailMemo.setText(R.string.text_self_make_money);
                    holder.tvWalletDetailType.setText("招收合伙人收入");
                    holder.tvWalletDetailMoney.setText(String.valueOf(bean.getProxyMoney() / 100.0));
                    break;
                case "NextNParner":
                    holder.tvWalletDetailMemo.setText(R.string.text_next_make_money);
                    holder.tvWalletDetailType.setText("招收合伙人收入");
                    holder.tvWalletDetailMoney.setText(String.valueOf(bean.getProxyMoney() / 100.0));
                    break;
                case "NextNParner = ['Rebate', 'Superior', 'SupSuperior', 'NextProxy', 'NextNProxy', 'NextParner', 'NextNParner']":
                    holder.tvWalletDetailType.setText("招收合伙人收入");
                    holder.tvWalletDetailMoney.setText(String.valueOf(bean.getProxyMoney() / 100.0));
                    break;
                // Any other type sets none of the three text views, so they keep whatever the
                // recycled row last showed.
                default:
                    break;
            }
            // The creation time is passed as a Long with the yyyy-MM-dd pattern. It runs for every
            // non-null record, matched type or not.
            holder.tvWalletDetailTime.setText(Helper.transferLongToDate("yyyy-MM-dd", Long.valueOf(bean.getCreateTime())));
        }
    }

    /**
     * ButterKnife.bind fills these four text views through the matching _ViewBinding class.
     */
    public class WalletDetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_wallet_detail_type)
        TextView tvWalletDetailType;
        @BindView(R.id.tv_wallet_detail_money)
        TextView tvWalletDetailMoney;
        @BindView(R.id.tv_wallet_detail_time)
        TextView tvWalletDetailTime;
        @BindView(R.id.tv_wallet_detail_beizhu)
        TextView tvWalletDetailMemo;

        public WalletDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
