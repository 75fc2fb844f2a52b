/*
 * Presenter for EvaluateDetailActivity that loads one page of appraisals for an id, with a loading
 * dialog around the request.
 */
package com.allavex.qiantumei.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.bean.AppraiseBean;
import com.allavex.qiantumei.net.model.EvaluateModel;
import com.allavex.qiantumei.net.model.Impl.EvaluateModelImpl;
import com.allavex.qiantumei.ui.activity.EvaluateDetailActivity;

public class EvaluateDetailP extends BasePresent<EvaluateDetailActivity> {
    private EvaluateModel evaluateModel;

    public EvaluateDetailP() {
        evaluateModel = EvaluateModelImpl.getInstance();
    }

    /**
     * The dialog is shown before the request and dismissed on both success and failure; page is
     * passed back with the result so the view knows which page it received.
     */
    public void getAppraiseById(int id,int page,int size) {
        getV().showDialog();
        addSubscription(evaluateModel.getAppraiseById(id,page,size), new ApiSubscriber<AppraiseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().dissDialog();
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(AppraiseBean appraiseBeans) {
                getV().dissDialog();
                getV().showData(page,appraiseBeans);
            }
        });
    }
}
