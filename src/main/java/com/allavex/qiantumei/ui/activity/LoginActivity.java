/*
 * Drives the login screen: it pre-fills the last saved account from the local User table, offers
 * the saved accounts in a drop-down, and starts password, QQ or WeChat, or guest login. A password
 * login goes to the presenter's Login call, and loginSuccess(account, password) writes the account
 * back to a table capped at three rows. For third-party login, bindingType is set before the share
 * SDK is asked for the user's profile, and AuthListener reads it back to tell the presenter which
 * platform answered. onActivityResult hands the authorization screen's result to the SDK.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.router.Router;

import com.allavex.qiantumei.MainActivity;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.application.QtmApplication;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.greendao.gen.UserDao;
import com.allavex.qiantumei.net.bean.User;
import com.allavex.qiantumei.present.LoginP;
import com.allavex.qiantumei.utils.SPUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LoginActivity extends BaseActivity<LoginP> {

    @BindView(R.id.tv_login_login)
    TextView tvLoginLogin;
    @BindView(R.id.tv_login_register)
    TextView tvLoginRegister;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.iv_wechat_login)
    ImageView ivWechatLogin;
    @BindView(R.id.iv_qq_login)
    ImageView ivQqLogin;
    @BindView(R.id.tv_guest_login)
    TextView tvGuestLogin;
    @BindView(R.id.cb_remember_psd)
    CheckBox cbRememberPsd;
    @BindView(R.id.iv_account_more)
    ImageView ivAccountMore;
    @BindView(R.id.et_login_account)
    EditText etLoginAccount;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.iv_password_visible)
    ImageView ivPasswordVisible;
    @BindView(R.id.iv_login)
    ImageView ivLogin;

    /**
     * True while the password is shown as plain text; it starts false, so the first tap on the eye
     * icon reveals the password.
     */
    private boolean isShowPwd;
    private PopupWindow accountPop;//账户下拉PopupWindow
    private ListView mAccountList;//账户列表
    private ArrayAdapter<String> historyDataAdapter;
    private List<String> historyData;//历史登录账号
    /**
     * Set in initData and then used by the pre-fill, the drop-down and loginSuccess, so none of
     * those can work before initData has run.
     */
    private UserDao userDao;
    private String BINDING_TYPE_QQ = "QQ";
    private String BINDING_TYPE_WECHAT = "WECHAT";
    /**
     * Stays empty until a third-party button is tapped, then holds BINDING_TYPE_QQ or
     * BINDING_TYPE_WECHAT for AuthListener to read.
     */
    private String bindingType = "";

    @Override
    public void initData(Bundle savedInstanceState) {
        userDao = QtmApplication.getInstance().getDaoSession().getUserDao();//获取数据库操作对象
        //判断是否存在历史登录账户信息
        if (userDao.loadAll().size() == 0) {
            // With no saved accounts the drop-down arrow is hidden, so the drop-down is not
            // offered when there is nothing to list.
            ivAccountMore.setVisibility(View.GONE);
        } else {
            ivAccountMore.setVisibility(View.VISIBLE);
            //如果有，再判断最近的登录账户是否记住了密码，有就直接填充进去，没有就单填充账户名
            etLoginAccount.setText(userDao.loadAll().get(userDao.loadAll().size() - 1).getAccount());
            // The last row of loadAll() is treated as the most recent login, here and in
            // historyData; loginSuccess deletes and re-inserts the account on every login, so each
            // fresh login yields a new row.
            etLoginAccount.setSelection(userDao.loadAll().get(userDao.loadAll().size() - 1).getAccount().length());
            String password = userDao.loadAll().get(userDao.loadAll().size() - 1).getPassword();
            // A null password means the account was saved without Remember password, so only the
            // name is filled and the box is cleared; otherwise the stored password fills the field
            // and the box is ticked.
            if (password != null) {
                etLoginPassword.setText(password);
                etLoginPassword.setSelection(userDao.loadAll().get(userDao.loadAll().size() - 1).getPassword().length());
                cbRememberPsd.setChecked(true);
            } else {
                cbRememberPsd.setChecked(false);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.iv_password_visible, R.id.iv_account_more, R.id.tv_forget_pwd, R.id.tv_login_login,
            R.id.iv_wechat_login, R.id.iv_qq_login, R.id.tv_login_register, R.id.tv_guest_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_password_visible:
                // Flips between the masked and plain-text transformation and swaps the eye icon to
                // match; setSelection after each swap puts the cursor back at the end of the
                // password.
                if (isShowPwd) {
                    ivPasswordVisible.setImageResource(R.mipmap.login_hidden);
                    isShowPwd = false;
                    etLoginPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etLoginPassword.setSelection(etLoginPassword.getText().length());

                } else {
                    ivPasswordVisible.setImageResource(R.mipmap.login_show);
                    isShowPwd = true;
                    etLoginPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etLoginPassword.setSelection(etLoginPassword.getText().length());
                }
                break;
            case R.id.iv_account_more:
                // The popup is rebuilt on every tap so its list reflects the current table; it
                // opens under the account field, 5 pixels lower.
                initSelectPopup();
                if (accountPop != null && !accountPop.isShowing()) {
                    accountPop.showAsDropDown(etLoginAccount, 0, 5);
                }
                break;
            case R.id.tv_forget_pwd:
                ForgetActivity.toForgetActivity(LoginActivity.this);
                break;
            case R.id.tv_login_login:
                // Both fields are trimmed before sending, so leading or trailing spaces never
                // reach the presenter.
                getP().Login(etLoginAccount.getText().toString().trim(), etLoginPassword.getText().toString().trim());
                break;
            case R.id.iv_wechat_login:
                // bindingType must be set before getPlatformInfo, because AuthListener only reads
                // it once the platform answers.
                bindingType = BINDING_TYPE_WECHAT;
                UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, new AuthListener());
                break;
            case R.id.iv_qq_login:
                bindingType = BINDING_TYPE_QQ;
                UMShareAPI.get(LoginActivity.this).getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, new AuthListener());
                break;
            case R.id.tv_login_register:
                RegisterActivity.toRegisterActivity(LoginActivity.this);
                break;
            case R.id.tv_guest_login:
                // Guest entry stores the value "guest" under key sp_guest_in, opens the main
                // screen with argument 1 and closes this screen without any account check.
                SPUtil.put(context, "sp_guest_in", "guest");
                MainActivity.toMainActivity(LoginActivity.this, 1);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the authorization screen's result on to the share SDK, so that it can complete
        // getPlatformInfo and call back into AuthListener.
        UMShareAPI.get(LoginActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 第三方授权
     */
    public class AuthListener implements UMAuthListener {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        /**
         * Forwards the platform's uid, avatar url, name and gender to the presenter's authorize
         * call along with bindingType; a gender of "男" becomes 1 and any other value becomes 2.
         * Afterwards the stored authorization is deleted for the platform that bindingType names:
         * QQ for BINDING_TYPE_QQ, and WEIXIN for anything else.
         */
        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            XLog.e("授权成功：" + map);
            String uid = map.get("uid");
            String name = map.get("name");
            String gender = map.get("gender");
            String iconurl = map.get("iconurl");
            String s = map.get("accessToken");
            getP().authorize(bindingType, uid, iconurl, name, gender.equals("男") ? 1 : 2);
            if (bindingType.equals(BINDING_TYPE_QQ)) {
                UMShareAPI.get(LoginActivity.this).deleteOauth(LoginActivity.this, SHARE_MEDIA.QQ, null);
            } else {
                UMShareAPI.get(LoginActivity.this).deleteOauth(LoginActivity.this, SHARE_MEDIA.WEIXIN, null);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {

        }
    }

    /**
     * Builds a fresh ListView, adapter and PopupWindow on every call and fills the list newest
     * first from historyData. Picking an entry fills the account, restores that account's password
     * and Remember box the same way initData does, and closes the popup. The unique() lookup
     * relies on loginSuccess keeping one row per account. The popup is as wide as the account
     * field, and its background drawable plus outside touches let a tap outside close it.
     */
    private void initSelectPopup() {
        mAccountList = new ListView(this);
        historyData();
        historyDataAdapter = new ArrayAdapter<>(this, R.layout.popup_text_item, historyData);
        mAccountList.setAdapter(historyDataAdapter);
        mAccountList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String value = historyData.get(position);
                etLoginAccount.setText(value);
                etLoginAccount.setSelection(value.length());
                String password = userDao.queryBuilder().where(UserDao.Properties.Account.eq(value)).build().unique().getPassword();
                if (password != null) {
                    etLoginPassword.setText(password);
                    etLoginPassword.setSelection(password.length());
                    cbRememberPsd.setChecked(true);
                } else {
                    // Clearing the field matters here; otherwise the previous account's password
                    // would stay next to the newly chosen account.
                    etLoginPassword.setText("");
                    cbRememberPsd.setChecked(false);
                }
                accountPop.dismiss();

            }
        });
        accountPop = new PopupWindow(mAccountList, etLoginAccount.getWidth(),
                WindowManager.LayoutParams.WRAP_CONTENT, true);

        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.bg_corner);
        accountPop.setBackgroundDrawable(drawable);
        accountPop.setFocusable(true);
        accountPop.setOutsideTouchable(true);
        // 设置好参数之后再show
        accountPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                accountPop.dismiss();
            }
        });

    }

    /**
     * Rebuilds historyData from the table in reverse loadAll() order, so the last row comes first;
     * rows a, b, c give the list c, b, a.
     */
    private void historyData() {
        historyData = new ArrayList<String>();
        List<User> users = userDao.loadAll();
        if (users.size() != 0) {
            for (int i = 0; i < users.size(); i++) {
                historyData.add(users.get(users.size() - i - 1).getAccount());
            }
        }
    }

    @Override
    public LoginP newP() {
        return new LoginP();
    }

    /**
     * Opens the main screen, then saves the account. If the account is new and three rows already
     * exist, users.get(0), the first row of loadAll(), is deleted first. A known account has its
     * row deleted and re-inserted, so the latest login is always the newest insert. For rows a, b,
     * c, logging in as d leaves b, c, d, while logging in as a leaves b, c, a. The password is
     * stored only when Remember password is ticked, and null otherwise. The screen closes
     * afterwards.
     */
    public void loginSuccess(String account, String password) {
        MainActivity.toMainActivity(LoginActivity.this, 1);
        List<User> userList = userDao.queryBuilder().where(UserDao.Properties.Account.eq(account)).build().list();
        List<User> users = userDao.loadAll();
        if (userList.size() == 0) {
            //代表数据库中没有此账户的用户信息,判断容量大小
            if (users.size() < 3) {
                //容量可以容纳，直接添加
                if (cbRememberPsd.isChecked()) {
                    userDao.insert(new User(null, account, password));
                } else {
                    userDao.insert(new User(null, account, null));
                }
            } else {
                //否则清除第一条，再添加
                userDao.delete(users.get(0));
                if (cbRememberPsd.isChecked()) {
                    userDao.insert(new User(null, account, password));
                } else {
                    userDao.insert(new User(null, account, null));
                }
            }
        } else {
            //代表数据库中含有此账户的用户信息,容量足够。直接先删除当前要添加的用户，再添加此用户
            userDao.delete(userList.get(0));
            if (cbRememberPsd.isChecked()) {
                userDao.insert(new User(null, account, password));
            } else {
                userDao.insert(new User(null, account, null));
            }
        }
        finish();
    }
    public void loginSuccess() {
    }

    /**
     * Starts this screen from any activity through the framework's router, with no extras.
     */
    public static void toLoginActivity(Activity activity) {
        Router.newIntent(activity).to(LoginActivity.class).launch();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
