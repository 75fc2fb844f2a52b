package com.allavex.qiantumei;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.allavex.qiantumei.ui.activity.SlideTransActivity;
import com.allavex.qiantumei.ui.activity.SplashActivity;
import com.bumptech.glide.request.Request;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): launches SplashActivity as Android would, against the stand-in server, opens
 * each activity the app starts, prints the screens reached and saves a picture of each under
 * target/screens/. On the guide it does what a user does: pages to the end and taps start.
 * Not part of the test run; started with -Dtest=StartApp.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws InterruptedException {
        List<String> reached = new ArrayList<>();
        Activity a = start(SplashActivity.class);
        while (a != null && reached.size() < 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Glide fetches pictures on its own threads: wait (at most 5 s) until they are shown.
            for (int i = 0; i < 250 && loading(a.getWindow().getDecorView()); i++) {
                Thread.sleep(20);
                idle();
            }
            String name = a.getClass().getSimpleName();
            reached.add(name);
            shot(a, "start-" + reached.size() + "-" + name);
            Intent next = shadowOf(a).getNextStartedActivity();
            if (next == null && a instanceof SlideTransActivity) {
                ViewPager pager = a.findViewById(R.id.splase_viewpager);
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                click(a, R.id.splase_start_btn);
                next = shadowOf(a).getNextStartedActivity();
            }
            a = next == null ? null : start(activityClass(next), next);
        }
        System.out.println("Screens reached: " + String.join(" -> ", reached));
    }

    /** Whether a Glide request on this view or one inside it is still running. */
    private static boolean loading(View v) {
        if (v.getTag() instanceof Request && ((Request) v.getTag()).isRunning()) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (loading(((ViewGroup) v).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    private static Class<Activity> activityClass(Intent intent) {
        try {
            return (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
