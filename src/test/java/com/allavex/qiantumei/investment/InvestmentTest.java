/*
 * Drives the investment screens end to end under Robolectric against the base class's server. A
 * home banner opens the web detail, whose script bridge leads to the subscription form, a receipt,
 * the joined list and its detail. The other tests cover the form's per-field warnings, the loading
 * dialog when the upload token is refused, and the holdings tabs after records are moved between
 * states. The helpers at the bottom advance the paused main looper, call the page's script bridge
 * by reflection, and read texts and tab lists.
 */
package com.allavex.qiantumei.investment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.allavex.qiantumei.AppTestBase;
import com.allavex.qiantumei.MainActivity;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.net.bean.InvestmentListBean;
import com.allavex.qiantumei.net.model.Impl.InvestmentModelImpl;
import com.allavex.qiantumei.net.model.InvestmentModel;
import com.allavex.qiantumei.ui.activity.FillInvestmentJoinActivity;
import com.allavex.qiantumei.ui.activity.InvestmentJoinInfoActivity;
import com.allavex.qiantumei.ui.activity.InvestmentJoinListActivity;
import com.allavex.qiantumei.ui.activity.InvestmentOrderDetailActivity;
import com.allavex.qiantumei.ui.activity.InvestmentWebDetailActivity;
import com.allavex.qiantumei.ui.activity.JoinPurchaseHistoryActivity;
import com.allavex.qiantumei.ui.activity.RecordDetailActivity;
import com.allavex.qiantumei.ui.fragment.JoinPurchaseHistoryFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class InvestmentTest extends AppTestBase {

    @Test
    public void bannerPageSubscribeReceiptAndRecords() throws Exception {
        // Signing in first gives the requests a session; the token test further down runs without
        // one and is refused.
        signIn();
        MainActivity main = start(MainActivity.class);
        // The banner widget holds a ViewPager as its first child, and a click on the pager's first
        // page opens the web detail for that banner.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.rpv_home_banner)).getChildAt(0);
        banner.getChildAt(0).performClick();
        InvestmentWebDetailActivity web = next(main, InvestmentWebDetailActivity.class);
        WebView page = web.findViewById(R.id.investment_webView);
        // Only the prefix up to the token parameter is compared, so the token's value is not
        // pinned.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://cms.example/agency/banner_details.html?token="));
        // Passing an outside address straight to the page's WebViewClient checks that such a link
        // starts another activity with that address as its data.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://other.example/");
        assertEquals("https://other.example/", shadowOf(web).getNextStartedActivity().getDataString());
        // Argument 1 to the bridge opens the joined-list screen; argument 0, two lines on, opens
        // the subscription form instead.
        webJump(web, 1);
        assertEquals(InvestmentJoinListActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
        webJump(web, 0);
        FillInvestmentJoinActivity fill = next(web, FillInvestmentJoinActivity.class);
        ((EditText) fill.findViewById(R.id.et_investment_name)).setText("李四");
        ((EditText) fill.findViewById(R.id.et_investment_phone)).setText("13900000001");
        ((EditText) fill.findViewById(R.id.et_investment_id)).setText("110101199001011234");
        ((EditText) fill.findViewById(R.id.et_investment_bank)).setText("6222000011112222");
        // Tapping the nature and pay-way icons fills those two choices; the second test shows that
        // a nature tap hides its warning.
        click(fill, R.id.iv_investment_nature);
        click(fill, R.id.iv_investment_pay_way);
        // Permissions are granted before the add-voucher tap, and the test then expects the form
        // to start an activity for a result, which is answered below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(fill, R.id.iv_join_voucher_add);
        Intent pick = shadowOf(fill).getNextStartedActivityForResult().intent;
        // A real 40 by 30 PNG is written to the cache directory, so the path handed back points at
        // a readable image file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voucher.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // Hands back the chosen path list under the "select_result" extra with RESULT_OK, as the
        // picker would, after which the form shows a loading dialog.
        shadowOf(fill).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        // Polls for up to 10 seconds in 20 ms sleeps, idling the main looper each round, until the
        // latest dialog stops showing; work posted back to the main thread needs those idles to
        // run.
        for (long end = System.currentTimeMillis() + 10000; ShadowDialog.getLatestDialog().isShowing() && System.currentTimeMillis() < end; Thread.sleep(20)) {
            idle();
        }
        EditText num = fill.findViewById(R.id.et_investment_buy_num);
        num.setText("2000");
        click(fill, R.id.tv_investment_confrim_buy);
        // With 2000 units the submit is refused and the server's error text becomes the toast.
        assertEquals("param.error", toast());
        num.setText("2");
        click(fill, R.id.tv_investment_confrim_buy);
        // Worked total: 2 units give "¥20000" here and "20000元" on the info screen, which is 10000
        // per unit; the holdings test's 3-unit record shows ¥30000 the same way.
        InvestmentOrderDetailActivity receipt = next(fill, InvestmentOrderDetailActivity.class);
        assertEquals("¥20000", text(receipt, R.id.tv_investment_order_pay_money));
        // Backing out of the receipt leads to the joined list rather than back to the form.
        click(receipt, R.id.iv_back);
        InvestmentJoinListActivity list = next(receipt, InvestmentJoinListActivity.class);
        RecyclerView rv = list.findViewById(R.id.xrecy_investment_join_list);
        // frame lets the list lay out its rows first; a RecyclerView that has not laid out returns
        // null from findViewHolderForAdapterPosition.
        frame();
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        InvestmentJoinInfoActivity info = next(list, InvestmentJoinInfoActivity.class);
        assertEquals("20000元", text(info, R.id.tv_investment_info_pay_money));
        // Buy-again is clicked on the list activity, not on the info screen, and leads back to the
        // form.
        click(list, R.id.tv_investment_buy_again);
        next(list, FillInvestmentJoinActivity.class);
    }

    @Test
    public void subscribeFormWarnsOfEachMissingEntry() {
        signIn();
        // Started directly, with only a 7-digit phone filled in.
        FillInvestmentJoinActivity fill = start(FillInvestmentJoinActivity.class);
        ((EditText) fill.findViewById(R.id.et_investment_phone)).setText("1390000");
        // Submitting with no quantity gives the quantity toast and shows every warning, the
        // phone's included, so 7 digits are not accepted as a phone.
        click(fill, R.id.tv_investment_confrim_buy);
        assertEquals("请输入认购数量", toast());
        for (int id : new int[]{R.id.tv_investment_name_warn, R.id.tv_investment_phone_warn, R.id.tv_investment_id_warn, R.id.tv_investment_bank_warn,
                R.id.tv_investment_nature_warn, R.id.tv_investment_pay_warn, R.id.tv_investment_upload_pic_warn})
            assertEquals(View.VISIBLE, fill.findViewById(id).getVisibility());
        click(fill, R.id.iv_investment_nature);
        // Choosing the nature hides only its own warning, at once and without another submit.
        assertEquals(View.GONE, fill.findViewById(R.id.tv_investment_nature_warn).getVisibility());
        // No activity is started, so the failed submit never reaches the receipt.
        assertNull(shadowOf(fill).getNextStartedActivity());
    }

    /** With no session the upload token is refused: the loading dialog closes and the reason shows. */
    @Test
    public void voucherTokenRefusedClosesTheLoadingDialog() {
        // No signIn here, so the upload token request runs without a session.
        FillInvestmentJoinActivity fill = start(FillInvestmentJoinActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        click(fill, R.id.iv_join_voucher_add);
        Intent pick = shadowOf(fill).getNextStartedActivityForResult().intent;
        ArrayList<String> paths = new ArrayList<>();
        paths.add("voucher.png");
        shadowOf(fill).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        idle();
        assertEquals("您的账号已在别处登录", toast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void holdingsCountTabsAndOpenARecord() {
        signIn();
        InvestmentModel m = InvestmentModelImpl.getInstance();
        // Three subscriptions of 1, 2 and 3 units are made straight through the model, and
        // blockingFirst waits for each reply.
        for (int i = 1; i <= 3; i++) m.investment(null, "6222", "1101", "王五", "BUY_MY_SELF", "OFFLINE", "v.png", "13900000002", null, i).blockingFirst();
        // The assertions below hold only if this first page lists the newest record first:
        // all.get(0) is then the 3-unit record and all.get(1) the 2-unit one, while the 1-unit
        // record keeps its created state.
        List<InvestmentListBean.ContentBean> all = m.getInvestmentList(null, null, 0, 10).blockingFirst().getContent();
        server.setInvestmentState(all.get(0).getId(), "SUCCESS");
        server.setInvestmentState(all.get(1).getId(), "SUCCESS");
        // The 2-unit record passes through SUCCESS to FINISH, so it is the settled tab's "2个" row,
        // and the untouched 1-unit record is the applying tab's "1个" row.
        server.setInvestmentState(all.get(1).getId(), "FINISH");
        deliverOnLooper();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_main_mine);
        click(main, R.id.ll_buy_stock);
        JoinPurchaseHistoryActivity h = next(main, JoinPurchaseHistoryActivity.class);
        frame();
        TabLayout tabs = h.findViewById(R.id.tl_purchase_history);
        assertEquals("持有中(2)", tabs.getTabAt(0).getText().toString());
        assertEquals("已结清(1)", tabs.getTabAt(1).getText().toString());
        assertEquals("申请中(1)", tabs.getTabAt(2).getText().toString());
        assertEquals("再次购买", text(h, R.id.tv_buy_again));
        // Each tab is selected and given a frame before its list is read, because history finds
        // the fragment only once it is attached.
        tabs.getTabAt(2).select();
        frame();
        assertEquals("1个", text(history(h, 2).findViewHolderForAdapterPosition(0).itemView, R.id.tv_buy_num));
        tabs.getTabAt(1).select();
        frame();
        assertEquals("2个", text(history(h, 1).findViewHolderForAdapterPosition(0).itemView, R.id.tv_buy_num));
        tabs.getTabAt(0).select();
        frame();
        RecyclerView rv = history(h, 0);
        assertEquals(2, rv.getAdapter().getItemCount());
        // The first holding row is the 3-unit record, so its detail shows ¥30000.
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        RecordDetailActivity d = next(h, RecordDetailActivity.class);
        assertEquals("持有中", text(d, R.id.tv_record_detail_status));
        assertEquals("¥30000", text(d, R.id.tv_record_detail_money));
    }

    /**
     * Advances the paused main looper's clock by 100 ms and runs every task that falls due in that
     * time, so work posted with a short delay has run.
     */
    private static void frame() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Calls the page's bridge object as the landing page's script does. */
    private static void webJump(InvestmentWebDetailActivity web, int isApply) throws Exception {
        // The page's script object is registered under the name "investment", and the shadow hands
        // it back without any page script running.
        Object bridge = shadowOf((WebView) web.findViewById(R.id.investment_webView)).getJavascriptInterface("investment");
        Method m = bridge.getClass().getMethod("webJump", int.class);
        // setAccessible lets the public method be invoked even when the bridge's class itself is
        // not public, which would otherwise throw IllegalAccessException.
        m.setAccessible(true);
        m.invoke(bridge, isApply);
        // The activity the bridge starts only shows up after idling.
        idle();
    }

    private static String text(Activity a, int id) {
        // Searching from the decor view covers the whole window, not only the content view.
        return text(a.getWindow().getDecorView(), id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** The list of the holdings tab at the given position. */
    private static RecyclerView history(JoinPurchaseHistoryActivity h, int tab) {
        // Matches the fragment whose "type" argument equals the tab position; it returns null when
        // no such fragment is attached yet, and the caller's next call then fails.
        for (Fragment f : h.getSupportFragmentManager().getFragments())
            if (f instanceof JoinPurchaseHistoryFragment && f.getArguments().getInt("type") == tab)
                return ((XRecyclerContentLayout) f.getView().findViewById(R.id.xrecy_history)).getRecyclerView();
        return null;
    }
}
