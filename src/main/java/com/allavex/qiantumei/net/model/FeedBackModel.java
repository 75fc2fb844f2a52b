/*
 * A single operation that submits an opinion string and emits a BaseBean.
 */
package com.allavex.qiantumei.net.model;

import com.allavex.qiantumei.net.BaseBean;

import io.reactivex.Flowable;

public interface FeedBackModel {

    Flowable<BaseBean> feedBack(String opinion);
}
