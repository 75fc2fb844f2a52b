package com.allavex.qiantumei.present;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.model.AfterSaleModel;
import com.allavex.qiantumei.net.model.Impl.AfterSaleModelImpl;
import com.allavex.qiantumei.ui.activity.ApplyServiceActivity;

/**
 * Presenter for the after-sale request screen: it rejects an empty reason with a toast, otherwise
 * submits the reason and order item id through AfterSaleModel and, once the server answers, moves
 * the view to its servicing screen.
 */
public class ApplyServiceP extends BasePresent<ApplyServiceActivity> {

    private AfterSaleModel afterSaleModel = AfterSaleModelImpl.getInstance();

    /**
     * 申请售后
     *
     * @param afterSalesContent
     * @param orderItemId
     */
    public void afterSale(String afterSalesContent, int orderItemId) {
        // TextUtils.isEmpty treats both null and "" as empty, so neither one reaches the model.
        if (TextUtils.isEmpty(afterSalesContent)) {
            getV().showTs("您还未填写售后原因");
        } else {
            addSubscription(afterSaleModel.afterSale(afterSalesContent, orderItemId), new ApiSubscriber<BaseBean>() {
                @Override
                protected void onFail(NetError error) {
                    getV().showTs(error.getMessage());
                }

                @Override
                public void onNext(BaseBean baseBean) {
                    // The returned BaseBean is not inspected; any onNext counts as success.
                    getV().toServicingActivity();
                }
            });
        }

    }
}
