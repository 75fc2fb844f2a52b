/*
 * Fetches one message by id through the shared agent model and passes it to
 * MessageDetailActivity's showDetail.
 */
package com.allavex.qiantumei.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.bean.MessageDetailBean;
import com.allavex.qiantumei.net.model.AgentModel;
import com.allavex.qiantumei.net.model.Impl.AgentModelImpl;
import com.allavex.qiantumei.ui.activity.MessageDetailActivity;

public class MessageDetailP extends BasePresent<MessageDetailActivity> {
    private AgentModel agentModel;

    public MessageDetailP() {
        agentModel = AgentModelImpl.getInstance();
    }


    /**
     * Errors are not reported: onFail is empty, so a failed request leaves the screen as it was
     * with no toast.
     */
    public void getMessageDetail(int id) {
        addSubscription(agentModel.getMessageDetail(id), new ApiSubscriber<MessageDetailBean>() {
            @Override
            protected void onFail(NetError error) {

            }

            @Override
            public void onNext(MessageDetailBean messageDetailBean) {
                getV().showDetail(messageDetailBean);
            }
        });
    }
}
