/*
 * Shows one network image in a zoomable PhotoView. newInstance stores the address under "pic", and
 * initData loads it through the library's image loader. newP returns null, so the fragment has no
 * presenter.
 */
package com.allavex.qiantumei.ui.fragment;

import android.os.Bundle;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseFragment;

import uk.co.senab.photoview.PhotoView;

/**
 * 图片预览
 */
public class PreviewFragment extends BaseFragment {
    @BindView(R.id.iv_preview_pic)
    PhotoView ivPreviewPic;

    @Override
    public void initData(Bundle savedInstanceState) {
        String pic = getArguments().getString("pic");
        ILFactory.getLoader().loadNet(ivPreviewPic, pic, null);
    }

    public static PreviewFragment newInstance(String pic) {
        Bundle args = new Bundle();
        args.putString("pic", pic);
        PreviewFragment fragment = new PreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_preview;
    }

    @Override
    public Object newP() {
        return null;
    }
}
