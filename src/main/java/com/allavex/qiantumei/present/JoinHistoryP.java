/*
 * Fetches one page of subscription records for the purchase history fragment, filtered by
 * verifyState and paySchedule, and hands it to showInvestmentData; failures show the server
 * message.
 */
package com.allavex.qiantumei.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.bean.InvestmentListBean;
import com.allavex.qiantumei.net.model.Impl.InvestmentModelImpl;
import com.allavex.qiantumei.net.model.InvestmentModel;
import com.allavex.qiantumei.ui.fragment.JoinPurchaseHistoryFragment;

public class JoinHistoryP extends BasePresent<JoinPurchaseHistoryFragment> {
    private InvestmentModel investmentModel = InvestmentModelImpl.getInstance();

    /**
     * 获取认购列表
     */
    public void getInvestmentList(String verifyState, String paySchedule, final Integer page, Integer size) {
        addSubscription(investmentModel.getInvestmentList(verifyState, paySchedule, page, size), new ApiSubscriber<InvestmentListBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(InvestmentListBean investmentListBean) {
                // page is captured by the callback, which is why it is final, and passed back with
                // the list, so the fragment can match the response to the page it asked for.
                getV().showInvestmentData(investmentListBean, page);
            }
        });
    }
}
