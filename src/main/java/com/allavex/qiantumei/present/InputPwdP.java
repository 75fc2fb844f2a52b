/*
 * Verifies a payment password with the wallet service for the password entry screen, calling
 * dealWith on success.
 */
package com.allavex.qiantumei.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.model.Impl.WalletModelImpl;
import com.allavex.qiantumei.net.model.WalletModel;
import com.allavex.qiantumei.ui.activity.InputPasswordActivity;

public class InputPwdP extends BasePresent<InputPasswordActivity> {

    private WalletModel walletModel = WalletModelImpl.getInstance();

    /**
     * 验证支付密码
     */
    public void checkPassword(String password) {
        addSubscription(walletModel.checkPassword(password), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                // A wrong password comes back as "wallet.pw.is.error" and goes to addTag rather
                // than a toast; any other error shows its message.
                if (error.getMessage().equals("wallet.pw.is.error")) {
                    getV().addTag();
                }else {
                    getV().showTs(error.getMessage());
                }
            }

            @Override
            public void onNext(BaseBean baseBean) {
                getV().dealWith();
            }
        });
    }
}
