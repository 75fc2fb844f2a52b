/*
 * Password-reset screen where the user types their own phone number. One click handler requests a
 * code for that number, toggles visibility of the new and confirm password fields, or submits all
 * four inputs to the presenter. initData only sets the title, so every submitted value comes from
 * the edit texts. startCountDown is public and is not called here; another object must invoke it
 * to start CountDownUtils on the get-code view.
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
import com.allavex.qiantumei.present.ForgetP;
import com.allavex.qiantumei.utils.CountDownUtils;

public class ForgetActivity extends BaseActivity<ForgetP> {

    @BindView(R.id.et_forget_phone)
    EditText etForgetPhone;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_forget_code)
    EditText etForgetCode;
    @BindView(R.id.et_forget_password)
    EditText etForgetPassword;
    @BindView(R.id.iv_password_visible)
    ImageView ivPasswordVisible;
    @BindView(R.id.et_forget_confirm_pw)
    EditText etForgetConfirmPw;
    @BindView(R.id.iv_confirm_password_visible)
    ImageView ivConfirmPasswordVisible;
    @BindView(R.id.tv_register_register)
    TextView tvRegisterRegister;
    /**
     * Both flags start false, so the first tap on an eye icon reveals that field. Each flag tracks
     * only its own field.
     */
    private boolean isShowPwd;
    private boolean isShowConfirmPwd;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleBar(getString(R.string.text_forget_password));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public ForgetP newP() {
        return new ForgetP();
    }

    public static void toForgetActivity(Activity activity) {
        // Launches with no extras. Nothing is passed in, and the phone number is typed on this
        // screen.
        Router.newIntent(activity).to(ForgetActivity.class).launch();
    }

    public void startCountDown() {
        // Makes a fresh CountDownUtils with 60000 and 1000 on every call. A second call creates
        // another instance bound to the same tvGetCode.
        CountDownUtils countDownUtils = new CountDownUtils(60 * 1000, 1 * 1000, tvGetCode);
        countDownUtils.start();
    }

    @OnClick({R.id.tv_get_code, R.id.iv_password_visible, R.id.iv_confirm_password_visible, R.id.tv_register_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // The typed phone number is trimmed first, so " 123 " is sent as "123".
                getP().sendCode(etForgetPhone.getText().toString().trim());
                break;
             case R.id.iv_password_visible:
                // Worked case: the flag is false, so the first tap shows the login_show icon and
                // plain text and sets the flag to true. The next tap restores masking, moves the
                // caret back to the end and sets the flag to false.
                if (isShowPwd) {
                    ivPasswordVisible.setImageResource(R.mipmap.login_hidden);
                    isShowPwd = false;
                    etForgetPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etForgetPassword.setSelection(etForgetPassword.getText().length());
                } else {
                    ivPasswordVisible.setImageResource(R.mipmap.login_show);
                    isShowPwd = true;
                    etForgetPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etForgetPassword.setSelection(etForgetPassword.getText().length());
                }
                break;
            case R.id.iv_confirm_password_visible:
                if (isShowConfirmPwd) {
                    ivConfirmPasswordVisible.setImageResource(R.mipmap.login_hidden);
                    isShowConfirmPwd = false;
                    etForgetConfirmPw.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    etForgetConfirmPw.setSelection(etForgetConfirmPw.getText().length());
                } else {
                    ivConfirmPasswordVisible.setImageResource(R.mipmap.login_show);
                    isShowConfirmPwd = true;
                    etForgetConfirmPw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    etForgetConfirmPw.setSelection(etForgetConfirmPw.getText().length());
                }
                break;
            case R.id.tv_register_register:
                // The argument order is code, new password, phone, confirm password, which is not
                // the on-screen order. Every value is trimmed, so leading or trailing spaces in
                // either password are dropped before the presenter sees them.
                getP().updatePw(etForgetCode.getText().toString().trim(),etForgetPassword.getText().toString().trim(),etForgetPhone.getText().toString().trim(),etForgetConfirmPw.getText().toString().trim());
                break;
        }
    }
}
