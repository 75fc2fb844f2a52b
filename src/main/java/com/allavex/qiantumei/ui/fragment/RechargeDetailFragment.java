/*
 * Shows a recharge summary: newInstance packs the amount and payment method into the fragment
 * arguments, initData reads them back to fill the labels, and the finish view closes the hosting
 * activity. The labels are filled by the binding class before initData uses them.
 */
package com.allavex.qiantumei.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseFragment;
import com.allavex.qiantumei.present.RechargeDetailP;

public class RechargeDetailFragment extends BaseFragment<RechargeDetailP> {

    @BindView(R.id.tv_recharge_way)
    TextView tvRechargeWay;
    @BindView(R.id.tv_recharge_money)
    TextView tvRechargeMoney;
    @BindView(R.id.tv_recharge_finish)
    TextView tvRechargeFinish;


    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleBar(getString(R.string.text_recharge_detail));
        // Arguments are only set by newInstance, so a fragment built any other way has no bundle
        // here.
        Bundle bundle=getArguments();
        // A missing flag reads as false, which shows the WeChat label.
        boolean isAlipay=bundle.getBoolean("isAlipay");
        if (isAlipay){
            tvRechargeWay.setText(getString(R.string.text_alipay));
        }else {
            tvRechargeWay.setText(getString(R.string.text_wechat));
            
        }
        // The amount is shown exactly as passed in, with no formatting.
        tvRechargeMoney.setText(bundle.getString("total"));
    }

    public static RechargeDetailFragment newInstance(String total,boolean isAlipay) {
        Bundle bundle=new Bundle();
        bundle.putString("total",total);
        bundle.putBoolean("isAlipay",isAlipay);
        RechargeDetailFragment fragment=new RechargeDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recharge_detail;
    }

    @Override
    public RechargeDetailP newP() {
        return new RechargeDetailP();
    }


    @OnClick(R.id.tv_recharge_finish)
    public void onViewClicked() {
        // Finishes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }
}
