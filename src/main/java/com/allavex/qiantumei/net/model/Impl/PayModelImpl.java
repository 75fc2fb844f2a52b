/*
 * Wraps the payment endpoints: paying an order through Alipay or WeChat, the wallet variants of
 * those two channels for an amount, and paying an order from balance with a password. Each method
 * gets the service from HttpRequest and returns its Flowable with XApi's scheduler and API
 * transformer composed. Only balancePay builds a request body.
 */
package com.allavex.qiantumei.net.model.Impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.AlipayBean;
import com.allavex.qiantumei.net.bean.WeChatBean;
import com.allavex.qiantumei.net.model.PayModel;
import com.allavex.qiantumei.net.tool.HttpRequest;
import com.allavex.qiantumei.net.tool.RequestBodyParam;

import io.reactivex.Flowable;

public class PayModelImpl implements PayModel {

    /**
     * Created lazily by getInstance and reused for every later call.
     */
    private static PayModel payModel;

    public static PayModel getInstance() {
        if (payModel == null) payModel = new PayModelImpl();
        return payModel;
    }

    @Override
    public Flowable<AlipayBean> alipay(Integer orderId) {
        return HttpRequest.getApiService().alipay(orderId)
                .compose(XApi.<AlipayBean>getScheduler())
                .compose(XApi.<AlipayBean>getApiTransformer());
    }

    @Override
    public Flowable<WeChatBean> WXPay(Integer orderId) {
        return HttpRequest.getApiService().WXPay(orderId)
                .compose(XApi.<WeChatBean>getScheduler())
                .compose(XApi.<WeChatBean>getApiTransformer());
    }

    /**
     * alipay and WXPay compose the scheduler first, while this method and the two after it compose
     * the API transformer first.
     */
    @Override
    public Flowable<AlipayBean> walletAlipay(Integer total) {
        return HttpRequest.getApiService().walletAlipay(total)
                .compose(XApi.<AlipayBean>getApiTransformer())
                .compose(XApi.<AlipayBean>getScheduler());
    }

    @Override
    public Flowable<WeChatBean> walletWXPay(Integer total) {
        return HttpRequest.getApiService().walletWXPay(total)
                .compose(XApi.<WeChatBean>getApiTransformer())
                .compose(XApi.<WeChatBean>getScheduler());
    }

    /**
     * The body carries orderId and pw. The password string is passed through as given, with no
     * checks in this method.
     */
    @Override
    public Flowable<BaseBean> balancePay(Integer orderId, String pw) {
        RequestBodyParam requestBodyParam = new RequestBodyParam();
        requestBodyParam.addParam("orderId",orderId);
        requestBodyParam.addParam("pw",pw);
        return HttpRequest.getApiService().balancePay(requestBodyParam)
                .compose(XApi.<BaseBean>getApiTransformer())
                .compose(XApi.<BaseBean>getScheduler());
    }
}
