package com.allavex.qiantumei.ui;

import com.allavex.qiantumei.AppTestBase;
import com.allavex.qiantumei.ui.activity.SlideTransActivity;
import com.allavex.qiantumei.ui.activity.SplashActivity;

import org.junit.Test;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

public class SplashTest extends AppTestBase {

    @Test
    public void firstRunOpensTheGuide() {
        SplashActivity splash = start(SplashActivity.class);
        shot(splash, "splash");
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        next(splash, SlideTransActivity.class);
    }
}
