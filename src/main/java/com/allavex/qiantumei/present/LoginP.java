/*
 * Runs the login screen. Login checks the account and password on the device, then signs in
 * through the user model. authorize signs in with an external identity by calling the API service
 * directly. Both paths save the returned id and token through the private saveUserInfo overloads
 * before telling the LoginActivity view what happened. The view shows the toasts and drives any
 * navigation.
 */
package com.allavex.qiantumei.present;

import android.app.Activity;
import android.text.TextUtils;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.allavex.qiantumei.MainActivity;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.bean.AuthorizeBean;
import com.allavex.qiantumei.net.bean.LoginBean;
import com.allavex.qiantumei.net.model.Impl.UserModelImpl;
import com.allavex.qiantumei.net.model.UserModel;
import com.allavex.qiantumei.net.tool.HttpRequest;
import com.allavex.qiantumei.net.tool.RequestBodyParam;
import com.allavex.qiantumei.ui.activity.BindPhoneActivity;
import com.allavex.qiantumei.ui.activity.LoginActivity;
import com.allavex.qiantumei.utils.Helper;
import com.allavex.qiantumei.utils.SPUtil;

public class LoginP extends BasePresent<LoginActivity> {
    /**
     * Comes from UserModelImpl's shared instance, so every LoginP talks to the same model.
     */
    private UserModel userModel;

    public LoginP() {
        userModel = UserModelImpl.getInstance();
    }

    /**
     * The checks run in a fixed order: empty account, then empty password, then account format.
     * Only the first failed check shows a toast, and no request is sent unless all three pass.
     */
    public void Login(final String account, final String password) {
        if (TextUtils.isEmpty(account)) {
            getV().showTs(getV().getString(R.string.toast_account_not_empty));
        } else if (TextUtils.isEmpty(password)) {
            getV().showTs(getV().getString(R.string.toast_password_not_empty));
        } else if (!Helper.isMatchered("^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$",
                account)) {
            // Shown when the account is not exactly 11 digits starting with 1 followed by a digit
            // from 3 to 9. For example, "13812345678" passes, but "12812345678" fails on its
            // second digit and "1381234567" fails on length.
            getV().showTs(getV().getString(R.string.toast_right_account));
        } else {
            addSubscription(userModel.login(account, password), new ApiSubscriber<LoginBean>() {
                @Override
                protected void onFail(NetError error) {
                    // The server message is compared with one fixed key. Only that key is turned
                    // into the localized wrong-credentials toast; any other message is shown as
                    // received.
                    if (error.getMessage().equals("user.account.or.password.is.error")) {
                        getV().showTs(getV().getString(R.string.toast_account_psd_error));
                    } else {
                        getV().showTs(error.getMessage());
                    }
                }

                @Override
                public void onNext(LoginBean loginBean) {
                    // The user info is stored before loginSuccess, so the view already has the new
                    // id and token in preferences when it reacts.
                    saveUserInfo(loginBean);
                    getV().loginSuccess(account, password);
                }
            });
        }
    }

    private void saveUserInfo(LoginBean loginBean) {
        SPUtil.put(getV().getApplicationContext(), "sp_user_id_key", loginBean.getId());
        SPUtil.put(getV().getApplicationContext(), "sp_user_id_key", loginBean.getToken());
    }

    /**
     * Builds a five-field request body, with sex boxed as an Integer. The service observable gets
     * XApi's scheduler and API transformer here, before it is subscribed.
     */
    public void authorize(final String bindingType, final String openId, String headImgUrl, String nickName, int sex) {
        RequestBodyParam param = new RequestBodyParam();
        param.addParam("bindingType", bindingType);
        param.addParam("headImgUrl", headImgUrl);
        param.addParam("nickname", nickName);
        param.addParam("sex", Integer.valueOf(sex));
        param.addParam("openId", openId);
        addSubscription(HttpRequest.getApiService().authorize(param)
                .compose(XApi.getScheduler())
                .compose(XApi.getApiTransformer()), new ApiSubscriber<AuthorizeBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(AuthorizeBean authorizeBean) {
                saveUserInfo(authorizeBean);
                // An isBindPhone of 0 opens the bind-phone screen and leaves this activity open.
                // Any other value opens MainActivity with argument 1 and finishes the login
                // screen.
                if (authorizeBean.getIsBindPhone() == 0) {
                    BindPhoneActivity.toBindPhoneActivity((Activity) getV());
                } else {
                    MainActivity.toMainActivity((Activity) getV(), 1);
                    getV().finish();
                }
            }
        });
    }

    private void saveUserInfo(AuthorizeBean authorizeBean) {
        SPUtil.put(getV().getApplicationContext(), "sp_user_id_key", authorizeBean.getId());
        SPUtil.put(getV().getApplicationContext(), "sp_user_id_key", authorizeBean.getToken());
    }
}
