/*
 * Payment by Alipay, WeChat or balance for a payId, plus wallet variants keyed by id.
 */
package com.allavex.qiantumei.net.model;

import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.AlipayBean;
import com.allavex.qiantumei.net.bean.WeChatBean;

import io.reactivex.Flowable;

public interface PayModel {
    Flowable<AlipayBean> alipay(Integer payId);

    Flowable<WeChatBean> WXPay(Integer payId);

    /**
     * balancePay is the only method here that takes a password along with the payId.
     */
    Flowable<BaseBean> balancePay(Integer payId, String password);

    Flowable<AlipayBean> walletAlipay(Integer id);

    Flowable<WeChatBean> walletWXPay(Integer id);
}
