/*
 * Presenter behind the order confirmation screen: it loads a draft order from the cart or from a
 * single product, looks up postage for an address, submits the order, and then pays it by Alipay,
 * WeChat or wallet balance. Every network call goes through addSubscription with an ApiSubscriber
 * whose onNext hands the bean to the ConfirmOrderActivity view, and most onFail handlers show the
 * server message as a toast. Alipay runs on a worker thread and reports back through mHandler,
 * carrying the order id so the result can open the order detail on success or the order list on
 * failure. A successful balance payment and a successful Alipay both post a NotifyUpdateEvent with
 * Conf.PAYSUCCESS_DETAIL, open the order detail and finish the screen.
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
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.event.NotifyUpdateEvent;
import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.AddOrderByShopBean;
import com.allavex.qiantumei.net.bean.AlipayBean;
import com.allavex.qiantumei.net.bean.AreaPostageBean;
import com.allavex.qiantumei.net.bean.PayBean;
import com.allavex.qiantumei.net.bean.PayResult;
import com.allavex.qiantumei.net.bean.WeChatBean;
import com.allavex.qiantumei.net.model.Impl.OrderModelImpl;
import com.allavex.qiantumei.net.model.Impl.PayModelImpl;
import com.allavex.qiantumei.net.model.OrderModel;
import com.allavex.qiantumei.net.model.PayModel;
import com.allavex.qiantumei.ui.activity.ConfirmOrderActivity;
import com.allavex.qiantumei.ui.activity.OrderDetailActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

public class ConfirmOrderP extends BasePresent<ConfirmOrderActivity> {
    /**
     * Created without an explicit Looper, so it is tied to the looper of the thread that
     * constructs the presenter; the Alipay worker thread sends its result here instead of touching
     * the view itself.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            // msg.obj is the map returned by payV2 with the orderId entry added in startPayAli, so
            // the id is present in every message that method sends.
            String orderId = ((Map<String, String>) msg.obj).get("orderId");
            payResult.getResult();
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // The view can be detached while the Alipay screen is open, so each use of getV()
                // in this handler is guarded.
                if (getV() != null) {
                    getV().showTs("支付成功");
                }
                // Posted with the same flag as on balancePay's success path, so subscribers on the
                // bus see the same event whichever way the order was paid.
                NotifyUpdateEvent notifyUpdateEvent = new NotifyUpdateEvent();
                notifyUpdateEvent.setFlag(Conf.PAYSUCCESS_DETAIL);
                BusProvider.getBus().post(notifyUpdateEvent);
                if (getV() != null) {
                    OrderDetailActivity.toOrderActivity(getV(), Integer.parseInt(orderId));
                    getV().finish();
                }
            } else if (getV() != null) {
                // On failure the view is sent to its order list with this id instead of the order
                // detail.
                getV().showTs("支付失败");
                getV().toMyOrderActivity(Integer.parseInt(orderId));

            }
        }
    };
    /**
     * Both models come from getInstance() singletons assigned in the constructor.
     */
    private OrderModel orderModel;
    private PayModel payModel;

    public ConfirmOrderP() {
        orderModel = OrderModelImpl.getInstance();
        payModel = PayModelImpl.getInstance();
    }

    public void getStartByShopping(List<Integer> shopCarIds) {
        addSubscription(orderModel.getStartByShopping(shopCarIds), new ApiSubscriber<AddOrderByShopBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(AddOrderByShopBean bean) {
              // The postage is divided by 100 before the 元 suffix is appended, and the area type
              // is joined to it with a full-width colon.
              getV().setFrankingTips(bean.getAreaType() + "：" + bean.getPostage() / 100 + "元");
                getV().showConfrimOrderByShop(bean);
            }
        });
    }

    /**
     * Same flow as getStartByShopping, but the draft order is built for goodNum copies of one
     * production instead of from cart entries.
     */
    public void getStartByProduction(int goodNum, int productionId) {
        addSubscription(orderModel.getStartByProduction(goodNum, productionId), new ApiSubscriber<AddOrderByShopBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(AddOrderByShopBean bean) {
                getV().setFrankingTips(bean.getAreaType() + "：" + bean.getPostage() / 100 + "元");
                getV().showConfrimOrderByShop(bean);
            }
        });
    }

    public void addOrder(int addressId, List<AddOrderByShopBean.GoodsVosBean> goodsVos, String remark) {
        // An address id of 0 counts as no address chosen, so no request is sent and the
        // missing-address toast is shown.
        if (addressId == 0) {
            getV().showTs(getV().getString(R.string.toast_not_exit_address));
        } else {
            addSubscription(orderModel.addOrder(addressId, goodsVos, remark), new ApiSubscriber<PayBean>() {
                @Override
                protected void onFail(NetError error) {
                    // The server key address.is.not.exit is mapped to the same localized toast as
                    // the local check above; any other message is shown as is.
                    if (error.getMessage().equals("address.is.not.exit")) {
                        getV().showTs(getV().getString(R.string.toast_not_exit_address));
                    } else {
                        getV().showTs(error.getMessage());
                    }
                }

                @Override
                public void onNext(PayBean bean) {
                    // The created order is only handed to the view's pay dialog; no payment starts
                    // here.
                    getV().showPayDialog(bean);
                }
            });
        }
    }

    public void alipay(int orderId) {
        addSubscription(payModel.alipay(orderId), new ApiSubscriber<AlipayBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(AlipayBean alipayBean) {
                // The order string from the response goes to startPayAli together with the same
                // orderId, which is needed later to route the result.
                startPayAli(alipayBean.getResult(), orderId);
            }
        });
    }

    private void startPayAli(final String orderInfo, final int orderId) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow returns, which is why it runs on this
                // separate thread and passes its result to mHandler.
                PayTask alipay = new PayTask(getV());
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // The order id is stored in the result map so handleMessage can route without
                // reading any other presenter state.
                result.put("orderId", String.valueOf(orderId));
                Message msg = new Message();
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created lazily on the first WeChat payment and reused afterwards, so the app is registered
     * once per presenter.
     */
    private IWXAPI iwxapi;

    public void WXPay(int orderId) {
        addSubscription(payModel.WXPay(orderId), new ApiSubscriber<WeChatBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(WeChatBean bean) {
                startPayWecat(bean);
            }
        });
    }

    private void startPayWecat(final WeChatBean weChatBean) {
        if (iwxapi == null) {
            // createWXAPI, registerApp and each PayReq below all use the same app id string.
            iwxapi = WXAPIFactory.createWXAPI(getV(), "YOUR_WECHAT_APP_ID", true);
            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                //给payReq字段赋值
                PayReq request = new PayReq();
                request.appId = "YOUR_WECHAT_APP_ID";
                // Every PayReq field except appId comes from the server's WeChatBean; the numeric
                // timestamp is turned into the string PayReq expects.
                request.partnerId = weChatBean.getPartnerid();
                request.prepayId = weChatBean.getPrepayId();
                request.packageValue = weChatBean.getPackageStr();
                request.nonceStr = weChatBean.getNoncestr();
                request.timeStamp = String.valueOf(weChatBean.getTimestamp());
                request.sign = weChatBean.getSign();
                //调用微信支付的方法
                iwxapi.sendReq(request);
                // checkArgs reports whether the request passes the SDK's own field validation; the
                // result is only logged, and the payment outcome is not handled in this presenter.
                XLog.e("WXPay", "checkArgs=" + request.checkArgs());
            }
        }).start();
    }

    public void balancePay(final int orderId, String password) {
        addSubscription(payModel.balancePay(orderId, password), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                // The server key wallet.pw.is.error produces a prompt saying the password is wrong
                // and should be re-entered; any other message is shown as is.
                if (error.getMessage().equals("wallet.pw.is.error")) {
                    getV().showTs("密码错误，请重新输入！");
                } else {
                    getV().showTs(error.getMessage());
                }
            }

            @Override
            public void onNext(BaseBean baseBean) {
                getV().showTs("支付成功");
                NotifyUpdateEvent notifyUpdateEvent = new NotifyUpdateEvent();
                notifyUpdateEvent.setFlag(Conf.PAYSUCCESS_DETAIL);
                BusProvider.getBus().post(notifyUpdateEvent);
                OrderDetailActivity.toOrderActivity(getV(), orderId);
                getV().finish();
                getV().dissmissInputDialog();
            }
        });
    }

    /**
     * Looks up the postage for the given address and passes the AreaPostageBean to the view's
     * changePostage.
     */
    public void areaType(int addressId) {
        addSubscription(orderModel.areaType(addressId), new ApiSubscriber<AreaPostageBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(AreaPostageBean bean) {
                getV().changePostage(bean);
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
