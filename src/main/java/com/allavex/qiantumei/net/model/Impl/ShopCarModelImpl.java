/*
 * Wraps the shopping cart endpoints: paged listing, adding a production with a quantity, batch
 * quantity updates, and batch deletion by id. Each method gets the service from HttpRequest and
 * builds a body where the call needs one. It then composes XApi's scheduler followed by its API
 * transformer onto the returned Flowable.
 */
package com.allavex.qiantumei.net.model.Impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.ShopCarBean;
import com.allavex.qiantumei.net.model.ShopCarModel;
import com.allavex.qiantumei.net.tool.HttpRequest;
import com.allavex.qiantumei.net.tool.RequestBodyParam;
import com.allavex.qiantumei.net.tool.RequestBodyParamList;

import io.reactivex.Flowable;

import java.util.List;

public class ShopCarModelImpl implements ShopCarModel {
    /**
     * Created lazily by getInstance and reused afterwards.
     */
    private static ShopCarModel shopCarModel;

    public static ShopCarModel getInstance() {
        if (shopCarModel == null) shopCarModel = new ShopCarModelImpl();
        return shopCarModel;
    }

    @Override
    public Flowable<ShopCarBean> getAllShopCar(Integer page, Integer size) {
        return HttpRequest.getApiService().getShopCarAll(page, size)
                .compose(XApi.<ShopCarBean>getScheduler())
                .compose(XApi.<ShopCarBean>getApiTransformer());
    }

    @Override
    public Flowable<BaseBean> deleteShopCar(List<Integer> ids) {
        // The whole id list is added in one call, and the body is the flat array of ids.
        RequestBodyParamList param  = new RequestBodyParamList();
        param.addParam(ids);
        return HttpRequest.getApiService().shopDelete(param)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }

    /**
     * num and productionId are sent as given. Counts are not validated here, so zero or negative
     * values reach the server.
     */
    @Override
    public Flowable<BaseBean> addShopCar(Integer num, Integer productionId) {
        RequestBodyParam param  = new RequestBodyParam();
        param.addParam("num",num);
        param.addParam("productionId",productionId);
        return HttpRequest.getApiService().shopAdd(param)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }

    /**
     * Only id and num are sent for each cart entry, one object per entry in list order. For
     * entries with ids 5 and 8 and nums 2 and 1, the list holds two objects carrying those pairs.
     */
    @Override
    public Flowable<BaseBean> updateShopCar(List<ShopCarBean.ContentBean> been) {
        RequestBodyParamList param  = new RequestBodyParamList();
        for (int i = 0; i < been.size(); i++) {
            RequestBodyParam requestBodyParam = new RequestBodyParam();
            requestBodyParam.addParam("id",been.get(i).getId());
            requestBodyParam.addParam("num",been.get(i).getNum());
            param.addParam(requestBodyParam);
        }
        return HttpRequest.getApiService().shopCarUpDate(param)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }
}
