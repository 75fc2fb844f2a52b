/*
 * Review operations: appraise submits a whole list of OrderGoodBean in one call, and
 * getAppraiseById pages the reviews for an id.
 */
package com.allavex.qiantumei.net.model;

import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.AppraiseBean;
import com.allavex.qiantumei.net.bean.OrderGoodBean;

import io.reactivex.Flowable;

import java.util.List;

public interface EvaluateModel {

    Flowable<BaseBean> appraise(List<OrderGoodBean> list);

    Flowable<AppraiseBean> getAppraiseById(Integer id, Integer page, Integer pageSize);
}
