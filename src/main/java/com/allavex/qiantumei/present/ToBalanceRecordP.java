/*
 * Presenter for the two paged histories of earnings moved into the balance. commissionRecord and
 * rebateRecord each request a page from the agent model. Both pass the result to the same
 * showRecordData, so the fragment shows either list with one method. Errors become a toast.
 */
package com.allavex.qiantumei.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.bean.ToBalanceBean;
import com.allavex.qiantumei.net.model.AgentModel;
import com.allavex.qiantumei.net.model.Impl.AgentModelImpl;
import com.allavex.qiantumei.ui.fragment.ToBalanceRecordFragment;

public class ToBalanceRecordP extends BasePresent<ToBalanceRecordFragment> {

    private AgentModel agentModel;

    public ToBalanceRecordP() {
        agentModel=AgentModelImpl.getInstance();
    }

    /**
     * 佣金提成转余额记录
     */
    public void commissionRecord(final Integer page, final Integer size){
        // size goes only to the model; the view receives just the page number.
        addSubscription(agentModel.commissionRecordList(page,size), new ApiSubscriber<ToBalanceBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(ToBalanceBean toBalanceBean) {
                // The requested page is passed back unchanged with the result, because the view
                // method takes both.
                getV().showRecordData(toBalanceBean,page);
            }
        });
    }

    /**
     * 返利佣金转余额记录
     */
    public void rebateRecord(final Integer page, final Integer size){
        addSubscription(agentModel.rebateRecordList(page,size), new ApiSubscriber<ToBalanceBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(ToBalanceBean toBalanceBean) {
                getV().showRecordData(toBalanceBean,page);
            }
        });

    }

}
