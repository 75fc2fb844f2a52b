/*
 * Agent operations, each returning an RxJava Flowable: agent status and details, paged commission
 * and rebate records with transfers to balance, agent lists, and messages.
 */
package com.allavex.qiantumei.net.model;

import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.AgentBean;
import com.allavex.qiantumei.net.bean.AgentClassBean;
import com.allavex.qiantumei.net.bean.AgentDetailBean;
import com.allavex.qiantumei.net.bean.JudgeAgentBean;
import com.allavex.qiantumei.net.bean.MessageDetailBean;
import com.allavex.qiantumei.net.bean.MessageListBean;
import com.allavex.qiantumei.net.bean.ToBalanceBean;

import io.reactivex.Flowable;

public interface AgentModel {

    Flowable<AgentBean> proxy();

    Flowable<JudgeAgentBean> judgeAgent();

    /**
     * commission filters by a String type, while getAgentList filters by an Integer type.
     */
    Flowable<AgentDetailBean> commission(String type, Integer page, Integer pageSize);

    Flowable<ToBalanceBean> commissionRecordList(Integer page, Integer pageSize);

    /**
     * commissionToBalance and rebateToBalance take a primitive int id, so unlike the boxed Integer
     * paging arguments they can never receive null.
     */
    Flowable<BaseBean> commissionToBalance(int id);

    Flowable<AgentClassBean> getAgentList(Integer page, Integer pageSize, Integer type);

    Flowable<ToBalanceBean> rebateRecordList(Integer page, Integer pageSize);

    Flowable<BaseBean> rebateToBalance(int id);

    Flowable<MessageListBean> getMessageList(Integer page, Integer pageSize);

    Flowable<MessageDetailBean> getMessageDetail(Integer id);
}
