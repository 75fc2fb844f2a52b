/*
 * Collects a phone number, SMS code, Alipay account and account holder name, and hands them to the
 * FillBindingInfoP presenter for binding. The send-code button asks the presenter to send a code
 * to the typed phone number. The confirm button only opens a TransparentDialog; the binding
 * request itself runs from the dialog's confirm callback registered in initData. startCountDown is
 * public so a caller can start the resend timer on the send-code label.
 */
package com.allavex.qiantumei.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseFragment;
import com.allavex.qiantumei.present.FillBindingInfoP;
import com.allavex.qiantumei.ui.dialog.TransparentDialog;
import com.allavex.qiantumei.utils.CountDownUtils;

public class FillBindingInfoFragment extends BaseFragment<FillBindingInfoP> {


    @BindView(R.id.et_binding_phone)
    EditText etBindingPhone;
    @BindView(R.id.et_binding_code)
    EditText etBindingCode;
    @BindView(R.id.tv_binding_send_code)
    TextView tvBindingSendCode;
    @BindView(R.id.et_binding_alipay_account)
    EditText etBindingAlipayAccount;
    @BindView(R.id.et_binding_alipay_name)
    EditText etBindingAlipayName;
    @BindView(R.id.tv_binding_confirm)
    TextView tvBindingConfirm;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleBar(getString(R.string.text_binding_alipay));
        // Registered once during setup, this listener reads all four fields only when the user
        // confirms the dialog, so edits made after opening the dialog are still picked up. The
        // arguments go in the order account, code, name, phone.
        TransparentDialog.OnclickItem(new TransparentDialog.ItemListener() {
            @Override
            public void onClickConfirm() {
                getP().bindingAlipay(etBindingAlipayAccount.getText().toString(),
                        etBindingCode.getText().toString(),
                        etBindingAlipayName.getText().toString(),
                        etBindingPhone.getText().toString()
                );
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_fill_binding_info;
    }

    @Override
    public FillBindingInfoP newP() {
        return new FillBindingInfoP();
    }

    @OnClick({R.id.tv_binding_send_code, R.id.tv_binding_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_binding_send_code:
                // The phone number is passed exactly as typed; nothing here checks whether it is
                // empty or well formed.
                getP().sendCode(etBindingPhone.getText().toString());
                break;
            case R.id.tv_binding_confirm:

                // Opens a hint dialog instead of binding directly; binding only happens through
                // the callback set up in initData.
                TransparentDialog.showDialog(getActivity(), getString(R.string.text_hint),
                        getString(R.string.text_binding_hint), getString(R.string.text_confirm_binding));
                break;
        }
    }

    public void startCountDown() {
        // Runs for 60000 ms with a 1000 ms tick, which gives 60 ticks on the send-code label.
        CountDownUtils countDownUtils = new CountDownUtils(60000, 1000, tvBindingSendCode);
        countDownUtils.start();
    }
}
