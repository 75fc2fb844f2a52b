package com.allavex.qiantumei.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.bean.AgentClassBean;
import com.allavex.qiantumei.net.model.AgentModel;
import com.allavex.qiantumei.net.model.Impl.AgentModelImpl;
import com.allavex.qiantumei.ui.fragment.AgentCenterFragment;

/**
 * Presenter for the agent center fragment that requests one page of the agent list through
 * AgentModel and hands the result, along with the page number it asked for, to the fragment; a
 * failure shows its error message as a toast.
 */
public class AgentCenterP extends BasePresent<AgentCenterFragment> {

    private AgentModel agentModel = AgentModelImpl.getInstance();


    /**
     * 获取代理列表
     *
     * @param cycle
     * @param page
     * @param limit
     */
    public void getAll(Integer cycle, final Integer page, Integer limit) {
        // page is final because the anonymous subscriber captures it and passes it to
        // showAgentData together with the bean.
        addSubscription(agentModel.getAgentList(cycle, page, limit), new ApiSubscriber<AgentClassBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(AgentClassBean agentClassBean) {
                getV().showAgentData(agentClassBean, page);
            }
        });
    }

}
