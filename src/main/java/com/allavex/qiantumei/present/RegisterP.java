/*
 * Validates sign-up input for RegisterActivity and calls UserModel to send an SMS code, create the
 * account and then log in. register chains into Login on success, and Login stores the returned
 * user data before telling the view that registration succeeded. Each check stops at the first
 * failure and shows a single toast.
 */
package com.allavex.qiantumei.present;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.LoginBean;
import com.allavex.qiantumei.net.bean.RegisterBean;
import com.allavex.qiantumei.net.model.Impl.UserModelImpl;
import com.allavex.qiantumei.net.model.UserModel;
import com.allavex.qiantumei.ui.activity.RegisterActivity;
import com.allavex.qiantumei.utils.Helper;
import com.allavex.qiantumei.utils.SPUtil;

public class RegisterP extends BasePresent<RegisterActivity> {

    private UserModel userModel= UserModelImpl.getInstance();

    /**
     * Validation runs before startCountDown, so an empty or badly formed number never starts the
     * timer or a request; once valid, the countdown starts before the server answers.
     */
    public void sendCode(String phoneNum) {

        if(TextUtils.isEmpty(phoneNum)){
            getV().showTs(getV().getString(R.string.toast_print_phone_num));
        }else if(!Helper.isMatchered("^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$",phoneNum)){
            getV().showTs(getV().getString(R.string.toast_right_account));
        }else {

            getV().startCountDown();

            addSubscription(userModel.sendCode(phoneNum),new ApiSubscriber<BaseBean>() {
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

    }

    public void register(String phoneCode,String password,String account) {

        // Fields are checked in the order account, password, code, then phone format, so only the
        // first problem found is reported.
        if(TextUtils.isEmpty(account)){
            getV().showTs(getV().getString(R.string.toast_print_phone_num));
        }else if(TextUtils.isEmpty(password)){
            getV().showTs(getV().getString(R.string.toast_print_password));
        }else if(TextUtils.isEmpty(phoneCode)){
            getV().showTs(getV().getString(R.string.toast_print_code));
        }else if(!Helper.isMatchered("^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$",account)){
            getV().showTs(getV().getString(R.string.toast_right_account));
        }else {
            addSubscription(userModel.register(phoneCode,password,account),new ApiSubscriber<RegisterBean>() {
                @Override
                protected void onFail(NetError error) {
                    // Two server message keys become local feedback: a wrong captcha shows the
                    // code-error text and an existing account opens the registered dialog; any
                    // other message is shown as received.
                    if(error.getMessage().equals("auth.captcha.wrong")){
                        getV().showTs(getV().getString(R.string.toast_code_error));
                    }else if(error.getMessage().equals("user.account.is.exit")){
                        getV().showRegisteredDialog();
                    }else
                        getV().showTs(error.getMessage());
                }

                @Override
                public void onNext(RegisterBean registerBean) {
                    // Logs in straight away with the same credentials; the success toast appears
                    // at once, before the login answer arrives.
                    Login(account,password);
                    getV().showTs(getV().getString(R.string.toast_register_success));

                }
            });
        }

    }

    /**
     * Also usable on its own; on success saveUserInfo runs before registerSuccess, so the data is
     * stored before the view moves on.
     */
    public void Login(String account, String password) {

        if(TextUtils.isEmpty(account)){
            getV().showTs(getV().getString(R.string.toast_account_not_empty));
        }else if(TextUtils.isEmpty(password)){
            getV().showTs(getV().getString(R.string.toast_password_not_empty));
        }else {
            addSubscription(userModel.login(account,password),new ApiSubscriber<LoginBean>() {
                @Override
                protected void onFail(NetError error) {
                    getV().showTs(error.getMessage());
                }

                @Override
                public void onNext(LoginBean loginBean) {
                    saveUserInfo(loginBean);
                    getV().registerSuccess();

                }
            });
        }

    }

    private void saveUserInfo(LoginBean bean) {
        SPUtil.put(getV(), "sp_user_id_key", bean.getId());
        SPUtil.put(getV(), "sp_user_id_key",  bean.getToken());
    }
}
