package com.allavex.qiantumei.present;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.model.Impl.UserModelImpl;
import com.allavex.qiantumei.net.model.Impl.WalletModelImpl;
import com.allavex.qiantumei.net.model.UserModel;
import com.allavex.qiantumei.net.model.WalletModel;
import com.allavex.qiantumei.ui.fragment.CheckRemoveBindingFragment;
import com.allavex.qiantumei.utils.Helper;

/**
 * Presenter for a fragment that removes a wallet binding after code verification: sendCode
 * validates the phone number and requests a code through UserModel, and clearBinding submits the
 * entered code through WalletModel and finishes the hosting activity on success. Every failure,
 * whether local validation or a server error, is shown as a toast.
 */
public class CheckRemoveBindingP extends BasePresent<CheckRemoveBindingFragment> {

    private WalletModel walletModel = WalletModelImpl.getInstance();
    private UserModel userModel = UserModelImpl.getInstance();

    /**
     * 解除绑定
     *
     * @param code 验证码
     */
    public void clearBinding(String code) {
        if (TextUtils.isEmpty(code)) {
            getV().showTs(getV().getString(R.string.toast_print_code));

        } else {
            addSubscription(walletModel.clearBinding(code), new ApiSubscriber<BaseBean>() {
                @Override
                protected void onFail(NetError error) {
                    getV().showTs(error.getMessage());
                }

                @Override
                public void onNext(BaseBean baseBean) {
                    // Success closes the whole activity that hosts this fragment, not just the
                    // fragment.
                    getV().getActivity().finish();
                }
            });
        }
    }

    /**
     * 获取验证码
     *
     * @param phone
     */
    public void sendCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            getV().showTs(getV().getString(R.string.toast_print_phone_num));
        } else if (!Helper.isMatchered("^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$", phone)) {
            getV().showTs(getV().getString(R.string.toast_right_account));
        } else {
            // The countdown starts as soon as validation passes, before the server replies, and
            // neither callback touches it.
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
    }
}
