/*
 * Backs the order-evaluation screen: getGoods loads the goods of an order for display, getToken
 * fetches an upload token and hands it back together with the chosen image paths, and appraise
 * submits the evaluations. A successful appraise closes the screen and posts a NotifyUpdateEvent
 * flagged EVALUATESUCCESS_ORDER so listeners elsewhere can refresh.
 */
package com.allavex.qiantumei.present;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.Conf;
import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.event.NotifyUpdateEvent;
import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.OrderGoodBean;
import com.allavex.qiantumei.net.bean.QiniuTokenBean;
import com.allavex.qiantumei.net.model.EvaluateModel;
import com.allavex.qiantumei.net.model.Impl.EvaluateModelImpl;
import com.allavex.qiantumei.net.model.Impl.OrderModelImpl;
import com.allavex.qiantumei.net.model.Impl.UploadModelImpl;
import com.allavex.qiantumei.net.model.OrderModel;
import com.allavex.qiantumei.net.model.UploadModel;
import com.allavex.qiantumei.ui.activity.ReportEvaluationActivity;

import java.util.List;

public class ReportEvaluationP extends BasePresent<ReportEvaluationActivity> {

    private OrderModel orderModel=OrderModelImpl.getInstance();
    private EvaluateModel evaluateModel=EvaluateModelImpl.getInstance();
    private UploadModel uploadModel=UploadModelImpl.getInstance();


    public void getGoods(Integer id) {
        addSubscription(orderModel.getGoods(id), new ApiSubscriber<List<OrderGoodBean>>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(List<OrderGoodBean> beanList) {
                getV().showGoodsData(beanList);
            }
        });
    }

    public void getToken(final List<String> paths) {

        // The progress dialog is dismissed here only on failure; on success it stays open while
        // the activity's saveToken carries on with the token and paths.
        getV().showProgressDialog();
        addSubscription(uploadModel.getToken(), new ApiSubscriber<QiniuTokenBean>() {
            @Override
            protected void onFail(NetError error) {

                getV().dissProgressDialog();
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(QiniuTokenBean qiniuTokenBean) {
                getV().saveToken(qiniuTokenBean,paths);
            }
        });
    }

    public void appraise(List<OrderGoodBean> beanList) {

        getV().showDialog();

        addSubscription(evaluateModel.appraise(beanList), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {

                getV().dissDialog();
                getV().showTs(error.getMessage());

            }

            @Override
            public void onNext(BaseBean baseBean) {

                getV().dissDialog();
                getV().showTs("评价成功");


                // finish only asks for the activity to close, so the event after it is still
                // posted.
                getV().finish();

                NotifyUpdateEvent event=new NotifyUpdateEvent();
                event.setFlag(Conf.EVALUATESUCCESS_ORDER);
                BusProvider.getBus().post(event);

            }
        });

    }
}
