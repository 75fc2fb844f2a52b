/*
 * Full-screen image preview. The intent carries a list of image URLs and an optional start
 * position. Each URL becomes one PreviewFragment page in a ViewPager, which opens at that
 * position. Of the two static launchers, the one without a position leaves that extra unset, so
 * the pager starts on the first page.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.XFragmentAdapter;
import cn.droidlover.xdroidmvp.router.Router;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.ui.fragment.PreviewFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 预览照片
 *
 */

public class SeePhotoActivity extends BaseActivity {

    @BindView(R.id.vp_preview_pics)
    ViewPager vpPreviewPics;
    private List<Fragment> mFragmentList = new ArrayList<>();
    private XFragmentAdapter mXFragmentAdapter;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleBar(getString(R.string.title_preview));
        ArrayList<String> list = getIntent().getStringArrayListExtra("list");
        // A missing or empty list produces an adapter with no pages.
        if (list != null && !list.isEmpty()) {
            for (String url : list) {
                mFragmentList.add(PreviewFragment.newInstance(url));
            }
        }
        mXFragmentAdapter = new XFragmentAdapter(getSupportFragmentManager(), mFragmentList, null);
        vpPreviewPics.setAdapter(mXFragmentAdapter);
        // Defaults to 0 when the two-argument launcher was used; toPreviewImg(activity, 2, urls)
        // opens on the third image.
        int position = getIntent().getIntExtra("position", 0);
        vpPreviewPics.setCurrentItem(position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_see_photo;
    }

    /**
     * This screen works without a presenter.
     */
    @Override
    public Object newP() {
        return null;
    }

    public static void toPreviewImg(Activity activity, int position, ArrayList<String> list) {
        Router.newIntent(activity)
                .to(SeePhotoActivity.class)
                .putStringArrayList("list", list)
                .putInt("position", position)
                .launch();
    }

    /**
     * 有预览 没有预览从0开始
     *
     * @param activity
     * @param list
     */
    public static void toPreviewImg(Activity activity, ArrayList<String> list) {
        Router.newIntent(activity)
                .to(SeePhotoActivity.class)
                .putStringArrayList("list", list)
                .launch();
    }

}
