/*
 * Password-reset screen for the account already known to the app. On start it asks the presenter
 * for user info; showData puts the account into tvFindPhone, and that text is the number used when
 * a code is requested. One click handler either requests a verification code, toggles visibility
 * of the password or confirm field, or submits the code and both passwords. startCountDown,
 * showData and loginAgain are public and are not called within this class, so they run only when
 * another object invokes them.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.net.bean.UserInfoBean;
import com.allavex.qiantumei.present.FindPasswordP;
import com.allavex.qiantumei.utils.CountDownUtils;
import com.allavex.qiantumei.utils.SPUtil;

public class FindPasswordActivity extends BaseActivity<FindPasswordP> {

    @BindView(R.id.iv_password_visible)
    ImageView ivPasswordVisible;
    @BindView(R.id.et_find_code)
    EditText etFindCode;
    @BindView(R.id.et_find_password)
    EditText etFindPassword;
    @BindView(R.id.iv_confirm_password_visible)
    ImageView ivConfirmPasswordVisible;
    @BindView(R.id.et_find_confirm_pw)
    EditText etFindConfirmPw;
    @BindView(R.id.tv_find_phone)
    TextView tvFindPhone;
    @BindView(R.id.tv_find_confirm)
    TextView tvFindConfirm;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    /**
     * Both flags start false, so the first tap on either eye icon reveals that field's text. Each
     * flag tracks only its own field.
     */
    private boolean isShowPwd;
    private boolean isShowConfirmPwd;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleBar(getString(R.string.text_find_password));
        // The code request depends on this load, because tvFindPhone is filled only when showData
        // receives the result.
        getP().getUserInfo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_password;
    }

    @Override
    public FindPasswordP newP() {
        return new FindPasswordP();
    }
    public void startCountDown(){
        // 60 * 1000 = 60000 and 1 * 1000 = 1000 are handed to CountDownUtils together with the
        // get-code view. A new instance is created on every call.
        CountDownUtils countDownUtils=new CountDownUtils(60*1000,1*1000,tvGetCode);
        countDownUtils.start();
    }
    @OnClick({R.id.iv_password_visible, R.id.iv_confirm_password_visible, R.id.tv_get_code, R.id.tv_find_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // The number is read from the displayed account rather than typed by the user, and
                // it is passed untrimmed.
                getP().sendCode(tvFindPhone.getText().toString());
                break;
            case R.id.iv_password_visible:
                // Worked case: the flag is false, so the first tap sets the login_show icon, shows
                // plain text and sets the flag to true. A second tap restores the masking and the
                // login_hidden icon.
                if (isShowPwd) {
                    ivPasswordVisible.setImageResource(R.mipmap.login_hidden);
                    isShowPwd = false;
                    etFindPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Puts the caret after the last character once the display has switched.
                    etFindPassword.setSelection(etFindPassword.getText().length());
                } else {
                    ivPasswordVisible.setImageResource(R.mipmap.login_show);
                    isShowPwd = true;
                    etFindPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etFindPassword.setSelection(etFindPassword.getText().length());
                }
                break;
            case R.id.iv_confirm_password_visible:
                if (isShowConfirmPwd) {
                    ivConfirmPasswordVisible.setImageResource(R.mipmap.login_hidden);
                    isShowConfirmPwd = false;
                    etFindConfirmPw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etFindConfirmPw.setSelection(etFindConfirmPw.getText().length());
                } else {
                    ivConfirmPasswordVisible.setImageResource(R.mipmap.login_show);
                    isShowConfirmPwd = true;
                    etFindConfirmPw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etFindConfirmPw.setSelection(etFindConfirmPw.getText().length());
                }
                break;
            case R.id.tv_find_confirm:
                // No checks happen here. The code and both password strings go to the presenter
                // exactly as typed, untrimmed.
                getP().forgetPassword(etFindCode.getText().toString(), etFindPassword.getText().toString(), etFindConfirmPw.getText().toString());
                break;
        }
    }

    public static void toFindPasswordActivity(Activity activity) {
        // Launches with no extras. The screen gets its account data from the presenter, not from
        // the intent.
        Router.newIntent(activity).to(FindPasswordActivity.class).launch();
    }

    public void showData(UserInfoBean userInfoBean) {
        tvFindPhone.setText(userInfoBean.getAccount());
    }

    /**
     * Removes the stored user-id key, shows a message that the account is invalid or signed in
     * elsewhere, and opens the login screen. This activity itself is not finished here.
     */
    public void loginAgain() {
        SPUtil.remove(this, "sp_user_id_key");
        SPUtil.remove(this, "sp_user_id_key");
        showTs("该账户已失效或在别处登录，请重新登录！");
        LoginActivity.toLoginActivity(this);
    }
}
