/*
 * Removes a payment account binding after phone verification. newInstance puts the binding record
 * in the arguments, and initData shows its account and phone and registers the dialog confirm
 * handler. The click handler either asks the presenter to send a code to that phone or opens a
 * confirm dialog, and confirming the dialog passes the typed code to the presenter's clearBinding.
 * startCountDown runs a countdown on the send-code view.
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
import com.allavex.qiantumei.net.bean.AlipayBindingBean;
import com.allavex.qiantumei.present.CheckRemoveBindingP;
import com.allavex.qiantumei.ui.dialog.TransparentDialog;
import com.allavex.qiantumei.utils.CountDownUtils;
import com.allavex.qiantumei.utils.Helper;

public class CheckRemoveBindingFragment extends BaseFragment<CheckRemoveBindingP>{
    @BindView(R.id.tv_binding_alipay_account)
    TextView tvBindingAlipayAccount;
    @BindView(R.id.tv_binding_phone)
    TextView tvBindingPhone;
    @BindView(R.id.et_binding_code)
    EditText etBindingCode;
    @BindView(R.id.tv_remove_binding_send_code)
    TextView tvRemoveBindingSendCode;
    @BindView(R.id.tv_remove_binding)
    TextView tvRemoveBinding;
    private AlipayBindingBean bean;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleBar(getString(R.string.text_remove_binding));
        // Reads the record stored by newInstance under the same "AlipayBindingBean" key; without
        // it the null check below skips filling the two text views.
        bean = (AlipayBindingBean) getArguments().getSerializable("AlipayBindingBean");
        if (bean != null) {
            tvBindingAlipayAccount.setText("绑定账号：" + bean.getPayeeAccount());
            tvBindingPhone.setText(getString(R.string.text_investment_info_phone) + bean.getPhone());
        }
        // The listener reads the code field when the user confirms, not when it is registered, so
        // the latest input is sent.
        TransparentDialog.OnclickItem(new TransparentDialog.ItemListener() {
            @Override
            public void onClickConfirm() {
                getP().clearBinding(etBindingCode.getText().toString());
            }
        });
    }

    public static CheckRemoveBindingFragment newInstance(AlipayBindingBean bean) {
        Bundle args = new Bundle();
        args.putSerializable("AlipayBindingBean", bean);
        CheckRemoveBindingFragment fragment = new CheckRemoveBindingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_check_remove_binding;
    }

    @Override
    public CheckRemoveBindingP newP() {
        return new CheckRemoveBindingP();
    }

    @OnClick({R.id.tv_remove_binding_send_code, R.id.tv_remove_binding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_remove_binding_send_code:
                // Sends the code to the phone of the record passed in through newInstance.
                getP().sendCode(bean.getPhone());
                break;
            case R.id.tv_remove_binding:
                // Closes the soft keyboard on the code field before the confirm dialog opens.
                Helper.hideSoftInputFromWindow(etBindingCode);
                TransparentDialog.showDialog(getActivity(), getString(R.string.text_hint)
                        , getString(R.string.text_binding_success_hint), getString(R.string.text_sure));
                break;
        }
    }

    /**
     * 启动倒计时
     */
    public void startCountDown() {
        // A new countdown of 60000 ms in 1000 ms steps (60 ticks) is created on each call and
        // bound to the send-code view.
        CountDownUtils countDownUtils = new CountDownUtils(60000L, 1000L, tvRemoveBindingSendCode);
        countDownUtils.start();
    }
}
