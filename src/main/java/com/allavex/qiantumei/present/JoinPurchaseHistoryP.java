/*
 * Loads the count of subscription orders in each state for the purchase history screen and passes
 * it to showInvestmentData; failures show the server message.
 */
package com.allavex.qiantumei.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.bean.InvestmentNumBean;
import com.allavex.qiantumei.net.model.Impl.InvestmentModelImpl;
import com.allavex.qiantumei.net.model.InvestmentModel;
import com.allavex.qiantumei.ui.activity.JoinPurchaseHistoryActivity;

public class JoinPurchaseHistoryP extends BasePresent<JoinPurchaseHistoryActivity> {

    private InvestmentModel investmentModel = InvestmentModelImpl.getInstance();

    /**
     * 获取订单各状态数量
     */
    public void stateNum() {
        // stateNum takes no paging or filter arguments, and the single InvestmentNumBean it
        // returns is passed through unchanged.
        addSubscription(investmentModel.stateNum(), new ApiSubscriber<InvestmentNumBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(InvestmentNumBean investmentListBean) {
                getV().showInvestmentData(investmentListBean);
            }
        });
    }

}
