/*
 * Sends a new wallet password and its type through WalletModel for SettingPasswordActivity.
 */
package com.allavex.qiantumei.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.model.Impl.WalletModelImpl;
import com.allavex.qiantumei.net.model.WalletModel;
import com.allavex.qiantumei.ui.activity.SettingPasswordActivity;

public class SettingPwdP extends BasePresent<SettingPasswordActivity> {

    private WalletModel walletModel= WalletModelImpl.getInstance();

    /**
     * Failures show a short message and the user stays on the screen. Only success moves on
     * to the wallet.
     */
    public void updatePassword(String password,final String type) {

        // No local check is made on password or type here; if the server rejects them, its error
        // message is what the user sees.
        addSubscription(walletModel.updatePassword(password,type), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {

                getV().toMyWallet();

            }
        });
    }
}
