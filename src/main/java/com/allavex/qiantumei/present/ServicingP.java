/*
 * Fetches after-sale details for one good id and passes them to ServicingActivity.showInfo;
 * failure shows the error message and no loading dialog is involved.
 */
package com.allavex.qiantumei.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.bean.AfterSaleInfoBean;
import com.allavex.qiantumei.net.model.AfterSaleModel;
import com.allavex.qiantumei.net.model.Impl.AfterSaleModelImpl;
import com.allavex.qiantumei.ui.activity.ServicingActivity;

public class ServicingP extends BasePresent<ServicingActivity> {

    private AfterSaleModel afterSaleModel = AfterSaleModelImpl.getInstance();

    /**
     * The id goes to the model unchanged, and the result arrives later through the subscription.
     */
    public void getAfterSaleInfo(int goodId) {
        addSubscription(afterSaleModel.getAfterSaleInfo(goodId), new ApiSubscriber<AfterSaleInfoBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(AfterSaleInfoBean bean) {
                getV().showInfo(bean);
            }
        });
    }
}
