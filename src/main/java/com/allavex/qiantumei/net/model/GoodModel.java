/*
 * Product lookups, each emitting through an RxJava Flowable: paged search by name or by type id,
 * one product by id, and specification and property lists.
 */
package com.allavex.qiantumei.net.model;

import com.allavex.qiantumei.net.bean.FindByNameBean;
import com.allavex.qiantumei.net.bean.FindByTypeBean;
import com.allavex.qiantumei.net.bean.GoodParamBean;
import com.allavex.qiantumei.net.bean.SingleGoodBean;
import com.allavex.qiantumei.net.bean.SpecificationsBean;

import io.reactivex.Flowable;

import java.util.ArrayList;

public interface GoodModel {

    Flowable<FindByNameBean> findByName(String name, Integer page, Integer pageSize);

    Flowable<SingleGoodBean> getOne(Integer productionId);

    /**
     * Emits a concrete ArrayList rather than a List, so implementations must produce that exact
     * type.
     */
    Flowable<ArrayList<SpecificationsBean>> getSpecification(Integer type);

    Flowable<ArrayList<GoodParamBean>> getProperty(Integer id);

    Flowable<FindByTypeBean> findByType(Integer typeId, Integer page, Integer pageSize);
}
