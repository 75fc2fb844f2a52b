/*
 * Shows a withdrawal summary. It gives the amount from the "total" argument and an expected
 * arrival time two hours from now, formatted through Helper. The finish button closes the host
 * activity.
 */
package com.allavex.qiantumei.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseFragment;
import com.allavex.qiantumei.present.WithdrawalsDetailP;
import com.allavex.qiantumei.utils.Helper;

import java.util.Calendar;

/**
 * 提现详情
 */
public class WithdrawalsDetailFragment extends BaseFragment<WithdrawalsDetailP> {

    @BindView(R.id.tv_withdraw_state)
    TextView tvWithdrawState;
    @BindView(R.id.tv_withdraw_arrival_time)
    TextView tvWithdrawArrivalTime;
    @BindView(R.id.tv_withdraw_bank_card)
    TextView tvWithdrawBankCard;
    @BindView(R.id.tv_withdraw_money)
    TextView tvWithdrawMoney;
    @BindView(R.id.tv_recharge_finish)
    TextView tvRechargeFinish;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleBar(getString(R.string.text_withdraw_detail));

        String total = getArguments().getString("total");
        // The amount string is shown unparsed after the currency sign.
        tvWithdrawMoney.setText("¥" + total);

        Calendar c = Calendar.getInstance();
        // HOUR is the 12-hour field, and a lenient Calendar carries values past 11 into the next
        // half-day or day. For example, at 11 AM this sets HOUR to 13, which becomes 1 PM.
        c.set(Calendar.HOUR, c.get(Calendar.HOUR) + 2);

        // HH is the 24-hour pattern, so 1 PM prints as 13:00.
        tvWithdrawArrivalTime.setText(Helper.dateToString("yyyy年MM月dd日 HH:mm",c.getTime()));
    }

    public static WithdrawalsDetailFragment newInstance(String total) {
        Bundle args = new Bundle();
        args.putString("total",total);

        WithdrawalsDetailFragment fragment = new WithdrawalsDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdrawals_detail;
    }

    @Override
    public WithdrawalsDetailP newP() {
        return new WithdrawalsDetailP();
    }



    @OnClick(R.id.tv_recharge_finish)
    public void onViewClicked() {
        // Closes the whole host activity, not only this fragment.
        getActivity().finish();
    }
}
