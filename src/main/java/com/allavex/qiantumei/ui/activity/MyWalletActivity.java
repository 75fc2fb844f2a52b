/*
 * Shows the wallet balance and links to the detail, recharge, withdrawal, password and
 * account-binding screens. The balance is fetched through the presenter on every start and arrives
 * in showWalletMoney, which formats it and keeps it in walletMoney. The eye button switches
 * between that text and a mask. Password, withdraw and binding clicks also go through the
 * presenter, and its results reach dealWith, chooseTo and isToWithdrawals, which pick the next
 * screen. Any FinishEvent posted on the bus closes this screen.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.router.Router;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.event.FinishEvent;
import com.allavex.qiantumei.net.bean.AlipayBindingBean;
import com.allavex.qiantumei.net.bean.MyWalletBean;
import com.allavex.qiantumei.net.bean.PwdStatusBean;
import com.allavex.qiantumei.present.MyWalletP;
import com.allavex.qiantumei.utils.Helper;
import com.allavex.qiantumei.utils.SystemBarTintManager;

import io.reactivex.functions.Consumer;

import java.text.NumberFormat;

public class MyWalletActivity extends BaseActivity<MyWalletP> {
    @BindView(R.id.tv_my_wallet_back)
    ImageView tvMyWalletBack;
    @BindView(R.id.tv_my_wallet_detail)
    TextView tvMyWalletDetail;
    @BindView(R.id.tv_my_wallet_money)
    TextView tvMyWalletMoney;
    @BindView(R.id.iv_wallet_see)
    ImageView ivWalletSee;
    @BindView(R.id.rl_wallet_recharge)
    RelativeLayout rlWalletRecharge;
    @BindView(R.id.rl_wallet_withdraw)
    RelativeLayout rlWalletWithdraw;
    @BindView(R.id.rl_wallet_password)
    RelativeLayout rlWalletPassword;
    @BindView(R.id.rl_wallet_binding)
    RelativeLayout rlWalletBinding;

    /**
     * Starts false, so the balance stays masked until the user taps the eye button. Nothing saves
     * it, so a recreated activity starts masked again.
     */
    private boolean isShowMoney = false;
    /**
     * Holds the formatted balance text and stays null until the first showWalletMoney call.
     */
    private String walletMoney;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The translucent status bar with a tinted background is applied only from API 19 (KITKAT)
        // up.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            Helper.setTranslucentStatus(this, true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            // 激活状态栏
            tintManager.setStatusBarTintEnabled(true);
            // 设置系统栏设置颜色
            tintManager.setStatusBarTintResource(R.drawable.round);//通知栏所需颜色
        }
        // The subscription is bound to this activity's destroy event, so it ends then. Until that
        // point, a FinishEvent posted from anywhere finishes this screen.
        BusProvider.getBus().toFlowable(FinishEvent.class).compose(getLifecycleDestroy()).subscribe(new Consumer<FinishEvent>() {
            @Override
            public void accept(FinishEvent finishEvent) throws Exception {
                finish();
            }
        });
        // Sets the eye icon to match the flag. The amount text is filled in later, when the
        // balance arrives.
        if (isShowMoney) {
            ivWalletSee.setImageResource(R.mipmap.wallet_see_normal);
        } else {
            ivWalletSee.setImageResource(R.mipmap.wallet_invisible_normal);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching in onStart rather than in initData refreshes the balance whenever the user
        // returns, for example from the recharge or withdrawal screen.
        getP().getMyWallet();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    public MyWalletP newP() {
        return new MyWalletP();
    }

    @OnClick({R.id.tv_my_wallet_back, R.id.tv_my_wallet_detail, R.id.rl_wallet_recharge,
            R.id.iv_wallet_see, R.id.rl_wallet_withdraw, R.id.rl_wallet_password, R.id.rl_wallet_binding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_my_wallet_back:
                finish();
                break;
            case R.id.tv_my_wallet_detail:
                WalletDetailActivity.toWalletDetailActivity(this);
                break;
            case R.id.iv_wallet_see:
                // Each tap swaps the icon and switches the text between the stored balance and six
                // asterisks.
                isShowMoney = !isShowMoney;
                if (isShowMoney) {
                    ivWalletSee.setImageResource(R.mipmap.wallet_see_normal);
                    tvMyWalletMoney.setText(walletMoney);
                } else {
                    ivWalletSee.setImageResource(R.mipmap.wallet_invisible_normal);
                    tvMyWalletMoney.setText("******");
                }
                break;
            case R.id.rl_wallet_recharge:
                WalletRechargeActivity.toWalletRechargeActivity(this);
                break;
            case R.id.rl_wallet_withdraw:
                // Withdraw and binding both query the binding info. The true or false argument
                // tells apart the withdraw entry and the binding entry.
                getP().findBindingInfo(true);
                break;
            case R.id.rl_wallet_password:
                getP().getPwdStatus();
                break;
            case R.id.rl_wallet_binding:
                getP().findBindingInfo(false);
                break;
            default:
                break;
        }
    }


    public static void toMyWalletActivity(Activity activity) {
        Router.newIntent(activity).to(MyWalletActivity.class).launch();
    }

    public void showWalletMoney(MyWalletBean myWalletBean) {
        // The wallet value is divided by 100 as a double. For example, 10050 gives 100.5.
        double money = myWalletBean.getWallet() / 100.00;
        NumberFormat nf = NumberFormat.getInstance();
        // With grouping off, large amounts print with no separators: 123456700 becomes 1234567.
        // NumberFormat also drops trailing zeros and uses the default locale's decimal mark, so
        // 10000 shows as 100.
        nf.setGroupingUsed(false);
        walletMoney = nf.format(money);
        // The masked state is kept, so a refresh on start never reveals a hidden balance.
        if (isShowMoney) {
            tvMyWalletMoney.setText(walletMoney);
        } else {
            tvMyWalletMoney.setText("******");
        }
    }

    //判断去设置密码还是输入密码
    public void dealWith(PwdStatusBean pwdStatusBean) {
        // A type of PwOpen opens password entry in mode 1. Any other value opens password setup
        // with false.
        if (pwdStatusBean.getType().equals("PwOpen")) {
            InputPasswordActivity.toInputPasswordActivity(this,1);
        } else {
            SettingPasswordActivity.toSettingPasswordActivity(this,false);
        }
    }

    /**
     * 判断跳转到解除绑定还是绑定提现账号
     */
    public void chooseTo(AlipayBindingBean alipayBindingBean) {
        // A flag of TRUE opens the binding screen. Any other value passes the current binding to
        // the removal screen.
        if (alipayBindingBean.getFlagType().equals("TRUE")) {
            BindingAlipayActivity.toBindingAlipayActivity(this);
        } else {
            RemoveBindingActivity.toRemoveBindingActivity(this, alipayBindingBean);
        }
    }
    public void isToWithdrawals(AlipayBindingBean alipayBindingBean){
        // This is the same TRUE check as in chooseTo, so an account in that state goes to binding
        // first instead of to withdrawal.
        if (alipayBindingBean.getFlagType().equals("TRUE")) {
            BindingAlipayActivity.toBindingAlipayActivity(this);  //没绑定 就去绑定
        }else if (walletMoney != null) {
            // Passes the formatted balance text. Before the balance loads, the withdrawal screen
            // is not opened.
            WalletWithdrawalsActivity.toWalletWithdrawalsActivity(MyWalletActivity.this, alipayBindingBean, walletMoney);
            /*跳转到提现页*/
        }
    }
}
