/*
 * Looks up goods: search by name, list by type, one item, and an item's properties and
 * specifications, all through the shared HttpRequest API service. The paged and single-item
 * queries apply XApi's scheduler and API transformers, while the two ArrayList queries apply only
 * the scheduler. getInstance supplies one shared instance.
 */
package com.allavex.qiantumei.net.model.Impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.allavex.qiantumei.net.bean.FindByNameBean;
import com.allavex.qiantumei.net.bean.FindByTypeBean;
import com.allavex.qiantumei.net.bean.GoodParamBean;
import com.allavex.qiantumei.net.bean.SingleGoodBean;
import com.allavex.qiantumei.net.bean.SpecificationsBean;
import com.allavex.qiantumei.net.model.GoodModel;
import com.allavex.qiantumei.net.tool.HttpRequest;

import io.reactivex.Flowable;

import java.util.ArrayList;

public class GoodModelImpl implements GoodModel {

    private static GoodModel goodModel;

    public static GoodModel getInstance(){
        if (goodModel == null){
            goodModel = new GoodModelImpl();
        }
        return goodModel;
    }

    @Override
    public Flowable<FindByNameBean> findByName(String goodsName, Integer page, Integer size) {
        // The search text, page and size go to the service unchanged; this class adds no trimming
        // or bounds check.
        return HttpRequest.getApiService().findByName(goodsName,page,size)
                .compose(XApi.<FindByNameBean>getScheduler())
                .compose(XApi.<FindByNameBean>getApiTransformer());
    }

    @Override
    public Flowable<FindByTypeBean> findByType(Integer goodsTypedId, Integer page, Integer size) {
        return HttpRequest.getApiService().findByType(goodsTypedId,page,size)
                .compose(XApi.<FindByTypeBean>getScheduler())
                .compose(XApi.<FindByTypeBean>getApiTransformer());
    }

    @Override
    public Flowable<SingleGoodBean> getOne(Integer goodsId) {
        return HttpRequest.getApiService().getOne(goodsId)
                .compose(XApi.<SingleGoodBean>getScheduler())
                .compose(XApi.<SingleGoodBean>getApiTransformer());
    }

    @Override
    public Flowable<ArrayList<GoodParamBean>> getProperty(Integer goodsId) {
        // Returns a concrete ArrayList rather than a List and skips the API transformer, as
        // getSpecification does.
        return HttpRequest.getApiService().getProperty(goodsId)
                .compose(XApi.<ArrayList<GoodParamBean>>getScheduler());
    }

    @Override
    public Flowable<ArrayList<SpecificationsBean>> getSpecification(Integer goodsId) {
        return HttpRequest.getApiService().getSpecification(goodsId)
                .compose(XApi.<ArrayList<SpecificationsBean>>getScheduler());
    }
}
