/*
 * Drives the start and account screens end to end under Robolectric, beginning each flow at the
 * activity the app itself launches and following each hop with next(). The helpers here read and
 * write the same state the app uses: shared preferences through SPUtil, the greenDAO user table,
 * and dialog fragments looked up by their class-name tag. Codes sent to a phone are read back from
 * the test server with lastCode, so register, bind and reset go through the real request paths.
 * AccountRulesTest imports these static helpers, so changing them changes both classes.
 */
package com.allavex.qiantumei.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.allavex.qiantumei.AppTestBase;
import com.allavex.qiantumei.MainActivity;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.application.QtmApplication;
import com.allavex.qiantumei.greendao.gen.UserDao;
import com.allavex.qiantumei.net.bean.User;
import com.allavex.qiantumei.ui.activity.AgreementActivity;
import com.allavex.qiantumei.ui.activity.BindPhoneActivity;
import com.allavex.qiantumei.ui.activity.ForgetActivity;
import com.allavex.qiantumei.ui.activity.LoginActivity;
import com.allavex.qiantumei.ui.activity.RegisterActivity;
import com.allavex.qiantumei.ui.activity.SlideTransActivity;
import com.allavex.qiantumei.ui.activity.SplashActivity;
import com.allavex.qiantumei.ui.dialog.ConfirmOperationDialog;
import com.allavex.qiantumei.ui.dialog.RegisteredDialog;
import com.allavex.qiantumei.utils.SPUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start and account, each run from where the app starts it. */
public class AccountJobsTest extends AppTestBase {

    /**
     * Counter behind newPhone; it is static, so it keeps counting across tests in the same JVM and
     * each call returns a number this class has not issued before.
     */
    private static int phones;

