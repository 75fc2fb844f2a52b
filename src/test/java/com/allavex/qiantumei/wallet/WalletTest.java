/*
 * Robolectric tests of the wallet screens: the statement list with its paging and type filter,
 * recharge through Alipay and through WeChat, binding and unbinding an Alipay account, withdrawals
 * with their balance check and rounding to hundredths, and the pay password from setup to recovery
 * after three wrong entries. The tests seed state on the test server (credit, lastCode) or through
 * blocking calls on the model singletons, then drive activities with click and next. They assert
 * on toasts, on texts and on server state read back through the models. PayTask.testAnswersPaid is
 * static, shared by all tests, and reset after each one.
 */
package com.allavex.qiantumei.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.allavex.qiantumei.AppTestBase;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.net.model.Impl.UserModelImpl;
import com.allavex.qiantumei.net.model.Impl.WalletModelImpl;
import com.allavex.qiantumei.ui.activity.BindingAlipayActivity;
import com.allavex.qiantumei.ui.activity.FindPasswordActivity;
import com.allavex.qiantumei.ui.activity.InputPasswordActivity;
import com.allavex.qiantumei.ui.activity.MyWalletActivity;
import com.allavex.qiantumei.ui.activity.RemoveBindingActivity;
import com.allavex.qiantumei.ui.activity.SettingPasswordActivity;
import com.allavex.qiantumei.ui.activity.WalletDetailActivity;
import com.allavex.qiantumei.ui.activity.WalletRechargeActivity;
import com.allavex.qiantumei.ui.activity.WalletWithdrawalsActivity;
import com.allavex.qiantumei.widget.PayPwdEditText;
import com.allavex.qiantumei.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WalletTest extends AppTestBase {

    /**
     * The static pay switch outlives a test, so it is put back to unpaid after every test;
     * otherwise a test that set it would change the Alipay results of the tests after it.
     */
    @After
    public void unpaid() {
        PayTask.testAnswersPaid = false;
    }

    /**
     * Sets the text only; nothing runs until a later click.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Clicks and then runs the main looper; used for views inside dialogs, popups and fragments,
     * which the tests find themselves instead of through an activity id.
     */
    private static void tap(View v) {
        v.performClick();
        idle();
    }

    private static void dialogClick(int id) {
        tap(ShadowDialog.getLatestDialog().findViewById(id));
    }

    /**
     * Typing into the inner field of the PIN widget is what triggers the screen's handling of a
     * full PIN; the idle lets the toast, message or screen change asserted next appear.
     */
    private static void pin(Activity a, String pin) {
        ((PayPwdEditText) a.findViewById(R.id.ppet_input)).getEditText().setText(pin);
        idle();
    }

    /**
     * Polls up to 250 rounds with 20 ms sleeps (about 5 seconds) for a toast starting with the
     * prefix, since payment answers come off the main looper. The final assert shows the last
     * toast as its message when it fails.
     */
    private static void waitToast(String prefix) throws InterruptedException {
        for (int i = 0; i < 250 && (toast() == null || !toast().startsWith(prefix)); i++) {
            idle();
            Thread.sleep(20);
        }
        assertTrue(toast(), toast() != null && toast().startsWith(prefix));
    }

    @Test
    public void statementPagesAndFilters() {
        String phone = signIn();
        // Twelve credits of 100 to 111 give the statement more rows than one page holds.
        for (int i = 0; i < 12; i++) server.credit(phone, 100 + i);
        MyWalletActivity w = start(MyWalletActivity.class);
        click(w, R.id.tv_my_wallet_detail);
        WalletDetailActivity d = next(w, WalletDetailActivity.class);
        XRecyclerView rv = ((XRecyclerContentLayout) d.findViewById(R.id.xrecy_wallet_detail)).getRecyclerView();
        // The first page holds 10 rows; scrolling to the last one, position 9, loads the second
        // page with the other 2, giving 12.
        assertEquals(10, rv.getAdapter().getItemCount());
        rv.scrollToPosition(9);
        idle();
        assertEquals(12, rv.getAdapter().getItemCount());
        click(d, R.id.tv_wallet_detail_title);
        RecyclerView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.rv_wallet_detail_type);
        // Popup content is not laid out under Robolectric, and findViewHolderForAdapterPosition
        // gives null until the RecyclerView has laid out its children, hence the measure and
        // layout by hand.
        types.measure(0, 0);
        types.layout(0, 0, 720, 600);
        // Choosing the type at position 1 leaves none of the twelve credits, so the statement list
        // empties.
        tap(types.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    @Test
    public void rechargeByAlipayShowsTheResultOnlyWhenPaid() throws Exception {
        signIn();
        MyWalletActivity w = start(MyWalletActivity.class);
        click(w, R.id.rl_wallet_recharge);
        WalletRechargeActivity r = next(w, WalletRechargeActivity.class);
        // With no amount typed, the first tap is refused with a toast and no payment starts.
        click(r, R.id.tv_recharge_next);
        assertEquals("请输入充值金额", toast());
        type(r, R.id.et_recharge_money, "20.5");
        click(r, R.id.tv_recharge_next);
        // testAnswersPaid is still false here, so the Alipay answer is a failure and the result
        // screen does not appear.
        waitToast("支付失败");
        PayTask.testAnswersPaid = true;
        click(r, R.id.tv_recharge_next);
        waitToast("支付成功");
        // The result shows the amount as typed, 20.5, not reformatted.
        assertEquals("20.5", text(r, R.id.tv_recharge_money));
    }

    @Test
    public void rechargeByWeChatWaitsForThePayCallback() {
        signIn();
        WalletRechargeActivity r = start(WalletRechargeActivity.class);
        click(r, R.id.rl_recharge);
        // The payment channel chooser is a dialog; picking WeChat changes the channel label
        // asserted next.
        dialogClick(R.id.rl_wechat);
        assertEquals("微信", text(r, R.id.tv_recharge_name));
        type(r, R.id.et_recharge_money, "8");
        click(r, R.id.tv_recharge_next);
        ActivityController<WalletRechargeActivity> c = controller(r);
        // The recharge screen is paused and stopped as if the user had left for WeChat; the result
        // is expected only once it resumes.
        c.pause().stop();
        // WeChat answers the pay request through the app's wxapi.WXPayEntryActivity
        Bundle b = new Bundle();
        PayResp resp = new PayResp();
        // In the WeChat SDK an error code of 0 means the payment succeeded.
        resp.errCode = 0;
        resp.toBundle(b);
        // The SDK checks these extras before it hands a message to the handler: the token, the SDK
        // version, the sender package and the checksum built from them.
        Intent i = new Intent(r, WXPayEntryActivity.class).putExtras(b)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
                .putExtra(ConstantsAPI.APP_PACKAGE, "com.tencent.mm")
                // the SDK's own checksum of the message (content, version, sender)
                .putExtra(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.a.a(null, Build.SDK_INT, "com.tencent.mm"));
        WXPayEntryActivity cb = start(WXPayEntryActivity.class, i);
        // The callback activity finishes itself once it has handled the response.
        assertTrue(cb.isFinishing());
        c.restart().start().resume();
        idle();
        // Only after the recharge screen resumes does it show the paid amount, 8.
        assertEquals("8", text(r, R.id.tv_recharge_money));
        // Coming back to the app later opens no second result.
        c.pause().stop().restart().start().resume();
        idle();
        // Following the tag numbering of in(), tag 2 is the second fragment pushed over the root,
        // so its absence shows no repeated result was pushed.
        assertNull(r.getSupportFragmentManager().findFragmentByTag("2"));
    }

    /** A view of the fragment a BaseFragmentActivity pushed as its n-th (0 = root). */
    private static <V extends View> V in(FragmentActivity a, int n, int id) {
        // Fragments are found by their push index as a tag; a missing tag or a fragment whose view
        // is not made yet ends in a NullPointerException.
        return a.getSupportFragmentManager().findFragmentByTag(String.valueOf(n)).getView().findViewById(id);
    }

    /**
     * Binds the account through the models, skipping the UI. sendCode has to run first so the
     * server has a code for lastCode to return, and blockingFirst waits for each reply.
     */
    private static void bindByModel(String phone) {
        UserModelImpl.getInstance().sendCode(phone).blockingFirst();
        WalletModelImpl.getInstance().bindingAlipay("pay@example.com", server.lastCode(phone), "张三", phone).blockingFirst();
    }

    @Test
    public void withdrawAsksForBindingThenWithdrawsToTheBoundAccount() {
        String phone = signIn();
        server.credit(phone, 1000);
        MyWalletActivity w = start(MyWalletActivity.class);
        click(w, R.id.rl_wallet_withdraw);
        // With no account bound, the withdraw row leads to the binding screen instead of the
        // withdrawal screen.
        next(w, BindingAlipayActivity.class);
        click(w, R.id.rl_wallet_binding);
        BindingAlipayActivity b = next(w, BindingAlipayActivity.class);
        click(b, R.id.tv_binding_sure);
        type(b, R.id.et_binding_phone, phone);
        // The code is requested before it is typed, since lastCode reads what this request made
        // the server send.
        click(b, R.id.tv_binding_send_code);
        type(b, R.id.et_binding_code, server.lastCode(phone));
        type(b, R.id.et_binding_alipay_account, "pay@example.com");
        type(b, R.id.et_binding_alipay_name, "张三");
        click(b, R.id.tv_binding_confirm);
        dialogClick(R.id.tv_dialog_confirm);
        // Confirming the binding dialog closes the binding screen, and the next withdraw tap
        // reaches the withdrawal screen.
        assertTrue(b.isFinishing());
        click(w, R.id.rl_wallet_withdraw);
        WalletWithdrawalsActivity wd = next(w, WalletWithdrawalsActivity.class);
        assertEquals("pay@example.com", text(wd, R.id.tv_withdrawals_account));
        type(wd, R.id.et_withdrawal_money, "20");
        click(wd, R.id.tv_withdrawals_next);
        // Amounts are kept in hundredths: the 1000 credited is 10.00, and 20 asks for 2000, more
        // than that.
        assertEquals("余额不足", toast());
        type(wd, R.id.et_withdrawal_money, "2.5");
        click(wd, R.id.tv_withdrawals_next);
        assertEquals("¥2.5", text(wd, R.id.tv_withdraw_money));
        // 2.5 becomes 250 hundredths, and 1000 − 250 leaves 750.
        assertEquals(750, (int) WalletModelImpl.getInstance().myWallet().blockingFirst().getWallet());
        // As a double, 0.29 * 100 lies just below 29; 29 hundredths are withdrawn all the same.
        click(w, R.id.rl_wallet_withdraw);
        wd = next(w, WalletWithdrawalsActivity.class);
        type(wd, R.id.et_withdrawal_money, "0.29");
        click(wd, R.id.tv_withdrawals_next);
        // 750 − 29 = 721; truncating the product would have taken 28 and left 722.
        assertEquals(721, (int) WalletModelImpl.getInstance().myWallet().blockingFirst().getWallet());
    }

    @Test
    public void unbindAlipayWithCode() {
        String phone = signIn();
        bindByModel(phone);
        MyWalletActivity w = start(MyWalletActivity.class);
        click(w, R.id.rl_wallet_binding);
        RemoveBindingActivity r = next(w, RemoveBindingActivity.class);
        assertEquals("pay@example.com", text(r, R.id.tv_alipay_account));
        // Removing the binding pushes the code form as fragment 1, whose views the following steps
        // reach through in().
        click(r, R.id.tv_remove_binding);
        tap(in(r, 1, R.id.tv_remove_binding_send_code));
        ((EditText) in(r, 1, R.id.et_binding_code)).setText("000000");
        tap(in(r, 1, R.id.tv_remove_binding));
        dialogClick(R.id.tv_dialog_confirm);
        // A made-up code is refused only after the confirm dialog, and the form stays open for a
        // second try.
        assertEquals("验证码错误", toast());
        ((EditText) in(r, 1, R.id.et_binding_code)).setText(server.lastCode(phone));
        tap(in(r, 1, R.id.tv_remove_binding));
        dialogClick(R.id.tv_dialog_confirm);
        assertTrue(r.isFinishing());
        // Once the binding is removed, the binding lookup is expected to report the flag type
        // TRUE.
        assertEquals("TRUE", WalletModelImpl.getInstance().findBindingInfo().blockingFirst().getFlagType());
    }

    @Test
    public void payPasswordIsSetCheckedAndClosed() {
        signIn();
        MyWalletActivity w = start(MyWalletActivity.class);
        click(w, R.id.rl_wallet_password);
        SettingPasswordActivity s = next(w, SettingPasswordActivity.class);
        pin(s, "123456");
        // A confirmation differing from the first PIN is refused with a toast.
        pin(s, "654321");
        assertEquals("两次密码输入不一致，请重新输入", toast());
        // The first PIN is kept after a mismatch, so only the confirmation is entered again, and
        // it completes the setup.
        pin(s, "123456");
        assertEquals("设置成功", toast());
        assertTrue(s.isFinishing());
        click(w, R.id.rl_wallet_password);
        // With a password set, the password row asks for the current PIN first; the right one
        // opens the setting screen, where closing is offered.
        InputPasswordActivity in = next(w, InputPasswordActivity.class);
        pin(in, "123456");
        SettingPasswordActivity change = next(in, SettingPasswordActivity.class);
        click(change, R.id.tv_wallet_pwd_close);
        dialogClick(R.id.tv_dialog_confirm);
        assertTrue(change.isFinishing());
        // Closing the password is read back from the server as the status type PwClose.
        assertEquals("PwClose", WalletModelImpl.getInstance().getPwdStatus().blockingFirst().getType());
    }

    @Test
    public void serverDemandedPasswordThenThreeWrongTriesOpenFindPassword() {
        String phone = signIn();
        server.credit(phone, 1000);
        bindByModel(phone);
        // Setting a PIN with status PwOpen through the model makes the withdrawal ask for it.
        WalletModelImpl.getInstance().updatePassword("123456", "PwOpen").blockingFirst();
        MyWalletActivity w = start(MyWalletActivity.class);
        click(w, R.id.rl_wallet_withdraw);
        WalletWithdrawalsActivity wd = next(w, WalletWithdrawalsActivity.class);
        type(wd, R.id.et_withdrawal_money, "1");
        click(wd, R.id.tv_withdrawals_next);
        InputPasswordActivity in = next(wd, InputPasswordActivity.class);
        // Three wrong PINs, 111111 to 111113, show the error count and open the recovery screen
        // with the account's phone.
        for (int i = 1; i <= 3; i++) pin(in, "11111" + i);
        assertEquals("3次密码输入错误", text(in, R.id.tv_pwd_error));
        FindPasswordActivity f = next(in, FindPasswordActivity.class);
        assertEquals(phone, text(f, R.id.tv_find_phone));
        click(f, R.id.tv_get_code);
        type(f, R.id.et_find_code, server.lastCode(phone));
        type(f, R.id.et_find_password, "246810");
        type(f, R.id.et_find_confirm_pw, "24681");
        click(f, R.id.tv_find_confirm);
        // The mismatch toast is read from the string resource, not compared as fixed text.
        assertEquals(f.getString(R.string.toast_two_pswd_is_not_same), toast());
        type(f, R.id.et_find_confirm_pw, "246810");
        click(f, R.id.tv_find_confirm);
        assertTrue(f.isFinishing());
        click(wd, R.id.tv_withdrawals_next);
        // The new PIN, 246810, is accepted on the next request.
        pin(next(wd, InputPasswordActivity.class), "246810");
        // Passing the PIN does not withdraw on its own here; a further tap on next does, and the
        // result shows ¥1.
        click(wd, R.id.tv_withdrawals_next);
        assertEquals("¥1", text(wd, R.id.tv_withdraw_money));
    }
}
