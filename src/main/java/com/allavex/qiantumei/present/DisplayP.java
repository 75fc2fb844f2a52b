/*
 * Presenter for DisplayFragment that adds a production to the shopping cart and loads a list of
 * productions into the fragment's list.
 */
package com.allavex.qiantumei.present;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.ProductionBean;
import com.allavex.qiantumei.net.model.CustomModel;
import com.allavex.qiantumei.net.model.Impl.CustomModelImpl;
import com.allavex.qiantumei.net.model.Impl.ShopCarModelImpl;
import com.allavex.qiantumei.net.model.ShopCarModel;
import com.allavex.qiantumei.ui.fragment.DisplayFragment;

import java.util.List;

public class DisplayP extends BasePresent<DisplayFragment> {
    private CustomModel customModel = CustomModelImpl.getInstance();
    private ShopCarModel shopCarModel = ShopCarModelImpl.getInstance();
    /**
     * Adds goodCount units of productionId to the cart; success only shows an added-successfully
     * toast, while a failure shows the server message.
     */
    public void addShopCar(int goodCount, int productionId) {
        addSubscription(shopCarModel.addShopCar(goodCount, productionId), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                getV().showTs("添加成功！");
            }
        });
    }

    /**
     * The id is passed straight to getProduction; a failure is only logged with a picture-loading
     * message, so the list stays as it was.
     */
    public void reqData(int orderId) {
        addSubscription(customModel.getProduction(orderId), new ApiSubscriber<List<ProductionBean>>() {
            @Override
            protected void onFail(NetError error) {
                XLog.e("获取图片失败" + error.getMessage());
            }

            @Override
            public void onNext(List<ProductionBean> productionVosBean) {
                getV().setListDatas(productionVosBean);
            }
        });
    }
}