    static String newPhone() {
        // Pads the counter to eight digits after a 136 prefix, giving eleven digits: the first
        // call yields 13600000001, the second 13600000002.
        return String.format("136%08d", ++phones);
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String sp(String key) {
        // Reads a string preference with "" as the default, so callers check isEmpty or compare
        // with "" to tell whether the app stored the key.
        return (String) SPUtil.get(RuntimeEnvironment.getApplication(), key, "");
    }

    static UserDao users() {
        return QtmApplication.getInstance().getDaoSession().getUserDao();
    }

    static DialogFragment dialog(FragmentActivity a, Class<?> cls) {
        // Finds a dialog by a fragment tag equal to the class's full name; returns null when none
        // is shown, and two dialogs of one class share one tag.
        return (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(cls.getName());
    }

    static void click(DialogFragment d, int id) {
        // Clicks a view inside the dialog's own window, then idles so work the click posts to the
        // main looper runs before the test asserts.
        d.getDialog().findViewById(id).performClick();
        idle();
    }

    @Test
    public void firstRunOpensTheGuide() {
        SplashActivity splash = start(SplashActivity.class);
        // Advances 2.1 s of main-looper time so the splash's delayed work has run; with no stored
        // keys the first run lands on the guide.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        next(splash, SlideTransActivity.class);
    }

    @Test
    public void guideShowsTheServerImagesAndStartOpensLogin() throws InterruptedException {
        SlideTransActivity a = start(SlideTransActivity.class);
        ViewPager pager = a.findViewById(R.id.splase_viewpager);
        // Three pages, one for each guide image the server returns.
        assertEquals(3, pager.getAdapter().getCount());
        ImageView first = pager.getChildAt(0).findViewById(R.id.icon);
        // The image loads off the main thread, so this polls up to 250 × 20 ms = 5 s, idling each
        // time so the loaded picture is posted into the view.
        for (int i = 0; i < 250 && first.getDrawable() == null; i++) {
            Thread.sleep(20);
            idle();
        }
        assertNotNull("guide image not shown", first.getDrawable());
        // Pages to the last index (2) before tapping start, as a user would.
        pager.setCurrentItem(2);
        click(a, R.id.splase_start_btn);
        // The start button marks the guide as seen; AccountRulesTest sets this key to route the
        // splash straight to login.
        assertEquals("first", sp("pf_first_in_key"));
        next(a, LoginActivity.class);
    }

    @Test
    public void passwordLoginKeepsTheAccount() {
        String phone = signIn();
        // Drops the session key stored by signIn, so the check below proves that the login itself
        // saved a new one.
        SPUtil.remove(RuntimeEnvironment.getApplication(), "sp_user_id_key");
        LoginActivity a = start(LoginActivity.class);
        type(a, R.id.et_login_account, phone);
        type(a, R.id.et_login_password, "123456");
        click(a, R.id.cb_remember_psd);
        click(a, R.id.tv_login_login);
        assertFalse(sp("sp_user_id_key").isEmpty());
        // With remember ticked, the account is saved together with its password and is the only
        // row in the table.
        User u = users().loadAll().get(0);
        assertEquals(phone + "/123456", u.getAccount() + "/" + u.getPassword());
        next(a, MainActivity.class);
    }

    @Test
    public void rememberedAccountsFillTheForm() {
        users().insert(new User(null, "13600000001", "pw1"));
        users().insert(new User(null, "13600000002", null));
        LoginActivity a = start(LoginActivity.class);
        // The account inserted last fills the form when the screen opens.
        assertEquals("13600000002", text(a, R.id.et_login_account));
        click(a, R.id.iv_account_more);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        ListView list = (ListView) pop.getContentView();
        // Position 1 holds the account inserted first, so the dropdown lists the newest first;
        // picking it fills the password too and closes the popup.
        assertEquals(2, list.getCount());
        list.performItemClick(null, 1, 1);
        assertEquals("13600000001/pw1", text(a, R.id.et_login_account) + "/" + text(a, R.id.et_login_password));
        assertFalse(pop.isShowing());
    }

    @Test
    public void guestModeOpensMain() {
        LoginActivity a = start(LoginActivity.class);
        click(a, R.id.tv_guest_login);
        assertEquals("guest", sp("sp_guest_in"));
        next(a, MainActivity.class);
    }

    /** A new WeChat account goes to phone binding, binds a phone; the same account later goes straight to main. */
    @Test
    public void socialLoginThenBindPhone() {
        LoginActivity a = start(LoginActivity.class);
        click(a, R.id.iv_wechat_login);
        Map<String, String> info = new HashMap<>();
        // The uid is made unique with newPhone, so the server has never seen this account and
        // sends it to phone binding first.
        info.put("uid", "wx-" + newPhone());
        info.put("name", "微信用户");
        info.put("gender", "男");
        info.put("iconurl", "http://127.0.0.1/none.png");
        // Calls the activity's auth listener directly, in place of the social SDK's callback, with
        // the profile fields the login reads; 2 is passed as the action argument.
        a.new AuthListener().onComplete(SHARE_MEDIA.WEIXIN, 2, info);
        idle();
        // A session key is already stored before binding, so the binding runs as the new account.
        assertFalse(sp("sp_user_id_key").isEmpty());
        BindPhoneActivity b = next(a, BindPhoneActivity.class);
        String phone = newPhone();
        type(b, R.id.et_login_account, phone);
        click(b, R.id.tv_account_getcode);
        // Types back the code the server generated for this phone, as the user would from the SMS.
        type(b, R.id.et_login_password, server.lastCode(phone));
        click(b, R.id.tv_bindphone);
        assertEquals("绑定成功", toast());
        next(b, MainActivity.class);

        LoginActivity again = start(LoginActivity.class);
        click(again, R.id.iv_wechat_login);
        // The same uid, now with a phone bound, skips binding and goes to main.
        again.new AuthListener().onComplete(SHARE_MEDIA.WEIXIN, 2, info);
        idle();
        next(again, MainActivity.class);
    }

    @Test
    public void registerLogsIn_andAnExistingAccountOpensTheDialog() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_login_register);
        RegisterActivity r = next(login, RegisterActivity.class);
        String phone = newPhone();
        type(r, R.id.et_register_phone, phone);
        click(r, R.id.tv_register_getCode);
        // A disabled code button shows that the resend countdown started for a valid phone.
        assertFalse("countdown not running", r.findViewById(R.id.tv_register_getCode).isEnabled());
        type(r, R.id.et_register_code, server.lastCode(phone));
        type(r, R.id.et_register_password, "123456");
        click(r, R.id.tv_register_register);
        assertFalse(sp("sp_user_id_key").isEmpty());
        next(r, MainActivity.class);

        // Runs once for each dialog button, each time on a fresh register screen, because the
        // previous screen's dialog was already answered.
        for (int button : new int[]{R.id.tv_forget_psd, R.id.tv_login_now}) {
            RegisterActivity again = start(RegisterActivity.class);
            type(again, R.id.et_register_phone, phone);
            // The phone is already registered, so the dialog appears even though this code was
            // never sent.
            type(again, R.id.et_register_code, "000000");
            type(again, R.id.et_register_password, "123456");
            click(again, R.id.tv_register_register);
            click(dialog(again, RegisteredDialog.class), button);
            Class<? extends Activity> to = button == R.id.tv_forget_psd ? ForgetActivity.class : LoginActivity.class;
            next(again, to);
        }
    }

