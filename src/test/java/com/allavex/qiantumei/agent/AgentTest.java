/*
 * Tests the agent features: entering registration from the profile, paying to become an agent or
 * partner through the registration page's JavaScript bridge, the dashboard, moving earnings to the
 * balance, the earnings filter, the team lists, invites, messages and the transfer form. The
 * session follows the most recent signIn, so tests that need an inviter sign in twice and read the
 * inviter's code in between. The server helpers take money in hundredths of a yuan, and the
 * screens show it divided by 100. bridge() calls the page's Java methods by reflection, the way
 * the page's script would.
 */
package com.allavex.qiantumei.agent;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.allavex.qiantumei.AppTestBase;
import com.allavex.qiantumei.MainActivity;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.net.tool.HttpRequest;
import com.allavex.qiantumei.ui.activity.AgentCenterActivity;
import com.allavex.qiantumei.ui.activity.AgentDetailActivity;
import com.allavex.qiantumei.ui.activity.InviteEarnMoneyActivity;
import com.allavex.qiantumei.ui.activity.MessageDetailActivity;
import com.allavex.qiantumei.ui.activity.MessageListActivity;
import com.allavex.qiantumei.ui.activity.MyAgentActivity;
import com.allavex.qiantumei.ui.activity.RegisterAgentActivity;
import com.allavex.qiantumei.ui.activity.ToBalanceActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AgentTest extends AppTestBase {

    /** Texts of every TextView with this id under the root, in layout order. */
    static List<String> texts(View v, int id) {
        // Walks the tree depth first and collects the text of each TextView with this id, so list
        // rows come out in child order; a view with the id that is not a TextView is skipped.
        List<String> out = new ArrayList<>();
        if (v.getId() == id && v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i), id));
        return out;
    }

    static List<String> texts(Activity a, int id) {
        return texts(a.getWindow().getDecorView(), id);
    }

    /** The code of the account signed in now, as the app reads it. */
    static String myCode() {
        // Blocks on the app's own API service for the signed-in account's agent info, so the code
        // follows whichever account signed in last.
        return HttpRequest.getApiService().getAgentInfo().blockingFirst().getCode();
    }

    /** Calls the page's bridge on the web view, as the page's script would. */
    static void bridge(WebView web, String method, String... args) throws Exception {
        // The object registered on the web view under the name "share", which the page's script
        // calls.
        Object share = shadowOf(web).getJavascriptInterface("share");
        Class<?>[] types = new Class<?>[args.length];
        // Looks the method up with one String parameter per argument, so a wrong argument count
        // fails with NoSuchMethodException.
        java.util.Arrays.fill(types, String.class);
        java.lang.reflect.Method m = share.getClass().getMethod(method, types);
        // setAccessible lets the reflective call reach a method on a class that is not public;
        // idle() then runs the work the method posts to the main thread.
        m.setAccessible(true);
        m.invoke(share, (Object[]) args);
        idle();
    }

    static void payWith(int way) {
        // Works on the latest dialog, the payment chooser opened by payAgent: it selects the given
        // row, taps pay, and idles so the result is handled.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(way).performClick();
        d.findViewById(R.id.tv_pay_now).performClick();
        idle();
    }

    // ---- agent entry ----
    @Test
    public void agencyRowOpensRegistrationThenDashboard() {
        String phone = signIn();
        MainActivity main = start(MainActivity.class);
        click(main, R.id.rb_main_mine);
        click(main, R.id.tv_user_agency);
        // Before the account is an agent, both the agency row and the earn-money entry lead to
        // registration.
        next(main, RegisterAgentActivity.class);
        click(main, R.id.tv_earn_money);
        next(main, RegisterAgentActivity.class);
        server.makeAgent(phone);
        // Once the server makes the account an agent, the same row opens the dashboard.
        click(main, R.id.tv_user_agency);
        next(main, MyAgentActivity.class);
    }

    // ---- becoming an agent or partner ----
    @Test
    public void payingFromWalletMakesAnAgent() throws Exception {
        // The first account becomes an agent and its code serves as the inviter code; the second
        // account, signed in afterwards, is the one that pays.
        server.makeAgent(signIn());
        String code = myCode();
        String phone = signIn();
        // 16800 hundredths is ¥168.00, exactly the agent price the dialog shows.
        server.credit(phone, 16800);
        RegisterAgentActivity a = start(RegisterAgentActivity.class);
        WebView web = a.findViewById(R.id.open_account_webView);
        bridge(web, "payAgent", code, "Proxy");
        assertEquals("¥168.0", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_confirm_pay_price).get(0));
        payWith(R.id.rl_balance);
        // After payment the page loads the share page with the payer's new code, and the server
        // reports the payer as an agent with that code.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("agent_share.html?code=" + myCode()));
        assertEquals(myCode(), HttpRequest.getApiService().judgeAgent().blockingFirst().getCode());
    }

    /**
     * Set by dashboard() to the account it signs in, so later server calls in the same test can
     * reach that account.
     */
    private String phone;

    /** An agent account with commission 15, rebate 2.5 and agent money 10 yuan, on its dashboard. */
    private MyAgentActivity dashboard() {
        phone = signIn();
        server.makeAgent(phone);
        // Amounts are in hundredths: 1500, 250 and 1000 show as 15.0, 2.5 and 10.0.
        server.earn(phone, "Superior", 1500);
        server.earn(phone, "Rebate", 250);
        server.earn(phone, "NextProxy", 1000);
        return start(MyAgentActivity.class);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    // ---- agent dashboard ----
    @Test
    public void dashboardShowsCodeAndMaskedTotals() {
        MyAgentActivity a = dashboard();
        assertEquals(myCode(), text(a, R.id.tv_agent_code));
        // The total stays masked until the eye icon is tapped; then it shows 15.0 + 2.5 + 10.0 =
        // 27.5.
        assertEquals("******", text(a, R.id.tv_my_agent_money));
        assertEquals("15.0", text(a, R.id.tv_now_commission_money));
        assertEquals("2.5", text(a, R.id.tv_now_rebate_money));
        assertEquals("10.0", text(a, R.id.tv_now_agent_money));
        click(a, R.id.iv_agent_see);
        assertEquals("27.5", text(a, R.id.tv_my_agent_money));
        click(a, R.id.tv_copy_code);
        // Copy puts the agent code on the system clipboard.
        assertEquals(myCode(), ((android.content.ClipboardManager) a.getSystemService(Activity.CLIPBOARD_SERVICE)).getText().toString());
    }

    // ---- earnings to balance, transfer records ----
    @Test
    public void commissionMovesToBalanceAndIsRecorded() {
        MyAgentActivity a = dashboard();
        click(a, R.id.tv_commission_to_balance);
        ToBalanceActivity t = next(a, ToBalanceActivity.class);
        ((EditText) t.findViewById(R.id.et_to_balance_money)).setText("10");
        click(t, R.id.tv_to_balance_now);
        // Moving 10 yuan of commission shows a result page with the amount and its source;
        // finishing and opening the record lists one entry of 10.0.
        assertEquals("10.0元", text(t, R.id.tv_into_money));
        assertEquals("佣金", text(t, R.id.tv_money_from));
        click(t, R.id.tv_into_finish);
        click(t, R.id.tv_to_balance_record);
        assertEquals(java.util.Collections.singletonList("10.0元"), texts(t, R.id.tv_record_money));
        // The wallet now holds 1000 hundredths, the 10 yuan just moved.
        assertEquals(1000, HttpRequest.getApiService().myWallet().blockingFirst().getWallet());
    }

    // ---- earnings detail ----
    @Test
    public void earningsDetailFiltersByTheTitlePopup() {
        MyAgentActivity a = dashboard();
        click(a, R.id.ll_agent_detail);
        AgentDetailActivity d = next(a, AgentDetailActivity.class);
        // One row for each earning seeded by dashboard(), three in all.
        assertEquals(3, texts(d, R.id.tv_wallet_detail_type).size());
        click(d, R.id.tv_agent_detail_title);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView rows = pop.getContentView().findViewById(R.id.rv_wallet_detail_type);
        // The popup's fourth row filters the list down to the single NextProxy earning and
        // retitles the screen to match.
        rows.getChildAt(3).performClick();
        idle();
        assertEquals(java.util.Collections.singletonList("招收代理收入"), texts(d, R.id.tv_wallet_detail_type));
        assertEquals("招收代理明细", text(d, R.id.tv_agent_detail_title));
    }

    // ---- agent team ----
    @Test
    public void teamListsSuperiorAndSubordinates() {
        // Builds a chain: up is a partner with no superior, me is a proxy under up, and down is a
        // proxy under me; me signed in last, so the dashboard is me's.
        String up = signIn(), down = signIn(), me = signIn();
        server.makeAgent(up, "Partner", null);
        server.makeAgent(me, "Proxy", up);
        server.makeAgent(down, "Proxy", me);
        MyAgentActivity a = start(MyAgentActivity.class);
        click(a, R.id.rl_agent_center);
        AgentCenterActivity c = next(a, AgentCenterActivity.class);
        // The first tab lists both the superior and the subordinate.
        assertEquals(2, texts(c, R.id.tv_agent_nickname).size());
        assertTrue(texts(c, R.id.tv_agent_grade).contains("合伙人"));
        ((android.support.design.widget.TabLayout) c.findViewById(R.id.tl_agent_kinds)).getTabAt(1).select();
        idle();
        // Each tab is a fragment in the manager's list: index 1 shows the superior with the
        // partner grade, index 2 the subordinate with an empty grade.
        View page = c.getSupportFragmentManager().getFragments().get(1).getView();
        assertEquals(java.util.Collections.singletonList("合伙人"), texts(page, R.id.tv_agent_grade));
        ((android.support.design.widget.TabLayout) c.findViewById(R.id.tl_agent_kinds)).getTabAt(2).select();
        idle();
        page = c.getSupportFragmentManager().getFragments().get(2).getView();
        assertEquals(java.util.Collections.singletonList(""), texts(page, R.id.tv_agent_grade));
    }

    // ---- invite and share ----
    @Test
    public void inviteShowsTheSharePageAndShareReportsNoClient() {
        MyAgentActivity a = dashboard();
        click(a, R.id.rl_agent_invitation);
        InviteEarnMoneyActivity i = next(a, InviteEarnMoneyActivity.class);
        WebView web = i.findViewById(R.id.wv_register_agent);
        // The invite page carries the agent's code in its query string.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("agent_share.html?code=" + myCode()));
        click(i, R.id.tv_register_agent_share);
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView grid = d.findViewById(R.id.rl_view);
        // The first share target needs a client the test device lacks, so the app reports that
        // instead of sharing.
        grid.getChildAt(0).performClick();
        assertEquals("请安装微信客户端", toast());
    }

    // ---- agent messages ----
    @Test
    public void messagesListAndOpen() {
        MyAgentActivity a = dashboard();
        // Adds a message for the dashboard's account before the list opens, so the first load
        // includes it.
        server.inform(phone, "欢迎加入");
        click(a, R.id.rl_agent_message);
        MessageListActivity l = next(a, MessageListActivity.class);
        assertEquals(java.util.Collections.singletonList("欢迎加入"), texts(l, R.id.tv_message_title));
        RecyclerView list = ((cn.droidlover.xrecyclerview.XRecyclerContentLayout) l.findViewById(R.id.xrecy_message_list)).getRecyclerView();
        list.getChildAt(0).performClick();
        MessageDetailActivity m = next(l, MessageDetailActivity.class);
        // The detail screen renders the message with loadDataWithBaseURL, so the test reads the
        // loaded data rather than a URL.
        assertTrue(shadowOf((WebView) m.findViewById(R.id.message_webView)).getLastLoadDataWithBaseURL().data.contains("欢迎加入"));
    }

    /** Registration branches: unknown code, unpaid wallet, Alipay and WeChat unpaid, cancel, already an agent. */
    @Test
    public void registrationRefusesWhatIsNotPaid() throws Exception {
        // The inviter's code is read while the inviter is signed in; the next signIn makes phone
        // the account that pays.
        String inviter = signIn();
        server.makeAgent(inviter);
        String code = myCode();
        String phone = signIn();
        RegisterAgentActivity a = start(RegisterAgentActivity.class);
        WebView web = a.findViewById(R.id.open_account_webView);
        // An unknown code is refused before any payment dialog opens.
        bridge(web, "payAgent", "999999", "Partner");
        assertEquals("注册码不存在", toast());
        bridge(web, "payAgent", code, "Partner");
        // The partner price is ¥368.0, against ¥168.0 for an agent.
        assertEquals("¥368.0", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_confirm_pay_price).get(0));
        // The new account has no credit, so the wallet payment fails, with the server's reason
        // after the colon.
        payWith(R.id.rl_balance);
        assertTrue(toast(), toast().startsWith("支付失败:"));
        bridge(web, "payAgent", code, "Partner");
        payWith(R.id.rl_alipay);
        // The Alipay result arrives from another thread, so this polls up to 250 × 20 ms = 5 s for
        // the failure toast.
        for (int k = 0; k < 250 && !"支付失败".equals(toast()); k++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals("支付失败", toast());
        bridge(web, "payAgent", code, "Partner");
        // The WeChat route is not checked; the next payAgent opens a fresh dialog, and closing it
        // reports the cancel and leaves the page on advertising_agency.html.
        payWith(R.id.rl_wechat);
        bridge(web, "payAgent", code, "Partner");
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_pay_close).performClick();
        assertEquals("取消支付", toast());
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("advertising_agency.html"));
        // An account that is already an agent is refused before paying.
        server.makeAgent(phone);
        bridge(web, "payAgent", code, "Proxy");
        assertEquals("当前已经是代理", toast());
    }

    /** The page with the token comes over https; a link to another site leaves the view that holds the bridge. */
    @Test
    public void registrationPageKeepsOtherSitesOutOfTheBridge() {
        signIn();
        RegisterAgentActivity a = start(RegisterAgentActivity.class);
        WebView web = a.findViewById(R.id.open_account_webView);
        // The registration page loads over https with the session token in its query.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://cms.example/agency/advertising_agency.html?token="));
        // A link on the same site loads inside the bridged web view.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://cms.example/agency/html/login.html");
        assertEquals("https://cms.example/agency/html/login.html", shadowOf(web).getLastLoadedUrl());
        // A link to another host is not loaded there; it leaves through an ACTION_VIEW intent, so
        // the last loaded URL stays the same-site page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example/");
        assertEquals("https://cms.example/agency/html/login.html", shadowOf(web).getLastLoadedUrl());
        Intent out = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("https://other.example/", out.getDataString());
    }

    /** The page asks for the share sheet from the bridge's own thread; the sheet opens on the main thread. */
    @Test
    public void registrationPageSharesFromTheBridgeThread() throws Exception {
        signIn();
        RegisterAgentActivity a = start(RegisterAgentActivity.class);
        Object share = shadowOf((WebView) a.findViewById(R.id.open_account_webView)).getJavascriptInterface("share");
        java.lang.reflect.Method m = share.getClass().getMethod("showShareDialog", String.class);
        m.setAccessible(true);
        // Web views call bridge methods off the main thread, so showShareDialog is invoked from a
        // worker thread; join waits for it, and idle then runs the dialog work posted to the main
        // looper.
        Thread bridgeThread = new Thread(() -> {
            try {
                m.invoke(share, "123456");
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
        bridgeThread.start();
        bridgeThread.join();
        idle();
        ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.rl_view)).getChildAt(0).performClick();
        // Tapping the sheet's first target gives the same no-client toast as the invite screen, so
        // the sheet did open.
        assertEquals("请安装微信客户端", toast());
    }

    /** With a pay password on, the wallet route asks for it and sends it with the payment. */
    @Test
    public void walletRegistrationAsksThePayPassword() throws Exception {
        server.makeAgent(signIn());
        String code = myCode();
        String phone = signIn();
        // 36800 hundredths covers the ¥368.0 partner price.
        server.credit(phone, 36800);
        com.allavex.qiantumei.net.tool.RequestBodyParam pw = new com.allavex.qiantumei.net.tool.RequestBodyParam();
        // Turns on a wallet pay password through the API before the page opens, so the balance
        // route asks for it.
        pw.addParam("walletType", "PwOpen");
        pw.addParam("newPassword", "246810");
        HttpRequest.getApiService().updatePassword(pw).blockingFirst();
        RegisterAgentActivity a = start(RegisterAgentActivity.class);
        WebView web = a.findViewById(R.id.open_account_webView);
        bridge(web, "payAgent", code, "Partner");
        payWith(R.id.rl_balance);
        ((com.allavex.qiantumei.widget.PayPwdEditText) ShadowDialog.getLatestDialog().findViewById(R.id.ppet_input)).getEditText().setText("246810");
        // Filling the six-digit field submits it without any button; after idle the page shows the
        // partner share page with the new code.
        idle();
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("partner_share.html?code=" + myCode()));
    }

    /** The transfer form's checks, and agent money going out through its own request. */
    @Test
    public void transferChecksAmountsAndMovesAgentMoney() {
        MyAgentActivity a = dashboard();
        click(a, R.id.tv_agent_to_balance);
        ToBalanceActivity t = next(a, ToBalanceActivity.class);
        EditText money = t.findViewById(R.id.et_to_balance_money);
        // Worked cases: an empty field asks for an amount, ".5" and "0" are refused as not valid
        // amounts, and "10.01" exceeds the 10.0 of agent money that dashboard() seeded.
        String[] in = {"", ".5", "0", "10.01"};
        String[] said = {"请输入转入的金额", "请输入正确的金额", "请输入正确的金额", "您输入的金额超过最大限额"};
        for (int k = 0; k < in.length; k++) {
            money.setText(in[k]);
            click(t, R.id.tv_to_balance_now);
            assertEquals(in[k], said[k], toast());
        }
        money.setText("10");
        click(t, R.id.tv_to_balance_now);
        assertEquals("10.0元", text(t, R.id.tv_into_money));
        // Agent money drops from 1000 to 0 while commission stays at 1500, so this transfer draws
        // only on agent money.
        assertEquals(0, HttpRequest.getApiService().proxy().blockingFirst().getProxy());
        assertEquals(1500, HttpRequest.getApiService().proxy().blockingFirst().getCommission());
    }
}
