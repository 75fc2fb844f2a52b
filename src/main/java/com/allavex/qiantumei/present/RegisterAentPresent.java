/*
 * Drives the agent or partner sign-up payment for RegisterAgentActivity: judgeAndCode checks a
 * registration code with the server, and a usable code opens a payment-method dialog through
 * payAgent. The chosen method leads to a wallet payment (optionally behind a password dialog), an
 * Alipay order run through PayTask on a worker thread, or a WeChat prepay order sent through the
 * lazily created IWXAPI. Wallet and Alipay successes post a NotifyUpdateEvent flagged
 * PAYSUCCESS_DETAIL on the event bus, and Alipay results come back through mHandler. getUserInfo
 * and openMyCodeH5 fetch the same agent info and pass different parts of it to the view.
 */
package com.allavex.qiantumei.present;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alipay.sdk.app.PayTask;
import com.allavex.qiantumei.Conf;
import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.event.NotifyUpdateEvent;
import com.allavex.qiantumei.net.bean.AgentInfoBean;
import com.allavex.qiantumei.net.bean.AlipayBean;
import com.allavex.qiantumei.net.bean.PayResult;
import com.allavex.qiantumei.net.bean.ResultProxyBean;
import com.allavex.qiantumei.net.bean.WalletPayBean;
import com.allavex.qiantumei.net.bean.WxpayBean;
import com.allavex.qiantumei.net.tool.HttpRequest;
import com.allavex.qiantumei.net.tool.RequestBodyParam;
import com.allavex.qiantumei.ui.activity.RegisterAgentActivity;
import com.allavex.qiantumei.ui.dialog.ConfirmPayDialog;
import com.allavex.qiantumei.ui.dialog.InputPasswordDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class RegisterAentPresent extends BasePresent<RegisterAgentActivity> {

    /**
     * Created on the first WeChat payment and reused afterwards, so registering the app with
     * WeChat happens once per presenter.
     */
    private IWXAPI iwxapi;
    /**
     * Built with the no-argument Handler constructor while the presenter is constructed, so it is
     * bound to that thread's Looper; startPayAli relies on it to bring the blocking Alipay result
     * back to that thread before the view is touched.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {

            // msg.obj is the Map returned by PayTask.payV2 in startPayAli, which is the only place
            // in this class that sends to this handler.
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            String resultInfo = payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                getV().showTs("支付成功");

                NotifyUpdateEvent  event=new NotifyUpdateEvent();
                // Same flag as the wallet path, so listeners react in the same way to either kind
                // of successful payment.
                event.setFlag(Conf.PAYSUCCESS_DETAIL);
                BusProvider.getBus().post(event);

            } else {
                getV().showTs("支付失败");
            }
        }
    };

    /**
     * Shows the payment-method dialog and wires up its callbacks; type must be non-null because
     * equals is called on it, and isPayPwd only matters if the wallet is chosen.
     */
    public void payAgent(boolean isPayPwd,final String code,final String type) {

        // The second argument is 368.0 when type is "Partner" and 168.0 for any other type; the
        // last two arguments are fixed at 0 and an empty string.
        ConfirmPayDialog.showDialog(getV(), type.equals("Partner")?368.0:168.0, 0, "");
        ConfirmPayDialog.OnclickItem(new ConfirmPayDialog.ItemListener() {
            @Override
            public void onConfirmPayClick(int payType, int orderId) {
                // payType 0, 1 and 2 select wallet, Alipay and WeChat; any other value does
                // nothing and shows no message.
                switch (payType) {
                    case 0://钱包支付
                        payForWallet(isPayPwd,code,type);
                        break;

                    case 1://支付宝
                        payForAli(code,type);
                        break;

                    case 2://微信
                        payForWx(code,type);
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void cancelPayClick(int orderId) {
                getV().showTs("取消支付");
            }
        });
    }

    /**
     * With isPayPwd true the request waits for the password dialog and carries the entered
     * password as an extra field; otherwise it is sent at once with only code and proxyType. Both
     * branches handle the answer the same way: failure shows the server message, success posts the
     * update event and shows no toast.
     */
    private void payForWallet(boolean isPayPwd,final String code,final String type) {

        if (isPayPwd) {
            InputPasswordDialog.showDialog(getV(), 0);
            InputPasswordDialog.OnclickItem(new InputPasswordDialog.ItemListener() {
                @Override
                public void onCheckPassword(String password, int orderId) {
                    RequestBodyParam param = new RequestBodyParam();
                    param.addParam("code", code);
                    param.addParam("proxyType", type);
                    param.addParam("password", password);
                    addSubscription(HttpRequest.getApiService().walletPay(param).compose(XApi.getScheduler())
                                    .compose(XApi.getApiTransformer()),
                            new ApiSubscriber<WalletPayBean>() {
                                @Override
                                protected void onFail(NetError error) {
                                    getV().showTs("支付失败:"+error.getMessage());
                                }

                                @Override
                                public void onNext(WalletPayBean walletPayBean) {
                                    NotifyUpdateEvent  event=new NotifyUpdateEvent();
                                    event.setFlag(Conf.PAYSUCCESS_DETAIL);
                                    BusProvider.getBus().post(event);
                                }
                            });
                }

                @Override
                public void cancelPayClick(int orderId) {
                    getV().showTs("取消支付");
                }
            });
        } else {
            RequestBodyParam param=new RequestBodyParam();
            param.addParam("code",code);
            param.addParam("proxyType",type);
            addSubscription(HttpRequest.getApiService().walletPay(param).compose(XApi.getScheduler())
                            .compose(XApi.getApiTransformer()),
                    new ApiSubscriber<WalletPayBean>() {
                        @Override
                        protected void onFail(NetError error) {
                            getV().showTs("支付失败:"+error.getMessage());
                        }

                        @Override
                        public void onNext(WalletPayBean walletPayBean) {
                            NotifyUpdateEvent  event=new NotifyUpdateEvent();
                            event.setFlag(Conf.PAYSUCCESS_DETAIL);
                            BusProvider.getBus().post(event);
                        }
                    });
        }
    }

    /**
     * Asks the server for a WeChat prepay order for this code and type; failure shows only the
     * error message, success hands the order to startPayWecat.
     */
    private void payForWx(String code,String type) {
        addSubscription(HttpRequest.getApiService().wxpayForAgent(code,type).compose(XApi.getScheduler())
                .compose(XApi.getApiTransformer()), new ApiSubscriber<WxpayBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(WxpayBean wxpayBean) {
                startPayWecat(wxpayBean);
            }
        });
    }

    /**
     * Each PayReq field is copied from the server order, with the timestamp turned into a string
     * because PayReq holds it as one. The request is sent from a new thread, and the checkArgs
     * result is written to the log after sendReq has been called.
     */
    private void startPayWecat(final WxpayBean weChatBean) {
        if (iwxapi == null) {
            iwxapi = WXAPIFactory.createWXAPI(getV(), "YOUR_WECHAT_APP_ID", true);
            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = "YOUR_WECHAT_APP_ID";//APP_ID
                request.partnerId = weChatBean.getPartnerid(); //商家id
                request.prepayId = weChatBean.getPrepayId();  //微信预订单号
                request.packageValue = weChatBean.getPackageStr();
                request.nonceStr = weChatBean.getNoncestr();  //随机串
                request.timeStamp = String.valueOf(weChatBean.getTimestamp());//时间戳
                request.sign = weChatBean.getSign();    //签名
                iwxapi.sendReq(request);
                XLog.e("WXPay", "checkArgs=" + request.checkArgs());

            }
        }).start();


    }

    /**
     * The string from alipayBean.getResult() is passed as the order info to PayTask.payV2; failure
     * shows only the error message.
     */
    private void payForAli(String code,String type) {
        addSubscription(HttpRequest.getApiService().alipayForAgent(code,type).compose(XApi.getScheduler())
                .compose(XApi.getApiTransformer()), new ApiSubscriber<AlipayBean>() {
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
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread, and passing true asks
     * Alipay to show its loading UI. The result map is handed to mHandler, whose handleMessage
     * decides between the success and failure toasts.
     */
    private void startPayAli(final String orderInfo) {

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(getV());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                android.os.Message msg = new android.os.Message();
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 在子线程中调用支付，结果通过mHandler返回
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Failures are ignored, so initWebView is called only after a successful response, with the
     * proxy type and code from the agent info.
     */
    public void getUserInfo() {
        addSubscription(HttpRequest.getApiService().getAgentInfo().compose(XApi.getScheduler())
                        .compose(XApi.getApiTransformer()),
                new ApiSubscriber<AgentInfoBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(AgentInfoBean agentInfoBean) {

                        getV().initWebView(agentInfoBean.getProxyType(),agentInfoBean.getCode());

                    }
                });
    }

    /**
     * Shows a loading dialog that both callbacks dismiss before doing anything else.
     */
    public void judgeAndCode(final String registerCode,final String type) {

        getV().showDialog();

        addSubscription(HttpRequest.getApiService().judgeAndCode(registerCode,type).compose(XApi.getScheduler())
                        .compose(XApi.getApiTransformer()),
                new ApiSubscriber<ResultProxyBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().dissDialog();
                        getV().showTs(error.getMessage());
                    }

                    @Override
                    public void onNext(ResultProxyBean resultProxyBean) {
                        getV().dissDialog();
                        // Result 0 means the code can be used and payment starts; 1 and 2 only
                        // show a message; any other value leaves the screen with no message.
                        switch (resultProxyBean.getResult()){
                            case 0:
                                // The wallet path asks for a password when walletType is "PwOpen"
                                // or "2"; getWalletType is called with equals, so it must be
                                // non-null here.
                                payAgent(resultProxyBean.getWalletType().equals("PwOpen")||resultProxyBean.getWalletType().equals("2"),registerCode,type);
                                break;

                            case 1:
                                getV().showTs("注册码不存在");
                                break;

                            case 2:
                                // The toast label comes from type: "Partner" gives 合伙人, any other
                                // type gives 代理.
                                String registertype = "";
                                if (type.equals("Partner")) {
                                    registertype = "合伙人";
                                } else {
                                    registertype = "代理";
                                }

                                getV().showTs("当前已经是" + registertype );

                                break;
                        }

                    }
                });
    }

    /**
     * Repeats the agent-info request of getUserInfo but passes only the code to the view; failures
     * are likewise silent.
     */
    public void openMyCodeH5() {
        addSubscription(HttpRequest.getApiService().getAgentInfo().compose(XApi.getScheduler())
                        .compose(XApi.getApiTransformer()),
                new ApiSubscriber<AgentInfoBean>() {
                    @Override
                    protected void onFail(NetError error) {

                    }

                    @Override
                    public void onNext(AgentInfoBean agentInfoBean) {

                        getV().openMyCodeH5(agentInfoBean.getCode());

                    }
                });
    }
}
