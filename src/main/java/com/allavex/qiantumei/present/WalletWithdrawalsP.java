/*
 * Presenter for withdrawing from the wallet. withdraw checks the typed amount against simple
 * bounds and the available total. It sends the amount to the wallet model as integer hundredths,
 * and on success opens the withdrawal detail fragment with the amount text as typed.
 */
package com.allavex.qiantumei.present;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.model.Impl.WalletModelImpl;
import com.allavex.qiantumei.net.model.WalletModel;
import com.allavex.qiantumei.ui.fragment.WalletWithdrawalsFragment;
import com.allavex.qiantumei.ui.fragment.WithdrawalsDetailFragment;

public class WalletWithdrawalsP extends BasePresent<WalletWithdrawalsFragment> {

    private WalletModel walletModel;

    public WalletWithdrawalsP() {
        walletModel=WalletModelImpl.getInstance();
    }

    /**
     * 钱包提现
     * @param withdrawalsMuch
     * @param total
     */
    public void withdraw(final String withdrawalsMuch,String total) {

        if(TextUtils.isEmpty(withdrawalsMuch)){
            getV().showTs("请输入提现金额");
            return;
        }
        // Checks run in this order: empty, zero, below 0.1, above total. For example, "0.05" with
        // total "10" fails the 0.1 minimum, while "12" with total "10" reports insufficient
        // balance.
        if (Double.parseDouble(withdrawalsMuch)==0) {
            getV().showTs("请输入正确的提现金额");
            return;
        }
        if(Double.parseDouble(withdrawalsMuch)<0.1){
            getV().showTs("请输入正确的提现金额");
            return;
        }
        if (Double.parseDouble(withdrawalsMuch)>Double.parseDouble(total)){
            getV().showTs("余额不足");
            return;
        }

        addSubscription(walletModel.withdraw((int) Math.round(Double.parseDouble(withdrawalsMuch)*100)),new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                // The server's "withdraw.error" code is replaced by a fixed failure message; other
                // errors are shown as received.
                if (error.getMessage().equals("withdraw.error")){
                    getV().showTs("提现失败");
                }else {
                    getV().showTs(error.getMessage());
                }
            }

            @Override
            public void onNext(BaseBean baseBean) {
                getV().startFragment(WithdrawalsDetailFragment.newInstance(withdrawalsMuch));
            }
        });
    }
}
