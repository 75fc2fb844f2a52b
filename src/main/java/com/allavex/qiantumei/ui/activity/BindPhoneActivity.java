/*
 * Phone-binding screen: the user enters a phone number, requests a code, then submits code and
 * number to BindPhonePresent. The presenter reports back through getCodeSuccess, which locks the
 * code button and starts a 60-second countdown, and through bindPhoneSuccess, which clears the
 * activity stack and opens MainActivity. Skip takes the same route as success without binding.
 * Back removes the stored user id and only closes this screen.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allavex.qiantumei.MainActivity;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.application.AppManager;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.present.BindPhonePresent;
import com.allavex.qiantumei.utils.CountDownUtils;
import com.allavex.qiantumei.utils.SPUtil;

/**
 * <pre>
 *     desc   : 绑定手机号
 * </pre>
 */
public class BindPhoneActivity extends BaseActivity<BindPhonePresent> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_login_account)
    EditText etLoginAccount;
    /**
     * Bound as a TextView: the get-code button that the countdown is given.
     */
    @BindView(R.id.tv_account_getcode)
    TextView ivAccountGetcode;
    @BindView(R.id.et_login_password)
    EditText etLoginPassword;
    @BindView(R.id.tv_bindphone)
    TextView tvBindphone;

    /**
     * Launched with a plain Intent rather than the Router.
     */
    public static void toBindPhoneActivity(Activity activity){

       activity.startActivity(new Intent(activity,BindPhoneActivity.class));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("绑定手机号");
        tvSelect.setText("跳过");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bindphone;
    }

    @Override
    public BindPhonePresent newP() {
        return new BindPhonePresent();
    }

    @OnClick({R.id.tv_account_getcode,R.id.tv_bindphone,R.id.iv_back,R.id.tv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_account_getcode:
                // The phone number is trimmed before it goes to the presenter.
                getP().getCode(etLoginAccount.getText().toString().trim());
                break;
            case R.id.tv_bindphone:
                // Arguments go code first, then phone number, both trimmed.
                getP().bindPhone(etLoginPassword.getText().toString().trim(),etLoginAccount.getText().toString().trim());
                break;
            case R.id.iv_back:
                // Clears the stored user id before leaving.
                SPUtil.remove(this,"sp_user_id_key");
                SPUtil.remove(this,"sp_user_id_key");
                finish();
                break;
            case R.id.tv_select:
                // Closes every tracked activity before opening MainActivity with 1, so going back
                // does not return here.
                AppManager.getAppManager().finishAllActivity();
                MainActivity.toMainActivity(this, 1);
                break;
            default:
                break;
        }
    }
    public void bindPhoneSuccess(){
        showTs("绑定成功");
        AppManager.getAppManager().finishAllActivity();
        MainActivity.toMainActivity(this, 1);
    }
    public void getCodeSuccess() {
        showTs(getString(R.string.toast_send_code_success));
        // The button stays unclickable from here on; nothing in this class makes it clickable
        // again.
        ivAccountGetcode.setClickable(false);
        //设置倒计时
        CountDownUtils countDownUtils = new CountDownUtils(60 * 1000L, 1000L, ivAccountGetcode);
        countDownUtils.start();
    }
}
