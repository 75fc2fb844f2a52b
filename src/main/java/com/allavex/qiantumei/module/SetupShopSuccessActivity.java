/*
 * Plain AppCompatActivity that only shows a fixed layout. It has no presenter, data or event
 * handling, and is outside the app's base activity classes.
 */
package com.allavex.qiantumei.module;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.allavex.qiantumei.R;

/**
 * 开店成功页面
 */
public class SetupShopSuccessActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setup_shop_success);
    }
}
