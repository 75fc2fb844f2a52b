/*
 * Fetches the top-level goods categories and the child categories of one parent from the shared
 * HttpRequest API service; getInstance gives the single instance.
 */
package com.allavex.qiantumei.net.model.Impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.allavex.qiantumei.net.bean.IndexBean;
import com.allavex.qiantumei.net.bean.SecondGoodBean;
import com.allavex.qiantumei.net.model.GoodsTypeModel;
import com.allavex.qiantumei.net.tool.HttpRequest;

import io.reactivex.Flowable;

import java.util.List;

public class GoodsTypeModelImpl implements GoodsTypeModel {

    private static GoodsTypeModel goodsTypeModel;

    public static GoodsTypeModel getInstance() {
        if (goodsTypeModel == null) {
            goodsTypeModel = new GoodsTypeModelImpl();
        }
        return goodsTypeModel;
    }

    @Override
    public Flowable<List<IndexBean>> getIndex() {
        // The index list gets only the scheduler transformer, while getSecond applies the API
        // transformer first and the scheduler second.
        return HttpRequest.getApiService().getIndex()
                .compose(XApi.<List<IndexBean>>getScheduler());
    }

    @Override
    public Flowable<SecondGoodBean> getSecond(int parentId) {
        return HttpRequest.getApiService().getSecond(parentId)
                .compose(XApi.<SecondGoodBean>getApiTransformer())
                .compose(XApi.<SecondGoodBean>getScheduler());
    }
}
