/*
 * Wraps the order endpoints of the API service and holds no state beyond one lazily created
 * instance, so its methods can be called in any order. Each method gets the service from
 * HttpRequest and builds a body from RequestBodyParam or RequestBodyParamList where the endpoint
 * takes one. It returns the service's Flowable with XApi's scheduler and API transformer composed
 * onto it. getGoods is the exception and adds only the scheduler.
 */
package com.allavex.qiantumei.net.model.Impl;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.net.XApi;

import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.AddOrderByShopBean;
import com.allavex.qiantumei.net.bean.AreaPostageBean;
import com.allavex.qiantumei.net.bean.LogisticsBean;
import com.allavex.qiantumei.net.bean.OrderBean;
import com.allavex.qiantumei.net.bean.OrderDetailBean;
import com.allavex.qiantumei.net.bean.OrderGoodBean;
import com.allavex.qiantumei.net.bean.PayBean;
import com.allavex.qiantumei.net.model.OrderModel;
import com.allavex.qiantumei.net.tool.HttpRequest;
import com.allavex.qiantumei.net.tool.RequestBodyParam;
import com.allavex.qiantumei.net.tool.RequestBodyParamList;

import io.reactivex.Flowable;

import java.util.List;

public class OrderModelImpl implements OrderModel {
    /**
     * Shared instance, created on the first getInstance call and returned by every later one.
     */
    private static OrderModelImpl orderModel;

    public static OrderModel getInstance() {
        if (orderModel == null) orderModel = new OrderModelImpl();
        return orderModel;
    }

    /**
     * Paging arguments go to the service unchanged. The scheduler is composed first and the API
     * transformer second, the order used by most methods in this class.
     */
    @Override
    public Flowable<OrderBean> getAll(String type, Integer page, Integer size) {
        return HttpRequest.getApiService().getAll(type,page,size)
                .compose(XApi.<OrderBean>getScheduler())
                .compose(XApi.<OrderBean>getApiTransformer());
    }

    @Override
    public Flowable<LogisticsBean> getKd(Integer orderId) {
        return HttpRequest.getApiService().getKd(orderId)
                .compose(XApi.<LogisticsBean>getScheduler())
                .compose(XApi.<LogisticsBean>getApiTransformer());
    }

    @Override
    public Flowable<OrderDetailBean> getOrderDetail(Integer orderId) {
        return HttpRequest.getApiService().getOrderDetail(orderId)
                .compose(XApi.<OrderDetailBean>getScheduler())
                .compose(XApi.<OrderDetailBean>getApiTransformer());
    }

    /**
     * The body carries the order id under "id" and the reason under "reasonType". Both are added
     * with no null check here.
     */
    @Override
    public Flowable<BaseBean> closeOrder(Integer orderId,String reasonType) {
        RequestBodyParam requestBodyParam = new RequestBodyParam();
        requestBodyParam.addParam("id",orderId);
        requestBodyParam.addParam("reasonType",reasonType);
        return HttpRequest.getApiService().closeOrder(requestBodyParam)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }

    @Override
    public Flowable<BaseBean> deleteOrder(Integer orderId) {
        return HttpRequest.getApiService().deleteOrder(orderId)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }

    /**
     * Builds a body with addressId, a goodsAddVos array holding one object per item (goodsNum and
     * productionId, in list order), and an optional remark. For two items the array has two
     * entries, and an empty list adds none. A null list throws at been.size() before any request
     * is made.
     */
    @Override
    public Flowable<PayBean> addOrder(Integer addressId, List<AddOrderByShopBean.GoodsVosBean> been,String remark) {
        RequestBodyParam requestBodyParam = new RequestBodyParam();
        RequestBodyParamList requestBodyParamList = new RequestBodyParamList();
        for (int i = 0; i < been.size(); i++) {
            RequestBodyParam requestBodyParam1 = new RequestBodyParam();
            requestBodyParam1.addParam("goodsNum",been.get(i).getGoodsNum());
            requestBodyParam1.addParam("productionId",been.get(i).getProductionId());
            requestBodyParamList.addParam(requestBodyParam1);
        }
        requestBodyParam.addParam("addressId",addressId);
        requestBodyParam.addParam("goodsAddVos",requestBodyParamList);
        // TextUtils.isEmpty is true for both null and zero length, so in either case no remark key
        // is sent at all.
        if (!TextUtils.isEmpty(remark)) {
            requestBodyParam.addParam("remark",remark);
        }
        return HttpRequest.getApiService().addOrder(requestBodyParam)
                .compose(XApi.<PayBean>getScheduler())
                .compose(XApi.<PayBean>getApiTransformer());
    }

    @Override
    public Flowable<BaseBean> confirmReceiver(Integer orderId) {
        return HttpRequest.getApiService().confirmReceiver(orderId)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }

    /**
     * Only the scheduler is composed, so this list result does not pass through the API
     * transformer that the other order calls use.
     */
    @Override
    public Flowable<List<OrderGoodBean>> getGoods(Integer orderId) {
        return HttpRequest.getApiService().getGoods(orderId)
                .compose(XApi.<List<OrderGoodBean>>getScheduler());
    }

    /**
     * The whole id list is added as one value under "shoppingIds" rather than as separate entries.
     */
    @Override
    public Flowable<AddOrderByShopBean> getStartByShopping(List<Integer> ids) {
        RequestBodyParam requestBodyParam = new RequestBodyParam();
        requestBodyParam.addParam("shoppingIds",ids);
        return HttpRequest.getApiService().getStartByShopping(requestBodyParam)
                .compose(XApi.<AddOrderByShopBean>getScheduler())
                .compose(XApi.<AddOrderByShopBean>getApiTransformer());
    }

    @Override
    public Flowable<AddOrderByShopBean> getStartByProduction(int num, int productionId) {
        RequestBodyParam requestBodyParam = new RequestBodyParam();
        requestBodyParam.addParam("goodsNum",num);
        requestBodyParam.addParam("productionId",productionId);
        return HttpRequest.getApiService().getStartByProduction(requestBodyParam)
                .compose(XApi.<AddOrderByShopBean>getScheduler())
                .compose(XApi.<AddOrderByShopBean>getApiTransformer());
    }

    /**
     * Here the API transformer comes before the scheduler, the reverse of most methods in this
     * class. areaType below uses the same order.
     */
    @Override
    public Flowable<PayBean> getWalletStatus(int orderId) {
        return HttpRequest.getApiService().getWalletStatus(orderId)
                .compose(XApi.<PayBean>getApiTransformer())
                .compose(XApi.<PayBean>getScheduler());
    }

    @Override
    public Flowable<AreaPostageBean> areaType(int addressId) {
        return HttpRequest.getApiService().areaType(addressId)
                .compose(XApi.<AreaPostageBean>getApiTransformer())
                .compose(XApi.<AreaPostageBean>getScheduler()) ;
    }
}
