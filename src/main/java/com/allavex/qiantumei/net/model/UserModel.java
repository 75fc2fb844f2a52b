/*
 * Account operations: login, registration with a code, password update, reading and editing the
 * profile, sending a code, and fetching a list of splash-screen strings.
 */
package com.allavex.qiantumei.net.model;

import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.LoginBean;
import com.allavex.qiantumei.net.bean.ModifyUserBean;
import com.allavex.qiantumei.net.bean.RegisterBean;
import com.allavex.qiantumei.net.bean.UserInfoBean;

import io.reactivex.Flowable;

import java.util.List;

public interface UserModel {

    Flowable<LoginBean> login(String phone, String password);

    Flowable<RegisterBean> register(String phone, String code, String password);

    Flowable<BaseBean> updatePw(String phone, String haoma, String password);

    /**
     * user is overloaded: called with nickname, avatar, sex and birthday it emits a
     * ModifyUserBean, and called with no arguments it emits a UserInfoBean.
     */
    Flowable<ModifyUserBean> user(String nickname, String avatar, int sex, String birthday);

    Flowable<UserInfoBean> user();

    Flowable<BaseBean> sendCode(String phone);

    Flowable<List<String>> splashScreen();
}
