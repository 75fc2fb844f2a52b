/*
 * Shows the result of a transfer into the balance: the amount passed in, followed by 元, and a
 * source label that reads commission for type 1 and rebate for any other type. The arguments come
 * from newInstance, which must be used to create it, since initData reads them without null
 * checks; the finish button calls brackFragment.
 */
package com.allavex.qiantumei.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseFragment;
import com.allavex.qiantumei.present.ToBalanceDetailP;

public class ToBalanceDetailFragment extends BaseFragment<ToBalanceDetailP> {


    @BindView(R.id.tv_into_money)
    TextView tvIntoMoney;
    @BindView(R.id.tv_into_finish)
    TextView tvIntoFinish;

    @BindView(R.id.tv_money_from)
    TextView tvMoneyFrom;
    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleBar(getString(R.string.text_into_balance_detail));
        // The double is printed through String.valueOf, so 12.5 shows as 12.5元 and 10 shows as
        // 10.0元.
        tvIntoMoney.setText(String.valueOf(getArguments().getDouble("money"))+"元");
        if (getArguments().getInt("type")==1){
            tvMoneyFrom.setText(getString(R.string.text_commission));
        }else {
            tvMoneyFrom.setText(getString(R.string.text_rebate));
        }
    }

    /**
     * Stores money and type in the arguments bundle; initData relies on both keys.
     */
    public static ToBalanceDetailFragment newInstance(double money,int type) {

        Bundle args = new Bundle();
        args.putDouble("money",money);
        args.putInt("type" ,type);
        ToBalanceDetailFragment fragment = new ToBalanceDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_to_balance_detail;
    }

    @Override
    public ToBalanceDetailP newP() {
        return new ToBalanceDetailP();
    }


    @OnClick(R.id.tv_into_finish)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_into_finish:
                brackFragment();
                break;

        }
    }
}
