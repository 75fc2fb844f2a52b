/*
 * Lets the user choose a payment method for a wallet recharge and start a payment for the amount
 * typed in. The choice from ChoosePayWayDialog is kept in isAlipayWay. It sets the icon and text
 * of the method row and picks which presenter call the next button makes. The event bus subscriber
 * only sets payStatus. The move to RechargeDetailFragment happens later, in onStartLazy, which
 * reads the amount from the input field at that moment.
 */
package com.allavex.qiantumei.ui.fragment;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.event.BusProvider;

import com.allavex.qiantumei.Conf;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseFragment;
import com.allavex.qiantumei.event.NotifyUpdateEvent;
import com.allavex.qiantumei.present.WalletRechargeP;
import com.allavex.qiantumei.ui.dialog.ChoosePayWayDialog;

import io.reactivex.functions.Consumer;

/**
 * 钱包充值
 */
public class WalletRechargeFragment extends BaseFragment<WalletRechargeP> {

    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.iv_recharge_logo)
    ImageView ivRechargeLogo;
    @BindView(R.id.tv_recharge_name)
    TextView tvRechargeName;
    @BindView(R.id.iv_recharge_more)
    ImageView ivRechargeMore;
    @BindView(R.id.et_recharge_money)
    EditText etRechargeMoney;
    @BindView(R.id.tv_recharge_next)
    TextView tvRechargeNext;
    @BindView(R.id.rl_recharge)
    RelativeLayout rlRecharge;


    /**
     * true：支付宝支付
     * false：微信支付
     */
    private boolean isAlipayWay = true;

    /**
     * 1：支付成功
     */
    private int payStatus;

    @Override
    public void initData(Bundle savedInstanceState) {
        setBackClick(true);
        setTitleBar(getString(R.string.text_wallet_recharge));

        // The listener changes only this fragment's state and views; cancelling leaves the current
        // choice and row unchanged.
        ChoosePayWayDialog.OnclickItem(new ChoosePayWayDialog.ItemListener() {
            @Override
            public void onPayWayClick(boolean isAlipayItem) {
                isAlipayWay = isAlipayItem;
                if (isAlipayItem) {
                    ivRechargeLogo.setImageResource(R.mipmap.pay_airplay_normal);
                    tvRechargeName.setText(getString(R.string.text_alipay));
                } else {
                    ivRechargeLogo.setImageResource(R.mipmap.pay_wechat_normal);
                    tvRechargeName.setText(getString(R.string.text_wechat));
                }
            }

            @Override
            public void cancelPayClick() {

            }
        });

        BusProvider.getBus()
                .toFlowable(NotifyUpdateEvent.class)
                .compose(getLifecycleDestroy())
                .subscribe(new Consumer<NotifyUpdateEvent>() {
                    @Override
                    public void accept(NotifyUpdateEvent notifyUpdateEvent) throws Exception {
                        // Only the UPDATEORDERSTATUS flag has a case; any other flag is ignored.
                        switch (notifyUpdateEvent.getFlag()) {
                            // 充值支付成功通知
                            case Conf.UPDATEORDERSTATUS:
                                // Only records the success; the screen change waits for
                                // onStartLazy.
                                payStatus = 1;
                                break;
                        }
                    }
                });
    }

    @Override
    protected void onStartLazy() {
        super.onStartLazy();
        // The flag is cleared before the detail screen opens, so a later onStartLazy call does not
        // open it a second time.
        if (payStatus == 1){
            payStatus = 0;
            // The amount is read from the input as it is now, not a value saved when the payment
            // was started.
            startFragment(RechargeDetailFragment.newInstance(etRechargeMoney.getText().toString(),false));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet_recharge;
    }

    @Override
    public WalletRechargeP newP() {
        return new WalletRechargeP();
    }

    /**
     * Only rl_recharge and tv_recharge_next have cases, so a click on iv_select passes through the
     * switch with no action.
     */
    @OnClick({R.id.iv_select, R.id.rl_recharge, R.id.tv_recharge_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_recharge:
                // Passes the current choice to the dialog; the cast requires the host activity to
                // be an AppCompatActivity.
                ChoosePayWayDialog.showDialog((AppCompatActivity) getActivity(), isAlipayWay);
                break;
            case R.id.tv_recharge_next:
                // isAlipayWay starts as true, so Alipay is used until the dialog reports another
                // choice; the amount text goes to the presenter as typed, with no check here.
                if (isAlipayWay){
                    getP().alipayRecharge(etRechargeMoney.getText().toString());
                }else {
                    getP().WXPay(etRechargeMoney.getText().toString());
                }
                break;

        }
    }
}
