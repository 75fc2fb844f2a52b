/*
 * Shows a bound Alipay payee account and lets the user go on to unbinding it. newInstance stores
 * the AlipayBindingBean in the arguments, initData reads it back to fill the account label, and a
 * tap on the remove view passes the same bean on to CheckRemoveBindingFragment. newP returns null,
 * so no presenter is created.
 */
package com.allavex.qiantumei.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseFragment;
import com.allavex.qiantumei.net.bean.AlipayBindingBean;

public class RemoveBindingFragment extends BaseFragment {

    @BindView(R.id.tv_alipay_account)
    TextView tvAlipayAccount;
    @BindView(R.id.tv_remove_binding)
    TextView tvRemoveBinding;
    private AlipayBindingBean bean;

    @Override
    public void initData(Bundle savedInstanceState) {
        setBackClick(true);
        setTitleBar(getString(R.string.text_remove_binding));
        // A null bean leaves the account label empty, and the remove click then forwards that null
        // bean.
        bean = (AlipayBindingBean) getArguments().getSerializable("AlipayBindingBean");
        if (bean!=null){
            tvAlipayAccount.setText(bean.getPayeeAccount());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_remove_binding;
    }

    public static RemoveBindingFragment newInstance(AlipayBindingBean bean) {
        Bundle bundle=new Bundle();
        bundle.putSerializable("AlipayBindingBean",bean);
        RemoveBindingFragment fragment=new RemoveBindingFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Object newP() {
        return null;
    }


    @OnClick(R.id.tv_remove_binding)
    public void onViewClicked(View view) {
        // Only one view id is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tv_remove_binding:
                startFragment(CheckRemoveBindingFragment.newInstance(bean));
                break;
        }
    }
}
