/*
 * Presents the wallet screen: it loads the balance and password status and reads the Alipay
 * binding. Each result goes to MyWalletActivity. For the balance and the password status, a failed
 * request has no effect on the view.
 */
package com.allavex.qiantumei.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.bean.AlipayBindingBean;
import com.allavex.qiantumei.net.bean.MyWalletBean;
import com.allavex.qiantumei.net.bean.PwdStatusBean;
import com.allavex.qiantumei.net.model.Impl.WalletModelImpl;
import com.allavex.qiantumei.net.model.WalletModel;
import com.allavex.qiantumei.ui.activity.MyWalletActivity;

public class MyWalletP extends BasePresent<MyWalletActivity> {

    private WalletModel walletModel = WalletModelImpl.getInstance();

    public void getMyWallet(){
        addSubscription(walletModel.myWallet(), new ApiSubscriber<MyWalletBean>() {
            // Failures are dropped: no toast is shown and the view keeps what it already shows.
            @Override
            protected void onFail(NetError error) {
            }

            @Override
            public void onNext(MyWalletBean data) {
                getV().showWalletMoney(data);
            }
        });
    }

    public void getPwdStatus(){
        addSubscription(walletModel.getPwdStatus(), new ApiSubscriber<PwdStatusBean>() {
            @Override
            protected void onFail(NetError error) {
            }

            @Override
            public void onNext(PwdStatusBean data) {
                getV().dealWith(data);
            }
        });
    }

    /**
     * The same binding lookup serves two flows, and isWithdrawals picks which view method gets the
     * result.
     */
    public void findBindingInfo(final boolean isWithdrawals){
        addSubscription(walletModel.findBindingInfo(), new ApiSubscriber<AlipayBindingBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(AlipayBindingBean data) {
                if (isWithdrawals){
                    getV().isToWithdrawals(data);
                }else {
                    getV().chooseTo(data);
                }
            }
        });
    }
}
