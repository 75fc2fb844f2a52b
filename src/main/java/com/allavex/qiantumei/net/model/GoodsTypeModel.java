/*
 * The category index as a list of IndexBean, and the second-level goods for a given int id.
 */
package com.allavex.qiantumei.net.model;

import com.allavex.qiantumei.net.bean.IndexBean;
import com.allavex.qiantumei.net.bean.SecondGoodBean;

import io.reactivex.Flowable;

import java.util.List;

public interface GoodsTypeModel {

    Flowable<List<IndexBean>> getIndex();

    Flowable<SecondGoodBean> getSecond(int id);
}
