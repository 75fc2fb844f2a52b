/*
 * Sets a payment password by asking for it twice, and can also switch the password off. The first
 * completed entry is kept and the field is cleared with a new prompt. The second entry is compared
 * with the first and, if equal, sent to the SettingPwdP presenter with the "PwOpen" action. The
 * close link appears only when the screen was launched with isShowClose true. It asks for
 * confirmation, then sends a null password with "PwClose". toMyWallet is the success path: it
 * shows a toast and closes the screen.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.present.SettingPwdP;
import com.allavex.qiantumei.ui.dialog.ConfirmOperationDialog;
import com.allavex.qiantumei.widget.PayPwdEditText;

public class SettingPasswordActivity extends BaseActivity<SettingPwdP> {

    @BindView(R.id.ppet_input)
    PayPwdEditText ppetInput;
    @BindView(R.id.tv_wallet_pwd_close)
    TextView tvWalletPwdClose;

    /**
     * 1 when the launcher was given true, otherwise 0, since the intent carries an int rather than
     * the boolean.
     */
    private int isShowClose;
    /**
     * Tells onFinish whether the next completed entry is the first or the confirming one.
     */
    private boolean isFirst = true;
    private String fristPwd;
    private String secondPwd;
    @BindView(R.id.tv_input_tip)
    TextView tvInputTip;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleBar(getString(R.string.text_setting_password));
        isShowClose = getIntent().getIntExtra("isShowClose", 0);
        if (isShowClose == 0) {
            tvWalletPwdClose.setVisibility(View.GONE);
        } else {
            tvWalletPwdClose.setVisibility(View.VISIBLE);
        }
        ppetInput.initStyle(R.drawable.edit_num_bg, 6, 0.33f, R.color.color_text_black, R.color.color_text_black, 20, true);
        ppetInput.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String pwd) {
                if (isFirst) {
                    fristPwd = pwd;
                    ppetInput.clearText();
                    tvInputTip.setText(getString(R.string.toast_print_password_again));
                    isFirst = false;
                } else {
                    secondPwd = pwd;
                    // On a mismatch the field is cleared but isFirst stays false, so the next
                    // entry is compared with the same first password again.
                    if (fristPwd.equals(secondPwd)) {
                        getP().updatePassword(pwd, "PwOpen");
                    } else {
                        showTs("两次密码输入不一致，请重新输入");
                        ppetInput.clearText();
                    }
                }
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting_password;
    }

    @Override
    public SettingPwdP newP() {
        return new SettingPwdP();
    }


    @OnClick(R.id.tv_wallet_pwd_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wallet_pwd_close:
                // The confirm listener is registered right after the dialog is shown. On confirm,
                // the presenter is asked to close the password with no new value.
                ConfirmOperationDialog.showDialog(SettingPasswordActivity.this, getString(R.string.text_hint), getString(R.string.text_close_password_tip), null);
                ConfirmOperationDialog.OnclickItem(new ConfirmOperationDialog.ItemListener() {
                    @Override
                    public void onConfirmClick(String tag) {
                        getP().updatePassword(null, "PwClose");
                    }
                });
                break;

        }
    }

    public static void toSettingPasswordActivity(Activity activity, boolean isShowClose) {
        Router.newIntent(activity)
                .to(SettingPasswordActivity.class)
                .putInt("isShowClose", isShowClose ? 1 : 0)
                .launch();
    }

    /**
     * Shows a success toast and closes this screen.
     */
    public void toMyWallet() {
        showTs("设置成功");
        finish();
    }

}
