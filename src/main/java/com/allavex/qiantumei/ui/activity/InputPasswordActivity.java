/*
 * Asks for a payment password and counts wrong tries. When PayPwdEditText reports that entry is
 * finished, the text goes to InputPwdP.checkPassword. dealWith hides the error, opens
 * SettingPasswordActivity when the screen was launched with isSettingPwd 1, and closes. addTag
 * clears the input and shows the running count of failures, sending the user to
 * FindPasswordActivity on the third. Leaving by the back icon or the back key posts a FinishEvent
 * on the bus.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.router.Router;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.event.FinishEvent;
import com.allavex.qiantumei.present.InputPwdP;
import com.allavex.qiantumei.widget.PayPwdEditText;

public class InputPasswordActivity extends BaseActivity<InputPwdP> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ppet_input)
    PayPwdEditText ppetInput;
    @BindView(R.id.tv_wallet_pwd_forget)
    TextView tvWalletPwdForget;
    @BindView(R.id.tv_pwd_error)
    TextView tvPwdError;
    /**
     * Failed tries in this screen instance only; it starts at 0 and is never reset, so a new
     * screen starts counting again.
     */
    private int errorTag=0;

    /**
     * Taken from the "isSettingPwd" extra, defaulting to 0; only the value 1 changes what dealWith
     * does.
     */
    private int isSettingPwd;

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_password;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        isSettingPwd = getIntent().getIntExtra("isSettingPwd", 0);
        ppetInput.initStyle(R.drawable.edit_num_bg, 6, 0.33f, R.color.color_text_black, R.color.color_text_black, 20, true);
        ppetInput.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                // The whole entered text is passed on; this screen does not judge whether it is
                // correct.
                getP().checkPassword(str);
            }
        });
    }

    @Override
    public InputPwdP newP() {
        return new InputPwdP();
    }


    @OnClick({R.id.iv_back, R.id.tv_wallet_pwd_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The FinishEvent is posted before finish so bus subscribers learn that password
                // entry was abandoned.
                BusProvider.getBus().post(new FinishEvent());
                finish();
                break;
            case R.id.tv_wallet_pwd_forget:
                FindPasswordActivity.toFindPasswordActivity(this);
                finish();
                break;
            default:
                break;
        }
    }

    public static void toInputPasswordActivity(Activity activity,int isSettingPwd){
        Router.newIntent(activity)
                .to(InputPasswordActivity.class)
                .putInt("isSettingPwd",isSettingPwd)
                .launch();
    }

    public void dealWith() {
        tvPwdError.setVisibility(View.GONE);
        ppetInput.hideKeyBord();
        if (isSettingPwd == 1) {//从设置密码跳转过来的
            SettingPasswordActivity.toSettingPasswordActivity(this, true);
        }
        finish();
    }

    public void addTag(){
        ppetInput.hideKeyBord();
        ppetInput.clearText();
        errorTag++;
        tvPwdError.setVisibility(View.VISIBLE);
        tvPwdError.setText(errorTag+"次密码输入错误");
        // The third failure shows "3次密码输入错误", then replaces this screen with password recovery;
        // the first two failures only show the count.
        if (errorTag==3){
            FindPasswordActivity.toFindPasswordActivity(this);
            finish();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The event is posted only for the back key; super still runs, so default back handling
        // then closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            BusProvider.getBus().post(new FinishEvent());
        }
        return super.onKeyDown(keyCode, event);
    }
}
