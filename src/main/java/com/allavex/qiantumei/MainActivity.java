/*
 * Hosts the app's four main tabs in a pager that cannot be swiped and is switched only through a
 * radio group, with a search bar shown just on the first tab. initData builds the fragments, picks
 * a starting tab from the int extra flag that toMainActivity sets, then wires the radio group and
 * tints the status bar. It also asks the presenter for version data, and compareVersion turns a
 * VersionBean into an update dialog whose confirm button opens the download address. The back key
 * exits only when pressed twice in quick succession.
 */
package com.allavex.qiantumei;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.base.XFragmentAdapter;
import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.router.Router;

import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.net.bean.VersionBean;
import com.allavex.qiantumei.present.MainP;
import com.allavex.qiantumei.ui.activity.SearchActivity;
import com.allavex.qiantumei.ui.dialog.ConfirmOperationDialog;
import com.allavex.qiantumei.ui.fragment.IndexFragment;
import com.allavex.qiantumei.ui.fragment.MyFragment;
import com.allavex.qiantumei.ui.fragment.ShopTypeFragment;
import com.allavex.qiantumei.ui.fragment.ShoppingCarFragment;
import com.allavex.qiantumei.utils.Helper;
import com.allavex.qiantumei.utils.SystemBarTintManager;
import com.allavex.qiantumei.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<MainP> {

    @BindView(R.id.vp_main_content)
    NoScrollViewPager vpMainContent;
    @BindView(R.id.rb_main_index)
    RadioButton rbMainIndex;
    @BindView(R.id.rb_main_shopping)
    RadioButton rbMainShopping;
    @BindView(R.id.rb_main_mine)
    RadioButton rbMainMine;
    @BindView(R.id.rg_main_menu)
    RadioGroup rgMainMenu;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_search_icon)
    TextView tvSearchIcon;
    @BindView(R.id.ll_search_bar)
    LinearLayout llSearchBar;
    /**
     * Insertion order in initData fixes the tab positions: 0 is index, 1 shop type, 2 shopping car
     * and 3 mine. doSwitchTab and the radio listener both rely on these positions.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Holds the time of the last back press that showed the hint. Starting at 0 makes the first
     * press always show it.
     */
    private long exitTime = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        getP().getVercode();
        // The default of 0 leaves both the pager and the radio group untouched, so the pager stays
        // on its first page.
        int flag = getIntent().getIntExtra("flag", 0);

        fragmentList.add(IndexFragment.newInstance());
        fragmentList.add(ShopTypeFragment.newInstance());
        fragmentList.add(ShoppingCarFragment.newInstance());
        fragmentList.add(MyFragment.newInstance());
        vpMainContent.setNoScroll(true);
        vpMainContent.setAdapter(new XFragmentAdapter(getSupportFragmentManager(), fragmentList, null));
        // With four fragments the limit is 3, so every tab stays alive once created and switching
        // tabs does not rebuild them.
        vpMainContent.setOffscreenPageLimit(fragmentList.size() - 1);

        // This runs before the listener below is registered, so check() here triggers nothing. The
        // tab switch and the search bar visibility therefore have to be set by hand.
        if (flag == 1) {
            doSwitchTab(0);
            rgMainMenu.check(R.id.rb_main_index);
            llSearchBar.setVisibility(View.VISIBLE);
        } else if (flag == 2) {
            rgMainMenu.check(R.id.rb_main_shopping);
            doSwitchTab(2);
            llSearchBar.setVisibility(View.GONE);
        }
        rgMainMenu.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Reads the group's checked id rather than checkedId; both name the newly checked
                // button. Only the index tab shows the search bar.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_main_index:
                        doSwitchTab(0);
                        llSearchBar.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_main_shop_type:
                        doSwitchTab(1);
                        llSearchBar.setVisibility(View.GONE);
                        break;
                    case R.id.rb_main_shopping:
                        doSwitchTab(2);
                        llSearchBar.setVisibility(View.GONE);
                        break;
                    case R.id.rb_main_mine:
                        doSwitchTab(3);
                        llSearchBar.setVisibility(View.GONE);
                        break;
                }
            }
        });
        // Below API 19 the status bar is left as the theme sets it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {//4.4
            Helper.setTranslucentStatus(this, true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.drawable.round);//通知栏所需颜色
        }

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public MainP newP() {
        return new MainP();
    }

    private void doSwitchTab(int pos) {
        // Ignores a missing pager or a position outside 0 to size-1, such as 4 when there are four
        // fragments. Passing false jumps to the page without the scroll animation.
        if (vpMainContent == null || pos < 0 || pos > fragmentList.size() - 1) {
            return;
        }
        vpMainContent.setCurrentItem(pos, false);
    }


    /**
     * The flag extra uses the same key that initData reads: 1 opens the index tab, 2 opens the
     * shopping tab, and any other value leaves the default.
     */
    public static void toMainActivity(Activity activity, int flag) {
        Router.newIntent(activity).to(MainActivity.class).putInt("flag", flag).launch();
    }

    @OnClick({R.id.ll_search_bar})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search_bar:
                SearchActivity.toSearchActivity(this);
                break;
        }
    }


    /**
     * 版本更新
     */
    public void compareVersion(VersionBean versionBean) {
        // Any exception, including a null versionBean or a null version type reaching equals, ends
        // in the error toast instead of a crash.
        try {
            XLog.e("local_code" + Helper.getVersionCode(this));
            XLog.e("versionBean" + versionBean.getCode());
            // Only a strictly higher remote code prompts an update: remote 12 against local 11
            // shows the dialog, while equal codes do nothing. Any version type other than Suggest
            // is passed on as Force.
            if (versionBean.getCode() > Helper.getVersionCode(this)) {
                if (versionBean.getVersionType().equals(Conf.SUGGEST_UPDATE)) {
                    recommendUpdate(versionBean.getUrl(), Conf.SUGGEST_UPDATE);
                } else {
                    recommendUpdate(versionBean.getUrl(), Conf.FORCE_UPDATE);
                }
            }
        } catch (Exception e) {
            showTs("获取更新信息错误");
            e.printStackTrace();
        }
    }

    private void recommendUpdate(final String loadUrl, String upgradeWay) {
        // The dialog is opened first, and its confirm listener is then set through a separate
        // static call.
        ConfirmOperationDialog.showDialog(this, getString(R.string.text_version_update), getString(R.string.text_version_update_tip), upgradeWay);
        ConfirmOperationDialog.OnclickItem(new ConfirmOperationDialog.ItemListener() {
            @Override
            public void onConfirmClick(String flag) {
                try {
                    // ACTION_VIEW lets the system pick an app for the address. A bad or null URL,
                    // or no app able to handle it, lands in the catch and shows a toast.
                    Uri uri = Uri.parse(loadUrl);
                    Intent downloadIntent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(downloadIntent);
                } catch (Exception e) {
                    showTs("系统错误，请联系管理员");
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean rtn = false;
        // Worked case: a press at time t shows the hint and stores t. A second press at t+1500 ms
        // falls within 2000 and exits, while one at t+2500 shows the hint again and resets the
        // clock.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                showTs(getString(R.string.text_click_again));
                exitTime = System.currentTimeMillis();
            } else {
                // finish() closes the activity, and System.exit(0) then ends the whole process.
                finish();
                System.exit(0);
            }
            // Returning true consumes the back key, so the default back handling never runs for
            // it.
            rtn = true;
        } else {
            rtn = super.onKeyDown(keyCode, event);
        }
        return rtn;
    }

}
