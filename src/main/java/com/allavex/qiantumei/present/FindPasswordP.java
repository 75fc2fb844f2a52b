/*
 * Handles the forgot-payment-password screen: getUserInfo loads the user's profile for display,
 * sendCode requests a verification code, and forgetPassword checks the code and new password
 * locally before sending them to the wallet service. A failed local check shows a string resource
 * toast and returns before any request is made. Server failures show the error message, except in
 * getUserInfo, where session errors send the user to log in again. A successful reset closes the
 * screen.
 */
package com.allavex.qiantumei.present;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.UserInfoBean;
import com.allavex.qiantumei.net.model.Impl.UserModelImpl;
import com.allavex.qiantumei.net.model.Impl.WalletModelImpl;
import com.allavex.qiantumei.net.model.UserModel;
import com.allavex.qiantumei.net.model.WalletModel;
import com.allavex.qiantumei.ui.activity.FindPasswordActivity;

public class FindPasswordP  extends BasePresent<FindPasswordActivity> {

    private UserModel userModel = UserModelImpl.getInstance();
    private WalletModel walletModel = WalletModelImpl.getInstance();

    public void getUserInfo(){

        addSubscription(userModel.user(), new ApiSubscriber<UserInfoBean>() {
            @Override
            protected void onFail(NetError error) {
                // Two server messages mean the session is no longer valid, an invalid token or a
                // login from another place, and both lead to loginAgain instead of a toast.
                if (error.getMessage().equals("auth.token.wrong")) {
                    getV().loginAgain();
                } else if (error.getMessage().equals("您的账号已在别处登录")) {
                    getV().loginAgain();
                } else {
                    getV().showTs(error.getMessage());
                }
            }

            @Override
            public void onNext(UserInfoBean userInfoBean) {
                getV().showData(userInfoBean);
            }
        });
    }

    /**
     * 发送验证码
     */
    public void sendCode(String phone) {
        // The countdown starts before the request is sent and onFail does not stop it, so it keeps
        // running even when sending fails; the phone is not checked here.
        getV().startCountDown();
        addSubscription(userModel.sendCode(phone), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                getV().showTs(getV().getString(R.string.toast_send_code_success));
            }
        });
    }

    /**
     * 忘记支付密码
     */
    public void forgetPassword(String code, String password, String confirmPassword) {
        // The checks run in this order and stop at the first failure: code, password,
        // confirmation, equality, then length.
        if (TextUtils.isEmpty(code)) {
            getV().showTs(getV().getString(R.string.toast_print_code));
            return;
        }

        if (TextUtils.isEmpty(password)) {
            getV().showTs(getV().getString(R.string.toast_print_password));
            return;
        }

        if (TextUtils.isEmpty(confirmPassword)) {
            getV().showTs(getV().getString(R.string.toast_confirm_password));
            return;
        }

        if (!TextUtils.equals(password, confirmPassword)) {
            getV().showTs(getV().getString(R.string.toast_two_pswd_is_not_same));
            return;
        }

        // Length is checked after equality, so testing one value covers both fields; 6 to 20
        // characters pass, e.g. "12345" (5 characters) is rejected and a 20-character password is
        // accepted.
        if (password.length() < 6 || password.length() > 20) {
            getV().showTs(getV().getString(R.string.toast_password_length));
            return;
        }

        addSubscription(walletModel.forgetPassword(code, password), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                getV().finish();
            }
        });
    }
}
