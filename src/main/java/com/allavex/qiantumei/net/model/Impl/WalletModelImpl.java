/*
 * Wraps the wallet endpoints: the wallet overview, paged income and expense history, and password
 * status. It also covers checking, setting and resetting that password, looking up, creating and
 * clearing an Alipay binding, and withdrawing an amount. Write calls build a RequestBodyParam
 * body, except clearBinding, which passes its code straight to the service. Every method except
 * checkPassword composes XApi's API transformer before the scheduler.
 */
package com.allavex.qiantumei.net.model.Impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.AlipayBindingBean;
import com.allavex.qiantumei.net.bean.InOutDetailBean;
import com.allavex.qiantumei.net.bean.MyWalletBean;
import com.allavex.qiantumei.net.bean.PwdStatusBean;
import com.allavex.qiantumei.net.model.WalletModel;
import com.allavex.qiantumei.net.tool.HttpRequest;
import com.allavex.qiantumei.net.tool.RequestBodyParam;

import io.reactivex.Flowable;

public class WalletModelImpl implements WalletModel {

    /**
     * Created lazily by getInstance and reused afterwards.
     */
    private static WalletModel walletModel;

    public static WalletModel getInstance() {
        if (walletModel == null) walletModel = new WalletModelImpl();
        return walletModel;
    }

    @Override
    public Flowable<MyWalletBean> myWallet() {
        return HttpRequest.getApiService().myWallet()
                .compose(XApi.<MyWalletBean>getApiTransformer())
                .compose(XApi.<MyWalletBean>getScheduler());
    }

    /**
     * changeType, page and size are passed through unchanged, and no default page or size is
     * applied here.
     */
    @Override
    public Flowable<InOutDetailBean> incomeExpensesDetailList(String changeType, Integer page, Integer size) {
        return HttpRequest.getApiService().incomeExpensesDetailList(changeType, page, size)
                .compose(XApi.<InOutDetailBean>getApiTransformer())
                .compose(XApi.<InOutDetailBean>getScheduler());
    }

    @Override
    public Flowable<PwdStatusBean> getPwdStatus() {
        return HttpRequest.getApiService().getPwdStatus()
                .compose(XApi.<PwdStatusBean>getApiTransformer())
                .compose(XApi.<PwdStatusBean>getScheduler());
    }

    /**
     * The scheduler comes before the transformer here, the reverse of every other method in this
     * class.
     */
    @Override
    public Flowable<BaseBean> checkPassword(String password) {
        RequestBodyParam requestBodyParam = new RequestBodyParam();
        requestBodyParam.addParam("password",password);
        return HttpRequest.getApiService().checkPassword(requestBodyParam)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }

    /**
     * The pwdType argument is sent under the key "walletType", and newPassword under
     * "newPassword".
     */
    @Override
    public Flowable<BaseBean> updatePassword(String newPassword, String pwdType) {
        RequestBodyParam requestBodyParam = new RequestBodyParam();
        requestBodyParam.addParam("newPassword", newPassword);
        requestBodyParam.addParam("walletType", pwdType);
        return HttpRequest.getApiService().updatePassword(requestBodyParam)
                .compose(XApi.<BaseBean>getApiTransformer())
                .compose(XApi.<BaseBean>getScheduler());
    }

    /**
     * The body holds code and the new password under "password", and no old password is sent.
     */
    @Override
    public Flowable<BaseBean> forgetPassword(String code, String password) {
        RequestBodyParam requestBodyParam = new RequestBodyParam();
        requestBodyParam.addParam("code", code);
        requestBodyParam.addParam("password", password);
        return HttpRequest.getApiService().forgetPassword(requestBodyParam)
                .compose(XApi.<BaseBean>getApiTransformer())
                .compose(XApi.<BaseBean>getScheduler());
    }

    @Override
    public Flowable<AlipayBindingBean> findBindingInfo() {
        return HttpRequest.getApiService().findBindingInfo()
                .compose(XApi.<AlipayBindingBean>getApiTransformer())
                .compose(XApi.<AlipayBindingBean>getScheduler());
    }

    /**
     * The accout parameter is sent under the key "account". All four values are added without null
     * checks.
     */
    @Override
    public Flowable<AlipayBindingBean> bindingAlipay(String accout, String code, String name, String phone) {
        RequestBodyParam requestBodyParam = new RequestBodyParam();
        requestBodyParam.addParam("account", accout);
        requestBodyParam.addParam("code", code);
        requestBodyParam.addParam("name", name);
        requestBodyParam.addParam("phone", phone);
        return HttpRequest.getApiService().bindingAlipay(requestBodyParam)
                .compose(XApi.<AlipayBindingBean>getApiTransformer())
                .compose(XApi.<AlipayBindingBean>getScheduler());
    }

    /**
     * code goes to the service as a plain argument rather than in a body.
     */
    @Override
    public Flowable<BaseBean> clearBinding(String code) {
        return HttpRequest.getApiService().clearBinding(code)
                .compose(XApi.<BaseBean>getApiTransformer())
                .compose(XApi.<BaseBean>getScheduler());
    }

    /**
     * total is sent as given, with no range check, so zero or negative amounts are passed on to
     * the server.
     */
    @Override
    public Flowable<BaseBean> withdraw(Integer total) {
        RequestBodyParam requestBodyParam = new RequestBodyParam();
        requestBodyParam.addParam("total", total);
        return HttpRequest.getApiService().withdraw(requestBodyParam)
                .compose(XApi.<BaseBean>getApiTransformer())
                .compose(XApi.<BaseBean>getScheduler());
    }
}