    @Test
    public void agreementLinkOpensTheAgreement() {
        RegisterActivity r = start(RegisterActivity.class);
        // The agreement link is a ClickableSpan in this text; its onClick is fired directly, which
        // is what a tap on the linked words triggers.
        TextView tv = r.findViewById(R.id.tv_register_agreement);
        ((Spanned) tv.getText()).getSpans(0, tv.length(), ClickableSpan.class)[0].onClick(tv);
        AgreementActivity agreement = next(r, AgreementActivity.class);
        assertEquals(r.getString(R.string.text_agreement), text(agreement, R.id.tv_title));
    }

    @Test
    public void resetPasswordThenLogInWithIt() {
        String phone = signIn();
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.tv_forget_pwd);
        ForgetActivity f = next(login, ForgetActivity.class);
        type(f, R.id.et_forget_phone, phone);
        click(f, R.id.tv_get_code);
        type(f, R.id.et_forget_code, server.lastCode(phone));
        type(f, R.id.et_forget_password, "654321");
        type(f, R.id.et_forget_confirm_pw, "654321");
        click(f, R.id.tv_register_register);
        assertEquals(f.getString(R.string.toast_updatepw_success), toast());
        // A successful reset closes the reset screen; the login screen that opened it stays and is
        // reused below.
        assertTrue(f.isFinishing());
        type(login, R.id.et_login_account, phone);
        type(login, R.id.et_login_password, "654321");
        click(login, R.id.tv_login_login);
        next(login, MainActivity.class);
    }

    @Test
    public void newerServerVersionOpensTheUpdateDialog() {
        MainActivity m = start(MainActivity.class);
        // Main opens the update dialog on start when the server reports a newer version.
        DialogFragment d = dialog(m, ConfirmOperationDialog.class);
        assertNotNull("no update dialog", d);
        click(d, R.id.tv_dialog_confirm);
        Intent view = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The download link is built from the API base: a base ending in api/ becomes the same
        // base ending in files/seed/app-2.apk, and it is opened with an ACTION_VIEW intent.
        assertEquals(server.apiUrl().replace("api/", "files/seed/app-2.apk"), view.getDataString());
    }

    @Test
    public void logOutFromMyFragment() {
        signIn();
        MainActivity m = start(MainActivity.class);
        // Dismisses the update dialog first: it has the same class, and so the same tag, as the
        // log-out confirmation, and dialog() would find it instead.
        dialog(m, ConfirmOperationDialog.class).dismiss();
        idle();
        click(m, R.id.rb_main_mine);
        click(m, R.id.iv_my_more);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The log-out entry is in a popup window, not in the activity's view tree, so it is
        // reached through the popup's content view.
        pop.getContentView().findViewById(R.id.tv_quit_login).performClick();
        idle();
        click(dialog(m, ConfirmOperationDialog.class), R.id.tv_dialog_confirm);
        assertEquals("", sp("sp_user_id_key"));
        next(m, LoginActivity.class);
    }
}
