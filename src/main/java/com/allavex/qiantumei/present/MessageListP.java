/*
 * Requests one page of agent messages through the shared agent model and passes it to
 * MessageListActivity, which shows it.
 */
package com.allavex.qiantumei.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.bean.MessageListBean;
import com.allavex.qiantumei.net.model.AgentModel;
import com.allavex.qiantumei.net.model.Impl.AgentModelImpl;
import com.allavex.qiantumei.ui.activity.MessageListActivity;

public class MessageListP extends BasePresent<MessageListActivity> {
    private AgentModel agentModel;

    public MessageListP() {
        agentModel = AgentModelImpl.getInstance();
    }

    /**
     * The requested page number is passed back with the result, so the view can tell a first load
     * from a later page when the responses arrive.
     */
    public void getAgentMessageList(final Integer page, Integer size) {
        addSubscription(agentModel.getMessageList(page, size), new ApiSubscriber<MessageListBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(MessageListBean messageListBean) {
                getV().showMessageData(messageListBean, page);
            }
        });
    }
}
