/*
 * Order flow, each step returning an RxJava Flowable. getStartByShopping or getStartByProduction
 * emits an AddOrderByShopBean, and addOrder takes that bean's GoodsVosBean entries plus an address
 * id and emits a PayBean. Other methods list, read, close, delete, confirm and track orders.
 */
package com.allavex.qiantumei.net.model;

import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.AddOrderByShopBean;
import com.allavex.qiantumei.net.bean.AreaPostageBean;
import com.allavex.qiantumei.net.bean.LogisticsBean;
import com.allavex.qiantumei.net.bean.OrderBean;
import com.allavex.qiantumei.net.bean.OrderDetailBean;
import com.allavex.qiantumei.net.bean.OrderGoodBean;
import com.allavex.qiantumei.net.bean.PayBean;

import io.reactivex.Flowable;

import java.util.List;

public interface OrderModel {
    Flowable<PayBean> addOrder(Integer addressId, List<AddOrderByShopBean.GoodsVosBean> goods, String remark);

    Flowable<OrderBean> getAll(String status, Integer page, Integer pageSize);

    Flowable<OrderDetailBean> getOrderDetail(Integer id);

    Flowable<BaseBean> deleteOrder(Integer id);

    Flowable<BaseBean> confirmReceiver(Integer id);

    /**
     * getWalletStatus also emits a PayBean, the same type addOrder emits.
     */
    Flowable<PayBean> getWalletStatus(int id);

    Flowable<AddOrderByShopBean> getStartByShopping(List<Integer> id);

    /**
     * id and num are primitive ints, so a direct product purchase can never pass null.
     */
    Flowable<AddOrderByShopBean> getStartByProduction(int id, int num);

    /**
     * closeOrder takes a second String argument along with the order id.
     */
    Flowable<BaseBean> closeOrder(Integer orderId, String s);

    /**
     * areaType takes a primitive int proId, so it can never be passed null.
     */
    Flowable<AreaPostageBean> areaType(int proId);

    Flowable<LogisticsBean> getKd(Integer orderId);

    Flowable<List<OrderGoodBean>> getGoods(Integer orderId);
}
