/*
 * Sends an after-sale request for an order item and fetches the after-sale record for a goods id
 * through the shared HttpRequest API service. Both streams get XApi's scheduler transformer and
 * then its API transformer, and getInstance hands out the single instance.
 */
package com.allavex.qiantumei.net.model.Impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.AfterSaleInfoBean;
import com.allavex.qiantumei.net.model.AfterSaleModel;
import com.allavex.qiantumei.net.tool.HttpRequest;
import com.allavex.qiantumei.net.tool.RequestBodyParam;

import io.reactivex.Flowable;

public class AfterSaleModelImpl implements AfterSaleModel {

    private static AfterSaleModel afterSaleModel;

    public static AfterSaleModel getInstance(){
        if (afterSaleModel == null){
            afterSaleModel = new AfterSaleModelImpl();
        }
        return afterSaleModel;
    }

    @Override
    public Flowable<BaseBean> afterSale(String content, int orderGoodsId) {
        // The body carries the free-text content and the order item id; orderGoodsId is a
        // primitive int, so it can never be null, while content is added without a check.
        RequestBodyParam param = new RequestBodyParam();
        param.addParam("content",content);
        param.addParam("orderGoodsId",orderGoodsId);
        return HttpRequest.getApiService().afterSale(param)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }

    @Override
    public Flowable<AfterSaleInfoBean> getAfterSaleInfo(int goodId) {
        // The goodId argument is forwarded unchanged to the service's lookup by goods id.
        return HttpRequest.getApiService().getOneByGoodsId(goodId)
                .compose(XApi.<AfterSaleInfoBean>getScheduler())
                .compose(XApi.<AfterSaleInfoBean>getApiTransformer());
    }
}
