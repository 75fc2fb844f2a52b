/*
 * Checks that three activities resolve through the package manager from an explicit intent and can
 * be started directly. The shop-success screen shows its title, the after-sale screen has its
 * container, and the WeChat entry screen is already finishing when it has started.
 */
package com.allavex.qiantumei.diy;

import android.app.Activity;
import android.content.Intent;

import com.allavex.qiantumei.AppTestBase;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.module.SetupShopSuccessActivity;
import com.allavex.qiantumei.module.afterSale.AfterSaleActivity;
import com.allavex.qiantumei.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Screens the app's code never starts: they are registered and open from an intent. */
public class ScreensTest extends AppTestBase {

    /**
     * resolveActivity returns null for an activity that the manifest does not declare, so the
     * assertion fails for an unregistered class.
     */
    static void registered(Class<? extends Activity> cls) {
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(new Intent(RuntimeEnvironment.getApplication(), cls), 0));
    }

    @Test
    public void shopSuccessAndAfterSaleOpen() {
        registered(SetupShopSuccessActivity.class);
        registered(AfterSaleActivity.class);
        SetupShopSuccessActivity s = start(SetupShopSuccessActivity.class);
        assertEquals("开店成功", ((android.widget.TextView) s.findViewById(R.id.tv_title)).getText().toString());
        AfterSaleActivity a = start(AfterSaleActivity.class);
        assertNotNull(a.findViewById(R.id.container));
    }

    @Test
    public void weChatEntryOpens() {
        registered(WXEntryActivity.class);
        // Started with no extras, it is already finishing by the time start returns.
        assertTrue(start(WXEntryActivity.class).isFinishing());
    }
}
