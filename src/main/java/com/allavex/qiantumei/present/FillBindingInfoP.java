/*
 * Presenter for FillBindingInfoFragment that sends an SMS code to a phone number and binds an
 * Alipay account using that code. Both methods first check the phone locally against the same
 * pattern; binding also requires a code, an account and a name before the request is sent.
 */
package com.allavex.qiantumei.present;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.AlipayBindingBean;
import com.allavex.qiantumei.net.model.Impl.UserModelImpl;
import com.allavex.qiantumei.net.model.Impl.WalletModelImpl;
import com.allavex.qiantumei.net.model.UserModel;
import com.allavex.qiantumei.net.model.WalletModel;
import com.allavex.qiantumei.ui.fragment.FillBindingInfoFragment;
import com.allavex.qiantumei.utils.Helper;

public class FillBindingInfoP extends BasePresent<FillBindingInfoFragment> {
    private WalletModel walletModel;
    private UserModel userModel;

    public FillBindingInfoP() {
        walletModel = WalletModelImpl.getInstance();
        userModel = UserModelImpl.getInstance();
    }

    /**
     * Fields are checked in the order phone, phone format, code, account, name, and only the first
     * failure is shown; on success the fragment's host activity is finished.
     */
    public void bindingAlipay(String account, String code, String name, String phone) {
        if (TextUtils.isEmpty(phone)) {
            getV().showTs(getV().getString(R.string.toast_print_phone_num));
        } else if (!Helper.isMatchered("^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$", phone)) {
            getV().showTs(getV().getString(R.string.toast_right_account));
        } else if (TextUtils.isEmpty(code)) {
            getV().showTs(getV().getString(R.string.toast_print_code));
        } else if (TextUtils.isEmpty(account)) {
            getV().showTs("请输入支付宝账号");
        } else if (TextUtils.isEmpty(name)) {
            getV().showTs("请输入用户名");
        } else {
            addSubscription(walletModel.bindingAlipay(account, code, name, phone), new ApiSubscriber<AlipayBindingBean>() {
                @Override
                protected void onFail(NetError error) {
                    getV().showTs(error.getMessage());
                }

                @Override
                public void onNext(AlipayBindingBean bindingBean) {
                    getV().getActivity().finish();
                }
            });
        }
    }

    public void sendCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            getV().showTs(getV().getString(R.string.toast_print_phone_num));
        } else if (!Helper.isMatchered("^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$", phone)) {
            getV().showTs(getV().getString(R.string.toast_right_account));
        } else {
            // The countdown starts before the request is sent, so it keeps running even if sending
            // the code fails.
            getV().startCountDown();
            addSubscription(userModel.sendCode(phone), new ApiSubscriber<BaseBean>() {
                @Override
                protected void onFail(NetError error) {
                    getV().showTs(error.getMessage());
                }

                @Override
                public void onNext(BaseBean bindingBean) {
                    // Success only shows the code-sent toast; the code itself is entered by the
                    // user and passed to bindingAlipay.
                    getV().showTs(getV().getString(R.string.toast_send_code_success));
                }
            });
        }
    }
}
