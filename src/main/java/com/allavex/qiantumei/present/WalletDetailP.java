/*
 * Presenter for the wallet's income and expense history. It requests a page filtered by changeType
 * from the wallet model and passes the result and its page number to the activity's showTypeData.
 * Any error is shown as a toast.
 */
package com.allavex.qiantumei.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.bean.InOutDetailBean;
import com.allavex.qiantumei.net.model.Impl.WalletModelImpl;
import com.allavex.qiantumei.net.model.WalletModel;
import com.allavex.qiantumei.ui.activity.WalletDetailActivity;

public class WalletDetailP extends BasePresent<WalletDetailActivity> {

    private WalletModel walletModel;

    public WalletDetailP() {
        walletModel=WalletModelImpl.getInstance();
    }

    /**
     * 查询用户收支明细
     */
    public void incomeExpensesDetailList(String changeType, final Integer page, Integer size){

        addSubscription(walletModel.incomeExpensesDetailList(changeType,page,size), new ApiSubscriber<InOutDetailBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(InOutDetailBean inOutDetailBean) {
                getV().showTypeData(inOutDetailBean,page);
            }
        });
    }
}
