/*
 * Cart operations: adding a product with a quantity, paged listing, deleting by a list of ids, and
 * updating listed entries.
 */
package com.allavex.qiantumei.net.model;

import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.ShopCarBean;

import io.reactivex.Flowable;

import java.util.List;

public interface ShopCarModel {


    Flowable<BaseBean> addShopCar(Integer productionId, Integer productionNumber);

    Flowable<ShopCarBean> getAllShopCar(Integer page, Integer pageSize);

    Flowable<BaseBean> deleteShopCar(List<Integer> idlist);

    /**
     * Takes the ContentBean entries of ShopCarBean, the same type getAllShopCar emits.
     */
    Flowable<BaseBean> updateShopCar(List<ShopCarBean.ContentBean> list);
}
