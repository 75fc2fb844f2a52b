/*
 * Loads one investment record by id through the InvestmentModel singleton and passes the returned
 * content bean to the activity's detail display, or its error message to a toast.
 */
package com.allavex.qiantumei.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.bean.InvestmentListBean;
import com.allavex.qiantumei.net.model.Impl.InvestmentModelImpl;
import com.allavex.qiantumei.net.model.InvestmentModel;
import com.allavex.qiantumei.ui.activity.RecordDetailActivity;

public class RecordDetailP extends BasePresent<RecordDetailActivity> {
    private InvestmentModel investmentModel = InvestmentModelImpl.getInstance();

    public RecordDetailP() {
    }

    /**
     * No loading dialog is shown around this request, so the only feedback on failure is the
     * toast.
     */
    public void getInvestmentById(int id) {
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
