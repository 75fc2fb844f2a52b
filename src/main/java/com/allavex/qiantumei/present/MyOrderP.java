/*
 * Presents the order list screen: it loads pages of orders, cancels, deletes and confirms receipt
 * of orders, and pays for them by Alipay, WeChat or wallet balance. Each action subscribes to a
 * model request through addSubscription and reports back to the attached MyOrderFragment, mostly
 * as a toast. Each change that succeeds, other than a WeChat payment, posts a NotifyUpdateEvent
 * with a flag from Conf on the shared bus, so any listening screen can refresh. Alipay and WeChat
 * payments take two steps: the server first returns signed payment data, and a background thread
 * then hands it to the payment SDK.
 */
package com.allavex.qiantumei.present;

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
import com.allavex.qiantumei.net.bean.OrderBean;
import com.allavex.qiantumei.net.bean.PayBean;
import com.allavex.qiantumei.net.bean.PayResult;
import com.allavex.qiantumei.net.bean.WeChatBean;
import com.allavex.qiantumei.net.model.Impl.OrderModelImpl;
import com.allavex.qiantumei.net.model.Impl.PayModelImpl;
import com.allavex.qiantumei.net.model.OrderModel;
import com.allavex.qiantumei.net.model.PayModel;
import com.allavex.qiantumei.ui.fragment.MyOrderFragment;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class MyOrderP extends BasePresent<MyOrderFragment> {

    /**
     * Both models come from getInstance, so every presenter that asks for them gets the object
     * each getInstance returns rather than building its own.
     */
    private OrderModel orderModel = OrderModelImpl.getInstance();
    private PayModel payModel = PayModelImpl.getInstance();
    /**
     * Created on the first WeChat payment in startPayWecat and reused after that.
     */
    private IWXAPI iwxapi;

    /**
     * A Handler built with no Looper argument binds to the Looper of the thread that creates the
     * presenter, so the Alipay result from the worker thread is handled on that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj is the result map from PayTask.payV2, sent by the worker thread in
            // startPayAli.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
            payResult.getResult();

            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                if (getV() != null) {
                    getV().showTs("支付成功");
                }
                // Other screens that subscribe to the bus see the PAYSUCCESS_ORDER flag;
                // balancePay posts the same flag, so both payment paths look alike to listeners.
                NotifyUpdateEvent event = new NotifyUpdateEvent();
                event.setFlag(Conf.PAYSUCCESS_ORDER);
                BusProvider.getBus().post(event);
            } else if (getV() != null) {
                // 判断resultStatus 为非9000则代表可能支付失败
                getV().showTs("支付失败");
            }
        }
    };

    /**
     * page goes to the request and also back to the view with the data, so the view knows which
     * page the result belongs to.
     */
    public void getAll(final String type, Integer page, Integer size){
        addSubscription(orderModel.getAll(type, page, size), new ApiSubscriber<OrderBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(OrderBean data) {
                getV().showOrderData(data, page);
            }
        });
    }

    public void closeOrder(int orderId){
        // The second argument is a fixed reason string sent with every cancellation; callers
        // cannot choose it.
        addSubscription(orderModel.closeOrder(orderId, "DoNotWant"), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(BaseBean data) {
                getV().showTs("取消成功");
                // Only a successful cancel posts this event; a failure only shows the error
                // message.
                NotifyUpdateEvent event = new NotifyUpdateEvent();
                event.setFlag(Conf.CANCELSUCCESS_ORDER);
                BusProvider.getBus().post(event);
            }
        });
    }

    public void deleteOrder(int orderId){
        addSubscription(orderModel.deleteOrder(orderId), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(BaseBean data) {
                getV().showTs("删除成功");
                NotifyUpdateEvent event = new NotifyUpdateEvent();
                event.setFlag(Conf.DELETESUCCESS_ORDER);
                BusProvider.getBus().post(event);
            }
        });
    }

    public void confirmReceiver(int orderId){
        addSubscription(orderModel.confirmReceiver(orderId), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(BaseBean data) {
                getV().showTs("确认收货成功");
                NotifyUpdateEvent event = new NotifyUpdateEvent();
                event.setFlag(Conf.RECEIVESUCCESS_ORDER);
                BusProvider.getBus().post(event);
            }
        });
    }

    /**
     * First step of an Alipay payment: the server builds the signed order string for this order,
     * and startPayAli then hands it to the Alipay SDK.
     */
    public void alipay(int orderId){
        addSubscription(payModel.alipay(orderId), new ApiSubscriber<AlipayBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(AlipayBean data) {
                startPayAli(data.getResult());
            }
        });
    }

    private void startPayAli(final String orderInfo){
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask needs the hosting Activity to show the Alipay payment screen.
                PayTask alipay = new PayTask(getV().getActivity());
                // payV2 blocks until the user finishes or leaves the payment, which is why this
                // runs on its own thread rather than on the UI thread.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // The result cannot touch the view from this thread, so it is handed to mHandler.
                Message msg = new Message();
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // A new thread is started for each payment; nothing keeps or joins it.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public void WXPay(int orderId) {
        addSubscription(payModel.WXPay(orderId), new ApiSubscriber<WeChatBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(WeChatBean carousel) {
                startPayWecat(carousel);
            }
        });
    }

    private void startPayWecat(final WeChatBean weChatBean){
        // The SDK handle is created and registered once, using the first caller's Activity.
        if (iwxapi == null){
            iwxapi = WXAPIFactory.createWXAPI(getV().getActivity(), "YOUR_WECHAT_APP_ID", true);
            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Every PayReq field except appId is copied from the server's WeChatBean; the SDK
                // checks them as a set, along with the signature.
                PayReq request = new PayReq();
                request.appId = "YOUR_WECHAT_APP_ID";
                request.partnerId = weChatBean.getPartnerid();
                request.prepayId= weChatBean.getPrepayId();
                request.packageValue = weChatBean.getPackageStr();
                request.nonceStr= weChatBean.getNoncestr();
                // PayReq takes the timestamp as a string, so the number from the bean is converted
                // with String.valueOf.
                request.timeStamp= String.valueOf(weChatBean.getTimestamp());
                request.sign= weChatBean.getSign();
                iwxapi.sendReq(request);
                // Logs whether the request passed the SDK's own field checks, which helps when the
                // WeChat screen does not open.
                XLog.e("WXPay", "checkArgs="+request.checkArgs());
            }
        }).start();
    }

    /**
     * Loads the wallet state for this order, and the view shows it in the balance payment dialog.
     */
    public void getWalletStatus(int orderId) {
        addSubscription(orderModel.getWalletStatus(orderId), new ApiSubscriber<PayBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(PayBean data) {
                getV().showPayDialog(data);
            }
        });
    }

    public void balancePay(int orderId, String password) {
        addSubscription(payModel.balancePay(orderId, password), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                // A wrong password comes back as this server message and is shown as a localized
                // prompt asking the user to type it again; other errors are shown as sent.
                if (error.getMessage().equals("wallet.pw.is.error")){
                    getV().showTs("密码错误，请重新输入！");
                }else {
                    getV().showTs(error.getMessage());
                }
            }

            @Override
            public void onNext(BaseBean data) {
                getV().showTs("支付成功");
                NotifyUpdateEvent event = new NotifyUpdateEvent();
                event.setFlag(Conf.PAYSUCCESS_ORDER);
                BusProvider.getBus().post(event);
                // The input dialog is closed only after a successful payment, so after a failure
                // it stays open for another try.
                getV().dissmissInputDialog();
            }
        });
    }

    @Override
    public void detachV() {
        super.detachV();
        // Drops any Alipay result still queued. A result posted later skips the view, because
        // handleMessage checks that the view is still attached.
        mHandler.removeCallbacksAndMessages(null);
    }
}
