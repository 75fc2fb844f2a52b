/*
 * Wallet operations: the wallet view, a payment password that can be checked, changed, reset and
 * queried for status, paged income and expense detail, withdrawal, and Alipay account binding.
 */
package com.allavex.qiantumei.net.model;

import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.AlipayBindingBean;
import com.allavex.qiantumei.net.bean.InOutDetailBean;
import com.allavex.qiantumei.net.bean.MyWalletBean;
import com.allavex.qiantumei.net.bean.PwdStatusBean;

import io.reactivex.Flowable;

public interface WalletModel {

    Flowable<MyWalletBean> myWallet();

    Flowable<BaseBean> checkPassword(String password);

    /**
     * Takes the new password before the old one, so the argument order matters.
     */
    Flowable<BaseBean> updatePassword(String newPassword, String oldPassword);

    Flowable<PwdStatusBean> getPwdStatus();

    Flowable<InOutDetailBean> incomeExpensesDetailList(String types, Integer page, Integer pageSize);

    Flowable<BaseBean> withdraw(Integer priceType);

    Flowable<BaseBean> forgetPassword(String password, String code);

    /**
     * bindingAlipay and findBindingInfo both emit an AlipayBindingBean, while clearBinding needs
     * only a code.
     */
    Flowable<AlipayBindingBean> bindingAlipay(String account, String realName, String code, String payPassword);

    Flowable<AlipayBindingBean> findBindingInfo();

    Flowable<BaseBean> clearBinding(String code);
}
