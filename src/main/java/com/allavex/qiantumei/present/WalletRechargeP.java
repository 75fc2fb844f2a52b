/*
 * Presenter for topping up the wallet with Alipay or WeChat Pay. Each public method checks the
 * entered amount and asks the pay model for an order in integer hundredths. It then starts the
 * payment SDK on a new thread. The Alipay result comes back through mHandler, which shows the
 * outcome and on success opens the recharge detail fragment with the amount text as typed. For
 * WeChat this class only sends the request and handles no result.
 */
package com.allavex.qiantumei.present;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.alipay.sdk.app.PayTask;
import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.bean.AlipayBean;
import com.allavex.qiantumei.net.bean.PayResult;
import com.allavex.qiantumei.net.bean.WeChatBean;
import com.allavex.qiantumei.net.model.Impl.PayModelImpl;
import com.allavex.qiantumei.net.model.PayModel;
import com.allavex.qiantumei.ui.fragment.RechargeDetailFragment;
import com.allavex.qiantumei.ui.fragment.WalletRechargeFragment;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class WalletRechargeP extends BasePresent<WalletRechargeFragment> {

    private PayModel payModel;
    /**
     * Created on the first WeChat payment and reused after that.
     */
    private IWXAPI iwxapi;

    public WalletRechargeP() {
        payModel=PayModelImpl.getInstance();
    }

    /**
     * 钱包充值支付宝
     */
    public void alipayRecharge(final String total) {

        if (TextUtils.isEmpty(total)) {
            getV().showTs("请输入充值金额");
            return;
        }
        // Input that parses to zero, such as "0.00", is rejected. The empty check before it keeps
        // Double.parseDouble from getting an empty string.
        if (Double.parseDouble(total) == 0) {
            getV().showTs("请输入正确的充值金额");
            return;
        }

        // For "0.29", the product is 28.999999999999996. Math.round brings it back to 29, while a
        // plain int cast would give 28.
        addSubscription(payModel.walletAlipay((int) Math.round(Double.parseDouble(total) * 100)), new ApiSubscriber<AlipayBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(AlipayBean alipayBean) {
                // total is carried along to the payment result so the detail screen can show the
                // amount the user typed.
                startPayAli(total,alipayBean.getResult());
            }
        });
    }

    /**
     * 启动支付宝支付
     * @param orderInfo
     */
    private void startPayAli(final String total, final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask.payV2 blocks until the Alipay flow finishes, which is why this runs on
                // its own thread and not the main thread.
                PayTask alipay = new PayTask(getV().getActivity());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // total is added to the result map because the handler receives only the Message
                // and would otherwise not know the amount.
                result.put("total",total);
                Message msg = new Message();
                msg.obj = result;
                // mHandler is bound to the looper of the thread that built this presenter, so
                // handleMessage runs there and can update the view.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付宝支付处理支付结果
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            // This reads back the total that the pay thread placed in the same map.
            String total= (String) ((Map)msg.obj).get("total");
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // A result posted after the view is detached is dropped, as detachV drops queued ones.
            if (getV() == null) {
                return;
            }
            // 判断resultStatus 为“9000”则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                getV().showTs("支付成功");
                getV().startFragment(RechargeDetailFragment.newInstance(total,true));
            } else {
                // 判断resultStatus 为非“9000”则代表可能支付失败
                getV().showTs("支付失败" + resultStatus);
            }
        }
    };


    /**
     * 微信支付
     */
    public void WXPay(final String total){
        if (TextUtils.isEmpty(total)) {
            getV().showTs("请输入充值金额");
            return;
        }

        if (Double.parseDouble(total) == 0) {
            getV().showTs("请输入正确的充值金额");
            return;
        }

        addSubscription(payModel.walletWXPay((int) Math.round(Double.parseDouble(total) * 100)), new ApiSubscriber<WeChatBean>() {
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

    /**
     * 启动微信支付
     * @param weChatBean
     */
    private void startPayWecat(final WeChatBean weChatBean){
        if (iwxapi == null) {
            // The WeChat API object needs the activity, so it is built on first use while a view
            // is attached. It is registered immediately after.
            iwxapi = WXAPIFactory.createWXAPI(getV().getActivity(), "YOUR_WECHAT_APP_ID", true);
            //注册正式的appId
            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        }
        // Each payment builds and sends its request from a new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = "YOUR_WECHAT_APP_ID";
                request.partnerId = weChatBean.getPartnerid();
                request.prepayId = weChatBean.getPrepayId();
                request.packageValue = weChatBean.getPackageStr();//固定字段
                request.nonceStr = weChatBean.getNoncestr();
                // PayReq takes the timestamp as a string, so the bean's value is converted with
                // String.valueOf.
                request.timeStamp = String.valueOf(weChatBean.getTimestamp());
                request.sign = weChatBean.getSign();
                //调用微信的API
                iwxapi.sendReq(request);
                // checkArgs reports whether the request's fields pass the SDK's own validation;
                // the result is only logged.
                XLog.e("WXPay", "checkArgs=" + request.checkArgs());
            }
        }).start();
    }

    @Override
    public void detachV() {
        super.detachV();
        // A null token makes removeCallbacksAndMessages remove every pending message and runnable
        // on this handler.
        mHandler.removeCallbacksAndMessages(null);
    }
}
