/*
 * Loads the agent's data through the shared agent model's proxy call and passes it to
 * MyAgentActivity for display.
 */
package com.allavex.qiantumei.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.bean.AgentBean;
import com.allavex.qiantumei.net.model.AgentModel;
import com.allavex.qiantumei.net.model.Impl.AgentModelImpl;
import com.allavex.qiantumei.ui.activity.MyAgentActivity;

public class MyAgentP extends BasePresent<MyAgentActivity> {
    private AgentModel agentModel;

    public MyAgentP() {
        agentModel = AgentModelImpl.getInstance();
    }

    /**
     * onFail is empty, so a failed request shows nothing and the view keeps whatever it last
     * showed.
     */
    public void getAgentData() {
        addSubscription(agentModel.proxy(), new ApiSubscriber<AgentBean>() {
            @Override
            protected void onFail(NetError error) {
            }

            @Override
            public void onNext(AgentBean agentBean) {
                getV().showAgentData(agentBean);
            }
        });
    }
}
