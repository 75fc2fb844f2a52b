/*
 * Fades the splash background in and, when the fade ends, routes the user based on stored
 * preferences. On first launch it goes to the guide slides. When neither a guest flag nor a user
 * id is stored it goes to login, and otherwise to the main screen. Each route finishes the splash,
 * so Back does not return to it.
 */
package com.allavex.qiantumei.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.allavex.qiantumei.MainActivity;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.present.SplashPresenter;
import com.allavex.qiantumei.utils.SPUtil;

public class SplashActivity extends BaseActivity<SplashPresenter> {

    @BindView(R.id.ll_splash_bg)
    LinearLayout llSplashBg;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The fade runs from 30% to full opacity over 2000 ms.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f,1.0f);
        alphaAnimation.setDuration(2000);
        llSplashBg.setAnimation(alphaAnimation);
        // Routing happens only in onAnimationEnd, so it waits for the fade to finish.
        alphaAnimation.setAnimationListener(new Animation.AnimationListener(){

            @Override
            public void onAnimationEnd(Animation animation) {
                dealWith();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationStart(Animation animation) {
            }
        });
    }

    private void dealWith() {
        String isGuestIn = (String) SPUtil.get(context, "sp_guest_in", "");
        String uId = (String) SPUtil.get(context, "sp_user_id_key", "");
        //用于首次进入App的判断
        String isFirstIn = (String) SPUtil.get(context, "pf_first_in_key", "");
        // The first-launch check runs first, so if the guide was never completed the user goes
        // there even with a stored user id.
        if (TextUtils.isEmpty(isFirstIn)) {
            toSlideAd();
            return;
        }
        // Either a guest flag or a user id is enough to reach the main screen. Login is shown only
        // when both are empty.
        if (TextUtils.isEmpty(isGuestIn) && TextUtils.isEmpty(uId)) {
            toLogin();
        } else {
            toMain();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public SplashPresenter newP() {
        return new SplashPresenter();
    }

    public void toMain() {
        MainActivity.toMainActivity(this, 1);
        finish();
    }

    public void toLogin() {
        LoginActivity.toLoginActivity(this);
        finish();
    }

    public void toSlideAd() {
        SlideTransActivity.toSlide(this);
        finish();
    }
}
