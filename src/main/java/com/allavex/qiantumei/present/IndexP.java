/*
 * Backs the home fragment with two independent requests. getIndex loads the home page sections and
 * passes the list to showData, and judgeAgent asks whether the user already has agent status and
 * passes the result to toAgent. Failures in both show the server message as a toast, and neither
 * shows a loading dialog.
 */
package com.allavex.qiantumei.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.bean.IndexBean;
import com.allavex.qiantumei.net.bean.JudgeAgentBean;
import com.allavex.qiantumei.net.model.AgentModel;
import com.allavex.qiantumei.net.model.GoodsTypeModel;
import com.allavex.qiantumei.net.model.Impl.AgentModelImpl;
import com.allavex.qiantumei.net.model.Impl.GoodsTypeModelImpl;
import com.allavex.qiantumei.ui.fragment.IndexFragment;

import java.util.List;

public class IndexP extends BasePresent<IndexFragment> {

    private GoodsTypeModel goodsTypeModel = GoodsTypeModelImpl.getInstance();
    private AgentModel agentModel = AgentModelImpl.getInstance();

    public void getIndex() {
        addSubscription(goodsTypeModel.getIndex(), new ApiSubscriber<List<IndexBean>>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(List<IndexBean> indexBeen) {
                getV().showData(indexBeen);
            }
        });
    }

    /**
     * 判断用户是否已经是代理身份
     */
    public void judgeAgent() {
        addSubscription(agentModel.judgeAgent(), new ApiSubscriber<JudgeAgentBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(JudgeAgentBean judgeAgentBean) {
                // The whole JudgeAgentBean is passed on as received; this presenter does not
                // inspect it.
                getV().toAgent(judgeAgentBean);
            }
        });
    }
}
