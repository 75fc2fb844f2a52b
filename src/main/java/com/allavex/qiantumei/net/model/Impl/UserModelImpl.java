/*
 * Wraps the account endpoints: the splash screen string list, registration, login, password reset,
 * reading and partly updating the profile, and sending a code to a phone. Bodies are built with
 * RequestBodyParam. Every call composes XApi's scheduler followed by the API transformer, except
 * splashScreen, which gets only the scheduler.
 */
package com.allavex.qiantumei.net.model.Impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.LoginBean;
import com.allavex.qiantumei.net.bean.ModifyUserBean;
import com.allavex.qiantumei.net.bean.RegisterBean;
import com.allavex.qiantumei.net.bean.UserInfoBean;
import com.allavex.qiantumei.net.model.UserModel;
import com.allavex.qiantumei.net.tool.HttpRequest;
import com.allavex.qiantumei.net.tool.RequestBodyParam;

import io.reactivex.Flowable;

import java.util.List;

public class UserModelImpl implements UserModel {

    /**
     * Created lazily by getInstance and reused afterwards.
     */
    private static UserModelImpl userModel;

    public static UserModel getInstance() {
        if (userModel == null) userModel = new UserModelImpl();
        return userModel;
    }

    /**
     * Only the scheduler is composed, so the List<String> result skips the API transformer.
     */
    @Override
    public Flowable<List<String>> splashScreen() {
        return HttpRequest.getApiService().splashScreen()
                .compose(XApi.<List<String>>getScheduler());
    }

    /**
     * code, password and tel are all sent without local checks. updatePw below sends the same
     * three keys to a different endpoint.
     */
    @Override
    public Flowable<RegisterBean> register(String code, String password, String tel) {
        RequestBodyParam requestBodyParam = new RequestBodyParam();
        requestBodyParam.addParam("code", code);
        requestBodyParam.addParam("password",password);
        requestBodyParam.addParam("tel",tel);
        return HttpRequest.getApiService().register(requestBodyParam)
                .compose(XApi.<RegisterBean>getScheduler())
                .compose(XApi.<RegisterBean>getApiTransformer());
    }

    @Override
    public Flowable<LoginBean> login(String account,String password) {
        RequestBodyParam requestBodyParam = new RequestBodyParam();
        requestBodyParam.addParam("account", account);
        requestBodyParam.addParam("password",password);
        return HttpRequest.getApiService().login(requestBodyParam)
                .compose(XApi.<LoginBean>getScheduler())
                .compose(XApi.<LoginBean>getApiTransformer());
    }

    /**
     * Partial update: null strings are left out of the body, and sex == -1 means no sex key is
     * sent. For example, user(null, "nick", -1, null) sends only nickname. Any other sex value,
     * including 0, is sent, and with every argument null or -1 the body is empty.
     */
    @Override
    public Flowable<ModifyUserBean> user(String avatar, String nickname, int sex,String signature) {
        RequestBodyParam requestBodyParam = new RequestBodyParam();
        if (avatar != null) requestBodyParam.addParam("avatar", avatar);
        if (nickname != null) requestBodyParam.addParam("nickname", nickname);
        if (sex != -1) requestBodyParam.addParam("sex", sex);
        if (signature != null) requestBodyParam.addParam("signature",signature);
        return HttpRequest.getApiService().user(requestBodyParam)
                .compose(XApi.<ModifyUserBean>getScheduler())
                .compose(XApi.<ModifyUserBean>getApiTransformer());
    }

    @Override
    public Flowable<BaseBean> updatePw(String code, String password, String tel) {
        RequestBodyParam requestBodyParam = new RequestBodyParam();
        requestBodyParam.addParam("code", code);
        requestBodyParam.addParam("password", password);
        requestBodyParam.addParam("tel", tel);
        return HttpRequest.getApiService().updatePw(requestBodyParam)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }

    /**
     * This overload takes no arguments and reads the profile instead of changing it.
     */
    @Override
    public Flowable<UserInfoBean> user() {
        return HttpRequest.getApiService().user()
                .compose(XApi.<UserInfoBean>getScheduler())
                .compose(XApi.<UserInfoBean>getApiTransformer());
    }

    /**
     * The phone number is passed to the service directly rather than in a body.
     */
    @Override
    public Flowable<BaseBean> sendCode(String phone) {
        return HttpRequest.getApiService().sendCode(phone)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }
}
