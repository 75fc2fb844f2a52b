/*
 * Shows the withdrawal form. The payee account and the available balance come from the arguments
 * that newInstance packs. The next button sends the typed amount and that same balance string to
 * the presenter's withdraw call. The balance stays as the original string in the arguments and is
 * read again on each click rather than kept in a field.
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
import com.allavex.qiantumei.net.bean.AlipayBindingBean;
import com.allavex.qiantumei.present.WalletWithdrawalsP;
import com.allavex.qiantumei.utils.Helper;

/**
 * 钱包提现
 */
public class WalletWithdrawalsFragment extends BaseFragment<WalletWithdrawalsP> {

    @BindView(R.id.iv_withdrawals_logo)
    ImageView ivWithdrawalsLogo;
    @BindView(R.id.tv_withdrawals_name)
    TextView tvWithdrawalsName;
    @BindView(R.id.tv_withdrawals_account)
    TextView tvWithdrawalsAccount;
    @BindView(R.id.et_withdrawal_money)
    EditText etWithdrawalMoney;
    @BindView(R.id.tv_withdrawals_next)
    TextView tvWithdrawalsNext;
    @BindView(R.id.tv_withdrawals_balance)
    TextView tvWithdrawalsBalance;

    @Override
    public void initData(Bundle savedInstanceState) {
        setBackClick(true);
        setTitleBar(getString(R.string.text_wallet_withdraw));

        AlipayBindingBean bean = (AlipayBindingBean) getArguments().getSerializable("AlipayBindingBean");

        // With no bean, the account view keeps whatever text the layout gives it.
        if (bean != null) {
            tvWithdrawalsAccount.setText(bean.getPayeeAccount());
        }
        // The balance string is shown as passed, with no number formatting.
        tvWithdrawalsBalance.setText("可用余额"+getArguments().getString("balance")+"元");
    }

    public static WalletWithdrawalsFragment newInstance(AlipayBindingBean bean,String balance) {
        Bundle args = new Bundle();
        // The bean is stored as a Serializable; a null bean is allowed and handled in initData.
        args.putSerializable("AlipayBindingBean", bean);
        args.putString("balance",balance);

        WalletWithdrawalsFragment fragment = new WalletWithdrawalsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet_withdrawals;
    }

    @Override
    public WalletWithdrawalsP newP() {
        return new WalletWithdrawalsP();
    }

    @OnClick(R.id.tv_withdrawals_next)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_withdrawals_next:
                Helper.hideSoftInputFromWindow(etWithdrawalMoney);
                // The balance sent with the amount is the same string shown in the balance label.
                getP().withdraw(etWithdrawalMoney.getText().toString(), getArguments().getString("balance"));
                break;

        }
    }
}
