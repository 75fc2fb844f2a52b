/*
 * Shows the account binding intro with a back button and title, and opens FillBindingInfoFragment
 * when the confirm view is clicked.
 */
package com.allavex.qiantumei.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseFragment;

public class BindingAlipayFragment extends BaseFragment {
    @BindView(R.id.tv_binding_sure)
    TextView tvBindingSure;

    @Override
    public void initData(Bundle savedInstanceState) {
        setBackClick(true);
        setTitleBar(getString(R.string.text_personal_account_binding));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_binding_alipay;
    }

    /**
     * Returns null; the screen makes no presenter calls.
     */
    @Override
    public Object newP() {
        return null;
    }


    @OnClick(R.id.tv_binding_sure)
    public void onViewClicked(View view) {
        // Only tv_binding_sure is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tv_binding_sure:
                startFragment(new FillBindingInfoFragment());
                break;
        }
    }
}
