/*
 * Lets the user move an amount from one earning type into the balance, capped by a limit string
 * passed in at creation. The type argument, set by newInstance, picks the presenter call: 1
 * commission, 2 rebate, any other value agent earnings, and is also passed on to the record
 * screen. Input is checked in dealWith before any presenter call.
 */
package com.allavex.qiantumei.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseFragment;
import com.allavex.qiantumei.present.ToBalanceP;
import com.allavex.qiantumei.utils.Helper;

public class ToBalanceFragment extends BaseFragment<ToBalanceP> {


    @BindView(R.id.tv_to_balance_back)
    ImageView tvToBalanceBack;
    @BindView(R.id.tv_to_balance_record)
    TextView tvToBalanceRecord;
    @BindView(R.id.et_to_balance_money)
    EditText etToBalanceMoney;
    @BindView(R.id.tv_balance_remind)
    TextView tvBalanceRemind;
    @BindView(R.id.tv_to_balance_now)
    TextView tvToBalanceNow;
    /**
     * Maximum amount as the string passed to newInstance; it is parsed as a double on each submit.
     */
    private String moneyLimit;

    @Override
    public void initData(Bundle savedInstanceState) {
        moneyLimit = getArguments().getString("money");
        tvBalanceRemind.setText("本次最多可转入" + moneyLimit + "元");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_to_balance;
    }

    public static ToBalanceFragment newInstance(String commission,int type) {

        Bundle args = new Bundle();
        args.putString("money", commission);
        args.putInt("type", type);
        ToBalanceFragment fragment = new ToBalanceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ToBalanceP newP() {
        return new ToBalanceP();
    }


    @OnClick({R.id.tv_to_balance_back, R.id.tv_to_balance_record, R.id.tv_to_balance_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_to_balance_back:
                getActivity().finish();
                break;
            case R.id.tv_to_balance_record:
                // Opens the record screen for the same type as this screen.
                startFragment(ToBalanceRecordFragment.newInstance(getArguments().getInt("type")));
                break;
            case R.id.tv_to_balance_now:
                // The keyboard is closed before validation so the hint toast is visible.
                Helper.hideSoftInputFromWindow(etToBalanceMoney);
                dealWith();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure: empty, leading ".", zero, then above the
     * limit. With a limit of "50.00", input "60" gives the over-limit message and "50" is
     * accepted.
     */
    private void dealWith() {
        String money = etToBalanceMoney.getText().toString();
        if (money.equals("")) {
            showTs("请输入转入的金额");
        } else if (money.startsWith(".")) {
            showTs("请输入正确的金额");
        } else if (Double.parseDouble(money) == 0) {
            showTs("请输入正确的金额");
        } else if (Double.parseDouble(money) > Double.parseDouble(moneyLimit)) {
            showTs("您输入的金额超过最大限额");
        } else {
            // The type value picks one of three presenter calls, each given the parsed amount and
            // the same type.
            if (getArguments().getInt("type")==1) {
                getP().commissionToBalance(Double.parseDouble(money),getArguments().getInt("type"));
            } else if (getArguments().getInt("type")==2) {
                getP().rebateToBalance(Double.parseDouble(money),getArguments().getInt("type"));
            } else {
                //代理提成
                getP().agentToBalance(Double.parseDouble(money),getArguments().getInt("type"));
            }
        }
    }
}
