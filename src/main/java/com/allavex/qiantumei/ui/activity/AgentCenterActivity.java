/*
 * initData builds four AgentCenterFragment pages, one for each type index 0 to 3, and hands them
 * to the pager adapter. It then links the tab strip to the pager and labels the tabs from
 * TAB_TITLES. The screen has no presenter of its own.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;

import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.ui.adapter.MyOrderPageAdapter;
import com.allavex.qiantumei.ui.fragment.AgentCenterFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The agent team: four tabs, each an AgentCenterFragment of its own type (0 all, 1 superior,
 * 2 subordinates, 3 their subordinates).
 */
public class AgentCenterActivity extends BaseActivity {

    /**
     * Position i is both the tab label and the type passed to the fragment on page i, so
     * reordering this array changes which list each tab shows.
     */
    private static final String[] TAB_TITLES = {"全部", "上级", "下级", "下下级"};

    @BindView(R.id.tl_agent_kinds)
    TabLayout tlAgentKinds;
    @BindView(R.id.vp_agent_content)
    ViewPager vpAgentContent;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleBar("代理中心");
        List<Fragment> list = new ArrayList<>();
        // The loop bound is the title count, so there is exactly one page per title.
        for (int type = 0; type < TAB_TITLES.length; type++) {
            list.add(AgentCenterFragment.newInstance(type));
        }
        MyOrderPageAdapter adapter = new MyOrderPageAdapter(getSupportFragmentManager(), this);
        adapter.addData(list);
        vpAgentContent.setAdapter(adapter);
        // With four pages the limit is 3, which keeps every page alive, so switching tabs does not
        // rebuild a fragment and reload its list.
        vpAgentContent.setOffscreenPageLimit(list.size() - 1);
        tlAgentKinds.setTabMode(TabLayout.MODE_FIXED);
        tlAgentKinds.setupWithViewPager(vpAgentContent);
        // The adapter gives no titles; tab i stays paired with page i.
        for (int i = 0; i < tlAgentKinds.getTabCount(); i++) {
            // setupWithViewPager makes one tab per adapter page, so getTabAt(i) exists for every i
            // below getTabCount.
            tlAgentKinds.getTabAt(i).setText(TAB_TITLES[i]);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_center;
    }

    /**
     * This screen has no presenter; each page has its own.
     */
    @Override
    public Object newP() {
        return null;
    }

    public static void toAgentCenterActivity(Activity activity) {
        Router.newIntent(activity)
                .to(AgentCenterActivity.class)
                .launch();
    }
}
