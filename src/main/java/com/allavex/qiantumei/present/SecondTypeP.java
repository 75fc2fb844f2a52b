/*
 * Loads second-level goods-type data for a given typeId and passes it to SecondTypeActivity,
 * showing a loading dialog during the request that is dismissed on both success and failure.
 */
package com.allavex.qiantumei.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.bean.SecondGoodBean;
import com.allavex.qiantumei.net.model.GoodsTypeModel;
import com.allavex.qiantumei.net.model.Impl.GoodsTypeModelImpl;
import com.allavex.qiantumei.ui.activity.SecondTypeActivity;

public class SecondTypeP extends BasePresent<SecondTypeActivity> {

    private GoodsTypeModel goodsTypeModel=GoodsTypeModelImpl.getInstance();

    public void getSecond(int typeId) {

        getV().showDialog();

        addSubscription(goodsTypeModel.getSecond(typeId), new ApiSubscriber<SecondGoodBean>() {
            @Override
            protected void onFail(NetError error) {

                getV().dissDialog();
                getV().showTs(error.getMessage());

            }

            @Override
            public void onNext(SecondGoodBean secondGoodBean) {

                // The dialog is closed before showData, so it is already gone when the data
                // appears.
                getV().dissDialog();

                getV().showData(secondGoodBean);

            }
        });
    }
}
