/*
 * Wraps the agent, commission, rebate and message endpoints of the shared HttpRequest API service,
 * returning each response as a Flowable. Unlike the address and custom model classes, every method
 * here applies XApi's API transformer first and the scheduler transformer second. Paged queries
 * forward page and size unchanged, and the two balance transfers send an int amount inside a
 * RequestBodyParam. getInstance supplies one shared instance.
 */
package com.allavex.qiantumei.net.model.Impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.AgentBean;
import com.allavex.qiantumei.net.bean.AgentClassBean;
import com.allavex.qiantumei.net.bean.AgentDetailBean;
import com.allavex.qiantumei.net.bean.JudgeAgentBean;
import com.allavex.qiantumei.net.bean.MessageDetailBean;
import com.allavex.qiantumei.net.bean.MessageListBean;
import com.allavex.qiantumei.net.bean.ToBalanceBean;
import com.allavex.qiantumei.net.model.AgentModel;
import com.allavex.qiantumei.net.tool.HttpRequest;
import com.allavex.qiantumei.net.tool.RequestBodyParam;

import io.reactivex.Flowable;

public class AgentModelImpl implements AgentModel {

    /**
     * Null until the first getInstance call, then reused by every later call.
     */
    private static AgentModel agentModel;

    public static AgentModel getInstance(){
        if (agentModel == null){
            agentModel = new AgentModelImpl();
        }
        return agentModel;
    }

    @Override
    public Flowable<AgentBean> proxy() {
        return HttpRequest.getApiService().proxy()
                .compose(XApi.<AgentBean>getApiTransformer())
                .compose(XApi.<AgentBean>getScheduler());
    }

    /**
     * type, page and size are boxed Integers passed to the service as they are; nothing here
     * checks for null or a negative page.
     */
    @Override
    public Flowable<AgentClassBean> getAgentList(Integer type,Integer page,Integer size) {
        return HttpRequest.getApiService().getAgentList(type,page,size)
                .compose(XApi.<AgentClassBean>getApiTransformer())
                .compose(XApi.<AgentClassBean>getScheduler());
    }

    @Override
    public Flowable<MessageListBean> getMessageList(Integer page,Integer size) {
        return HttpRequest.getApiService().getMessageList(page,size)
                .compose(XApi.<MessageListBean>getApiTransformer())
                .compose(XApi.<MessageListBean>getScheduler());
    }

    @Override
    public Flowable<MessageDetailBean> getMessageDetail(Integer id) {
        return HttpRequest.getApiService().getMessageDetail(id)
                .compose(XApi.<MessageDetailBean>getApiTransformer())
                .compose(XApi.<MessageDetailBean>getScheduler());
    }

    @Override
    public Flowable<BaseBean> commissionToBalance(int money) {
        // The amount is sent under the key total; because it is an int, no fractional amount can
        // be expressed through this method.
        RequestBodyParam param = new RequestBodyParam();
        param.addParam("total",money);
        return HttpRequest.getApiService().commissionToBalance(param)
                .compose(XApi.<BaseBean>getApiTransformer())
                .compose(XApi.<BaseBean>getScheduler());
    }

    @Override
    public Flowable<BaseBean> rebateToBalance(int money) {
        // Same body shape as commissionToBalance, with the amount under total; only the service
        // endpoint differs.
        RequestBodyParam param = new RequestBodyParam();
        param.addParam("total",money);
        return HttpRequest.getApiService().rebateToBalance(param)
                .compose(XApi.<BaseBean>getApiTransformer())
                .compose(XApi.<BaseBean>getScheduler());
    }

    /**
     * commissionRecordList and rebateRecordList share the ToBalanceBean result type and differ
     * only in the endpoint they call.
     */
    @Override
    public Flowable<ToBalanceBean> commissionRecordList(Integer page, Integer size) {
        return HttpRequest.getApiService().commissionRecordList(page,size)
                .compose(XApi.<ToBalanceBean>getApiTransformer())
                .compose(XApi.<ToBalanceBean>getScheduler());
    }

    @Override
    public Flowable<ToBalanceBean> rebateRecordList(Integer page, Integer size) {
        return HttpRequest.getApiService().rebateRecordList(page,size)
                .compose(XApi.<ToBalanceBean>getApiTransformer())
                .compose(XApi.<ToBalanceBean>getScheduler());
    }

    @Override
    public Flowable<JudgeAgentBean> judgeAgent() {
        return HttpRequest.getApiService().judgeAgent()
                .compose(XApi.<JudgeAgentBean>getApiTransformer())
                .compose(XApi.<JudgeAgentBean>getScheduler());
    }

    @Override
    public Flowable<AgentDetailBean> commission(String commissionType, Integer page, Integer size) {
        // commissionType is a String filter passed unchanged together with the paging values.
        return HttpRequest.getApiService().commission(commissionType,page,size)
                .compose(XApi.<AgentDetailBean>getApiTransformer())
                .compose(XApi.<AgentDetailBean>getScheduler());
    }
}
