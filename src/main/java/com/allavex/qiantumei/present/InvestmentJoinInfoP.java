/*
 * Loads one subscription record by id for the subscription info screen and passes it to
 * showDetailData, showing the server message on failure.
 */
package com.allavex.qiantumei.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.bean.InvestmentListBean;
import com.allavex.qiantumei.net.model.Impl.InvestmentModelImpl;
import com.allavex.qiantumei.net.model.InvestmentModel;
import com.allavex.qiantumei.ui.activity.InvestmentJoinInfoActivity;

public class InvestmentJoinInfoP extends BasePresent<InvestmentJoinInfoActivity> {

    private InvestmentModel investmentModel = InvestmentModelImpl.getInstance();

    /**
     * 根据id获取认购信息
     */
    public void getInvestmentById(int id) {
        // The detail request returns the same ContentBean type used for entries of the
        // subscription list, so the list and detail screens share one record shape.
        addSubscription(investmentModel.getInvestmentDetail(id), new ApiSubscriber<InvestmentListBean.ContentBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(InvestmentListBean.ContentBean investmentBean) {
                getV().showDetailData(investmentBean);
            }
        });
    }
}
