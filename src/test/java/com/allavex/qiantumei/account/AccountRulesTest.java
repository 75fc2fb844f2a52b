/*
 * Checks the rules and refusals beneath the account flows: how the splash routes on stored
 * preference keys, the login form's phone checks and server error, the three-entry account
 * history, the register and reset input checks, and how leaving phone binding treats the session
 * key. It reuses AccountJobsTest's static helpers, so phones from newPhone stay unique across both
 * classes within one JVM.
 */
package com.allavex.qiantumei.account;

import com.allavex.qiantumei.AppTestBase;
import com.allavex.qiantumei.MainActivity;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.net.bean.User;
import com.allavex.qiantumei.ui.activity.BindPhoneActivity;
import com.allavex.qiantumei.ui.activity.ForgetActivity;
import com.allavex.qiantumei.ui.activity.LoginActivity;
import com.allavex.qiantumei.ui.activity.RegisterActivity;
import com.allavex.qiantumei.ui.activity.SplashActivity;
import com.allavex.qiantumei.utils.SPUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static com.allavex.qiantumei.account.AccountJobsTest.newPhone;
import static com.allavex.qiantumei.account.AccountJobsTest.sp;
import static com.allavex.qiantumei.account.AccountJobsTest.type;
import static com.allavex.qiantumei.account.AccountJobsTest.users;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules and error paths the start and account jobs rest on. */
public class AccountRulesTest extends AppTestBase {

    private SplashActivity splash() {
        SplashActivity s = start(SplashActivity.class);
        // Runs 2.1 s of main-looper time so the splash's delayed routing has started its next
        // activity before the caller checks it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        return s;
    }

    @Test
    public void splashRoutesByTheStoredKeys() {
        // With the guide already seen but no session key, the splash goes to login; once a key is
        // added it goes to main.
        SPUtil.put(RuntimeEnvironment.getApplication(), "pf_first_in_key", "first");
        next(splash(), LoginActivity.class);
        SPUtil.put(RuntimeEnvironment.getApplication(), "sp_user_id_key", "token");
        next(splash(), MainActivity.class);
    }

    @Test
    public void loginChecksThePhoneAndShowsTheServerError() {
        String phone = signIn();
        LoginActivity a = start(LoginActivity.class);
        type(a, R.id.et_login_password, "123456");
        // The checks run in order, so an empty account is refused before the password is looked
        // at.
        click(a, R.id.tv_login_login);
        assertEquals(a.getString(R.string.toast_account_not_empty), toast());
        // Eleven digits, but the app's own phone check refuses it with toast_right_account.
        type(a, R.id.et_login_account, "12345678901");
        click(a, R.id.tv_login_login);
        assertEquals(a.getString(R.string.toast_right_account), toast());
        type(a, R.id.et_login_account, phone);
        type(a, R.id.et_login_password, "wrong-pw");
        click(a, R.id.tv_login_login);
        // A wrong password reaches the server, and the refusal shows as the account/password error
        // toast; none of the three attempts opens a screen.
        assertEquals(a.getString(R.string.toast_account_psd_error), toast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    /** At most three accounts, the newest last; a password only when "remember" is ticked. */
    @Test
    public void historyKeepsTheLastThreeAccounts() {
        // Worked case: the table starts as p, 98, 99. Logging in as p with remember moves p to the
        // end with its password (98, 99, p/123456); logging in as q then appends q and drops the
        // oldest, leaving 99, p/123456, q/null.
        String p = signIn(), q = signIn();
        users().insert(new User(null, p, null));
        users().insert(new User(null, "13600000098", null));
        users().insert(new User(null, "13600000099", null));
        for (String account : new String[]{p, q}) {
            LoginActivity a = start(LoginActivity.class);
            type(a, R.id.et_login_account, account);
            type(a, R.id.et_login_password, "123456");
            ((android.widget.CheckBox) a.findViewById(R.id.cb_remember_psd)).setChecked(account.equals(p));
            // Remember is ticked only on p's pass, so only p's row keeps a password.
            click(a, R.id.tv_login_login);
        }
        List<String> kept = new ArrayList<>();
        for (User u : users().loadAll()) kept.add(u.getAccount() + "/" + u.getPassword());
        assertEquals("[13600000099/null, " + p + "/123456, " + q + "/null]", kept.toString());
    }

    @Test
    public void registerAndResetCheckTheirInput() {
        RegisterActivity r = start(RegisterActivity.class);
        type(r, R.id.et_register_phone, "1360000");
        // A seven-digit phone is refused before any countdown, so the code button stays enabled.
        click(r, R.id.tv_register_getCode);
        assertEquals(r.getString(R.string.toast_right_account), toast());
        assertTrue("countdown started for a bad phone", r.findViewById(R.id.tv_register_getCode).isEnabled());
        type(r, R.id.et_register_phone, newPhone());
        type(r, R.id.et_register_code, "000000");
        type(r, R.id.et_register_password, "123456");
        click(r, R.id.tv_register_register);
        // "000000" is not the code the server sent, so the server refuses the registration.
        assertEquals(r.getString(R.string.toast_code_error), toast());

        ForgetActivity f = start(ForgetActivity.class);
        type(f, R.id.et_forget_phone, newPhone());
        type(f, R.id.et_forget_code, "000000");
        type(f, R.id.et_forget_password, "123456");
        // A mismatched confirmation is caught first; matching five-character passwords then fail
        // the length rule.
        type(f, R.id.et_forget_confirm_pw, "1234567");
        click(f, R.id.tv_register_register);
        assertEquals(f.getString(R.string.toast_two_pswd_is_not_same), toast());
        type(f, R.id.et_forget_password, "12345");
        type(f, R.id.et_forget_confirm_pw, "12345");
        click(f, R.id.tv_register_register);
        assertEquals(f.getString(R.string.toast_password_length), toast());
        // None of these refusals opened a screen from the register activity.
        assertNull(shadowOf(r).getNextStartedActivity());
    }

    /** Leaving phone binding by back drops the new session's key; skipping keeps it and opens main. */
    @Test
    public void bindPhoneBackDropsTheKeyAndSkipOpensMain() {
        SPUtil.put(RuntimeEnvironment.getApplication(), "sp_user_id_key", "token");
        BindPhoneActivity b = start(BindPhoneActivity.class);
        // Skip keeps the session key that was already stored and opens main.
        click(b, R.id.tv_select);
        next(b, MainActivity.class);
        assertEquals("token", sp("sp_user_id_key"));
        BindPhoneActivity back = start(BindPhoneActivity.class);
        click(back, R.id.iv_back);
        assertEquals("", sp("sp_user_id_key"));
        assertTrue(back.isFinishing());
    }
}
