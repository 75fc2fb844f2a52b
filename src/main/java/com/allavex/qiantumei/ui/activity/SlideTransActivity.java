/*
 * Shows the first-launch guide slides. initData asks the SlideP presenter for image URLs.
 * showImages hands them to a GlideViewPager together with a dot indicator and the start button.
 * Pressing start records that the guide was seen, opens login and closes the guide. SplashActivity
 * reads that record to decide whether to show this screen.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.callback.PageHelperListener;
import com.allavex.qiantumei.net.bean.PageBean;
import com.allavex.qiantumei.present.SlideP;
import com.allavex.qiantumei.utils.SPUtil;
import com.allavex.qiantumei.widget.GlideViewPager;
import com.allavex.qiantumei.widget.TransIndicator;

import java.util.List;

public class SlideTransActivity extends BaseActivity<SlideP> {


    @BindView(R.id.splase_viewpager)
    GlideViewPager splaseViewpager;
    @BindView(R.id.splase_start_btn)
    Button splaseStartBtn;
    @BindView(R.id.splase_bottom_layout)
    TransIndicator splaseBottomLayout;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The pager stays empty until showImages receives the URLs.
        getP().splashScreen();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_slide_trans;
    }

    @Override
    public SlideP newP() {
        return new SlideP();
    }

    @OnClick(R.id.splase_start_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.splase_start_btn:
                // Once pf_first_in_key holds a non-empty value, SplashActivity skips the guide. It
                // is written before leaving, so a later launch sees it.
                SPUtil.put(SlideTransActivity.this, "pf_first_in_key", "first");
                // Login is started with a plain Intent, and finish removes the guide from the back
                // stack.
                startActivity(new Intent(SlideTransActivity.this, LoginActivity.class));
                finish();
                break;
        }
    }

    public static void toSlide(Activity activity){
        Router.newIntent(activity)
                .to(SlideTransActivity.class)
                .launch();
    }

    public void showImages(List<String> images) {
        // A null or empty list sets nothing up, so the pager, indicator and button keep their
        // layout state.
        if (images == null || images.size() == 0) {
            return;
        }
        // The builder collects the URL list, the indicator that follows page changes, and the
        // start button the pager controls.
        PageBean pageBean = new PageBean.Builder<>()
                .setDataObjects(images)//数据
                .setIndicator(splaseBottomLayout)//底部小圆点指示器
                .setOpenView(splaseStartBtn)//开启按钮
                .builder();
        // Each page inflates image_layout, and the callback loads that page's item into its icon
        // view. Items are cast to String because the data list holds URLs.
        splaseViewpager.setPageListener(pageBean, R.layout.image_layout, new PageHelperListener() {
            @Override
            public void getItemView(View view, Object item) {
                ImageView icon = (ImageView) view.findViewById(R.id.icon);
                Glide.with(SlideTransActivity.this).load((String) item).into(icon);
            }
        });
    }
}
