/*
 * Handles the forgot-login-password screen by phone number: sendCode validates the phone and
 * requests a verification code, and updatePw validates phone, code and the new password twice
 * before asking the user service to change it. Each local check shows a string resource toast and
 * returns early, so bad input never reaches the server. A server reply of "auth.captcha.wrong" is
 * replaced by a localized wrong-code toast, and success shows a confirmation and closes the
 * screen.
 */
package com.allavex.qiantumei.present;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.model.Impl.UserModelImpl;
import com.allavex.qiantumei.net.model.UserModel;
import com.allavex.qiantumei.ui.activity.ForgetActivity;
import com.allavex.qiantumei.utils.Helper;

public class ForgetP extends BasePresent<ForgetActivity> {

    private UserModel userModel = UserModelImpl.getInstance();

    public void sendCode(String phone) {

        if (TextUtils.isEmpty(phone)) {
            getV().showTs(getV().getString(R.string.toast_print_phone_num));
            return;
        }

        //手机号验证
        String regex = "^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$";
        if (!Helper.isMatchered(regex, phone)) {
            getV().showTs(getV().getString(R.string.toast_right_account));
            return;
        }

        // The countdown starts only after the phone passes both the empty check and the format
        // check.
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
     * 提交修改
     */
    public void updatePw(String code, String password, String tel, String pswdAgain) {

        if (TextUtils.isEmpty(tel)) {
            getV().showTs(getV().getString(R.string.toast_print_phone_num));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            getV().showTs(getV().getString(R.string.toast_print_code));
            return;
        }
        // From this check on, failures also call dissDialog, unlike the phone and code checks
        // above.
        if (TextUtils.isEmpty(password)) {
            getV().showTs(getV().getString(R.string.toast_print_password));
            getV().dissDialog();
            return;
        }
        if (TextUtils.isEmpty(pswdAgain)) {
            getV().showTs(getV().getString(R.string.toast_confirm_password));
            getV().dissDialog();
            return;
        }
        if (!TextUtils.equals(password, pswdAgain)) {
            getV().showTs(getV().getString(R.string.toast_two_pswd_is_not_same));
            getV().dissDialog();
            return;
        }
        // The range is 6 to 20 characters inclusive; equality was already checked, so testing the
        // password alone covers both fields.
        if (password.length() < 6 || password.length() > 20) {
            getV().showTs(getV().getString(R.string.toast_password_length));
            getV().dissDialog();
            return;
        }

        //手机号验证
        String regex = "^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$";
        if (!Helper.isMatchered(regex, tel)) {
            getV().showTs(getV().getString(R.string.toast_right_account));
            return;
        }

        addSubscription(userModel.updatePw(code, password, tel), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                if (error.getMessage().equals("auth.captcha.wrong")) {
                    getV().showTs(getV().getString(R.string.toast_code_error));
                } else {
                    getV().showTs(error.getMessage());
                }
            }

            @Override
            public void onNext(BaseBean baseBean) {
                getV().showTs(getV().getString(R.string.toast_updatepw_success));
                getV().finish();
            }
        });
    }
}
