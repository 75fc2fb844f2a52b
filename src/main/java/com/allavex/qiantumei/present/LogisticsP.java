/*
 * Loads the delivery tracking for one order through the shared order model and passes the result
 * to LogisticsActivity. A loading dialog is shown while the request runs.
 */
package com.allavex.qiantumei.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.bean.LogisticsBean;
import com.allavex.qiantumei.net.model.Impl.OrderModelImpl;
import com.allavex.qiantumei.net.model.OrderModel;
import com.allavex.qiantumei.ui.activity.LogisticsActivity;

public class LogisticsP extends BasePresent<LogisticsActivity> {
    private OrderModel orderModel;

    public LogisticsP() {
        orderModel = OrderModelImpl.getInstance();
    }

    /**
     * The dialog is shown before the request and dismissed in both callbacks, so it closes whether
     * the request succeeds or fails.
     */
    public void getKd(int orderId) {
        getV().showDialog();
        addSubscription(orderModel.getKd(orderId), new ApiSubscriber<LogisticsBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().dissDialog();
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(LogisticsBean logisticsBean) {
                getV().dissDialog();
                getV().showLogisticsData(logisticsBean);
            }
        });
    }
}
