/*
 * Presents one order's detail screen: each public method starts one request through the order or
 * payment model singleton, and its callbacks report back to the attached view with toasts, dialogs
 * or data. Successful closing, receipt confirmation, Alipay payment and balance payment each post
 * a NotifyUpdateEvent flagged PAYSUCCESS_DETAIL on the event bus for any subscriber, while a
 * deletion finishes the screen instead. Alipay and WeChat payment run in two steps: the server
 * first returns signed payment data, then a background thread hands that data to the payment SDK.
 * Alipay results come back to mHandler as a Message, and detachV clears any still queued.
 */
package com.allavex.qiantumei.present;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.alipay.sdk.app.PayTask;
import com.allavex.qiantumei.Conf;
import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.event.NotifyUpdateEvent;
import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.AlipayBean;
import com.allavex.qiantumei.net.bean.OrderDetailBean;
import com.allavex.qiantumei.net.bean.PayBean;
import com.allavex.qiantumei.net.bean.PayResult;
import com.allavex.qiantumei.net.bean.WeChatBean;
import com.allavex.qiantumei.net.model.Impl.OrderModelImpl;
import com.allavex.qiantumei.net.model.Impl.PayModelImpl;
import com.allavex.qiantumei.net.model.OrderModel;
import com.allavex.qiantumei.net.model.PayModel;
import com.allavex.qiantumei.ui.activity.OrderDetailActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class OrderDetailP extends BasePresent<OrderDetailActivity> {
    private OrderModel orderModel = OrderModelImpl.getInstance();
    private PayModel payModel = PayModelImpl.getInstance();
    /**
     * Created on the first WeChat payment and kept for later ones, so registerApp runs once per
     * presenter.
     */
    private IWXAPI iwxapi;

    public OrderDetailP() {
    }

    /**
     * The loading dialog opened here is closed in both callbacks, before either the error message
     * or the detail is shown.
     */
    public void getOrderDetail(int orderId) {
        getV().showDialog();
        addSubscription(orderModel.getOrderDetail(orderId), new ApiSubscriber<OrderDetailBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().dissDialog();
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(OrderDetailBean orderDetailBean) {
                getV().dissDialog();
                getV().showDetailData(orderDetailBean);
            }
        });
    }

    public void closeOrder(int orderId) {
        // Sends the fixed reason "DoNotWant" with the close request; on success the view stays
        // open and hears of the change only through the posted event.
        addSubscription(orderModel.closeOrder(orderId, "DoNotWant"), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                getV().showTs("取消成功");
                NotifyUpdateEvent event = new NotifyUpdateEvent();
                event.setFlag(Conf.PAYSUCCESS_DETAIL);
                BusProvider.getBus().post(event);
            }
        });
    }

    /**
     * On success the view is finished right away; unlike close and confirm, no update event is
     * posted.
     */
    public void deleteOrder(int orderId) {
        addSubscription(orderModel.deleteOrder(orderId), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                getV().showTs("删除成功");
                getV().finish();
            }
        });
    }

    public void confirmReceiver(int orderId) {
        addSubscription(orderModel.confirmReceiver(orderId), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                getV().showTs("确认收货成功");
                NotifyUpdateEvent event = new NotifyUpdateEvent();
                event.setFlag(Conf.PAYSUCCESS_DETAIL);
                BusProvider.getBus().post(event);
            }
        });
    }

    /**
     * Step one of Alipay: the server returns a signed order string in the bean's result, and
     * startPayAli passes it to the SDK.
     */
    public void alipay(int orderId) {
        addSubscription(payModel.alipay(orderId), new ApiSubscriber<AlipayBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(AlipayBean alipayBean) {
                startPayAli(alipayBean.getResult());
            }
        });
    }

    /**
     * payV2 blocks until the Alipay flow returns, so it runs on a new thread, and its result map
     * is sent to mHandler instead of being handled on that thread.
     */
    private void startPayAli(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask((Activity) getV());
                Map<String, String> result = alipay.payV2(orderInfo, true);

                Message msg = new Message();

                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Runs on the thread whose Looper the Handler was created with. Only the status string "9000"
     * counts as success, and it posts the update event even when no view is attached; any other
     * status, including a missing one, shows a failure message if the view is still there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            if (TextUtils.equals(resultStatus, "9000")) {
                if (getV() != null) {
                    getV().showTs("支付成功");
                }
                NotifyUpdateEvent event = new NotifyUpdateEvent();
                event.setFlag(Conf.PAYSUCCESS_DETAIL);
                BusProvider.getBus().post(event);
            } else if (getV() != null) {
                getV().showTs("支付失败");
            }
        }

    };

    /**
     * Step one of WeChat Pay: the server returns the prepay fields that startPayWecat copies into
     * a PayReq.
     */
    public void WXPay(int orderId) {
        addSubscription(payModel.WXPay(orderId), new ApiSubscriber<WeChatBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(WeChatBean weChatBean) {
                startPayWecat(weChatBean);
            }
        });
    }

    private void startPayWecat(final WeChatBean weChatBean) {
        if (iwxapi == null) {
            iwxapi = WXAPIFactory.createWXAPI(getV(), "YOUR_WX_APP_ID", true);
            iwxapi.registerApp("YOUR_WX_APP_ID");
        }
        // The request is built and sent on a new thread; checkArgs runs only after sendReq and its
        // result is only logged.
        new Thread(new Runnable() {

            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = "YOUR_WX_APP_ID";
                //商户号
                request.partnerId = weChatBean.getPartnerid();
                request.prepayId = weChatBean.getPrepayId();
                request.packageValue = weChatBean.getPackageStr();
                request.nonceStr = weChatBean.getNoncestr();
                request.timeStamp = String.valueOf(weChatBean.getTimestamp());
                request.sign = weChatBean.getSign();
                iwxapi.sendReq(request);
                XLog.e("WXPay", "checkArgs=" + request.checkArgs());
            }
        }).start();

    }

    /**
     * Fetches the wallet state for this order and lets the view open its payment dialog with it.
     */
    public void getWalletStatus(int orderId) {
        addSubscription(orderModel.getWalletStatus(orderId), new ApiSubscriber<PayBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(PayBean payBean) {
                getV().showPayDialog(payBean);
            }
        });
    }

    /**
     * The input dialog is dismissed only on success, so after a failure it stays open for another
     * try; the server message "wallet.pw.is.error" becomes a wrong-password prompt and any other
     * message is shown as is.
     */
    public void balancePay(int orderId, String password) {
        addSubscription(payModel.balancePay(orderId, password), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                if (error.getMessage().equals("wallet.pw.is.error")) {
                    getV().showTs("密码错误，请重新输入！");
                } else {
                    getV().showTs(error.getMessage());
                }
            }

            @Override
            public void onNext(BaseBean baseBean) {
                getV().showTs("支付成功");
                NotifyUpdateEvent event = new NotifyUpdateEvent();
                event.setFlag(Conf.PAYSUCCESS_DETAIL);
                BusProvider.getBus().post(event);
                getV().dissmissInputDialog();
            }
        });
    }

    @Override
    public void detachV() {
        super.detachV();
        // Pending Alipay results are dropped on detach. A result posted later skips the view,
        // because handleMessage checks that the view is still attached.
        mHandler.removeCallbacksAndMessages(null);
    }
}
