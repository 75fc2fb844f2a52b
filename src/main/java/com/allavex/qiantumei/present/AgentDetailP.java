package com.allavex.qiantumei.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.bean.AgentDetailBean;
import com.allavex.qiantumei.net.model.AgentModel;
import com.allavex.qiantumei.net.model.Impl.AgentModelImpl;
import com.allavex.qiantumei.ui.activity.AgentDetailActivity;

/**
 * Presenter for the agent detail screen that loads one page of commission records of a given type
 * through AgentModel.commission and passes the bean, with the requested page, to showTypeData; a
 * failed request shows its error message as a toast.
 */
public class AgentDetailP extends BasePresent<AgentDetailActivity>{

    private AgentModel agentModel = AgentModelImpl.getInstance();

    /**
     * 获取收益及支出明细
     *
     * @param commissionType
     * @param page
     * @param limit
     */
    public void incomeExpensesDetailList(String commissionType, final Integer page, Integer limit) {
        // No argument is checked here; all three go to the model as given, and the captured final
        // page is returned to the view with the data.
        addSubscription(agentModel.commission(commissionType, page, limit), new ApiSubscriber<AgentDetailBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(AgentDetailBean agentDetailBean) {
                getV().showTypeData(agentDetailBean, page);
            }
        });

    }
}
