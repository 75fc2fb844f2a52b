/*
 * Runs a phone-number registration screen: taps on the get-code and register buttons pass the
 * trimmed phone, SMS code and password to the RegisterP presenter. The screen also exposes
 * registerSuccess, showRegisteredDialog and startCountDown as its responses to those requests.
 * initData sets the title, appends an orange clickable agreement link, and registers a listener on
 * the registered dialog that sends the user to the forgot-password or login screen and closes this
 * one. A boolean field remembers whether the password is currently shown in plain text.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.allavex.qiantumei.MainActivity;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.present.RegisterP;
import com.allavex.qiantumei.ui.dialog.RegisteredDialog;
import com.allavex.qiantumei.utils.CountDownUtils;

public class RegisterActivity extends BaseActivity<RegisterP> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_register_logo)
    ImageView ivRegisterLogo;
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.tv_register_getCode)
    TextView tvRegisterGetCode;
    @BindView(R.id.et_register_code)
    EditText etRegisterCode;
    @BindView(R.id.et_register_password)
    EditText etRegisterPassword;
    @BindView(R.id.iv_password_visible)
    ImageView ivPasswordVisible;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_register_agreement)
    TextView tvRegisterAgreement;
    @BindView(R.id.tv_register_register)
    TextView tvRegisterRegister;
    /**
     * False by default, so the password starts masked; only the eye-icon branch of onViewClicked
     * flips it.
     */
    private boolean isShowPwd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public RegisterP newP() {
        return new RegisterP();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleBar(getString(R.string.text_register_register));
        // Both spans cover 0 to length, so the whole appended agreement string is clickable and
        // coloured, while any text already in the view before the append stays plain.
        SpannableString gotoMsgListStr = new SpannableString(getString(R.string.text_agreement_after));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AgreementActivity.toAgreementActivity(RegisterActivity.this);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the default link colour and underline first; only the underline is
                // then turned off, and the colour comes from the ForegroundColorSpan added below.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);// 去掉下划线
            }
        };
        gotoMsgListStr.setSpan(clickableSpan, 0, gotoMsgListStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        gotoMsgListStr.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8C25")), 0, gotoMsgListStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRegisterAgreement.append(gotoMsgListStr);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan, so
        // the agreement link would not respond.
        tvRegisterAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        // Both routes call finish after starting the next screen, so back from forgot-password or
        // login does not return to this form.
        RegisteredDialog.OnclickItem(new RegisteredDialog.ItemListener() {
            @Override
            public void onClickForgetPsd() {
                ForgetActivity.toForgetActivity(RegisterActivity.this);
                finish();
            }

            @Override
            public void onClickLoginNow() {
                LoginActivity.toLoginActivity(RegisterActivity.this);
                finish();
            }
        });
    }


    public static void toRegisterActivity(Activity activity) {
        Router.newIntent(activity)
                .to(RegisterActivity.class)
                .launch();
    }

    @OnClick({R.id.iv_password_visible, R.id.tv_register_register, R.id.tv_register_getCode, R.id.iv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register_register:
                // Arguments go in the order code, password, phone, not the on-screen order; each
                // is trimmed, so a field holding only spaces arrives as an empty string.
                getP().register(etRegisterCode.getText().toString().trim(), etRegisterPassword.getText().toString().trim(), etRegisterPhone.getText().toString().trim());
                break;
            case R.id.iv_password_visible:
                // Each branch swaps icon, flag and transformation together so they stay in step;
                // HideReturnsTransformationMethod shows the characters in plain text.
                if (isShowPwd) {
                    ivPasswordVisible.setImageResource(R.mipmap.login_hidden);
                    isShowPwd = false;
                    etRegisterPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Resets the cursor to the end of the text after the switch, so typing
                    // continues where the user left off.
                    etRegisterPassword.setSelection(etRegisterPassword.getText().length());
                } else {
                    ivPasswordVisible.setImageResource(R.mipmap.login_show);
                    isShowPwd = true;
                    etRegisterPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etRegisterPassword.setSelection(etRegisterPassword.getText().length());
                }
                break;
            case R.id.tv_register_getCode:
                getP().sendCode(etRegisterPhone.getText().toString().trim());
                break;
        }
    }

    public void registerSuccess() {

        MainActivity.toMainActivity(this, 1);
        // Finishing after opening the main screen keeps back navigation from returning to the
        // registration form.
        finish();
    }

    public void showRegisteredDialog() {
        RegisteredDialog.showDialog(this);
    }

    public void startCountDown() {
        // 60000 ms in total with a tick every 1000 ms gives 60 one-second steps, driven on the
        // get-code text view; each call builds and starts a new counter.
        CountDownUtils countDownUtils = new CountDownUtils(60000L, 1000L, tvRegisterGetCode);
        countDownUtils.start();
    }
}
