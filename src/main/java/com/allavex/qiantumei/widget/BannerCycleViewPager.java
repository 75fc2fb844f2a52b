/*
 * Builds its own children: a ViewPager that fills the frame and a LinearLayout of dots laid over
 * its bottom. setData replaces the URL list and rebuilds the dots. It then installs a new
 * BannerAdapter and jumps to a page that maps to the first picture. After that, the page-change
 * listener keeps the selected dot in step by taking the page modulo the URL count. The dots get
 * images only once setIndicators has given non-zero drawables, so setIndicators has to be called
 * before setData for dots to appear straight away.
 */
package com.allavex.qiantumei.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * A picture banner: a pager of network images with a row of indicator dots at the bottom. With
 * more than one picture it cycles, so swiping past the last picture comes back to the first.
 */
public class BannerCycleViewPager extends FrameLayout {

    /**
     * Pages offered to the pager when cycling; the picture shown is the page number modulo the
     * number of pictures.
     */
    private static final int CYCLE_PAGES = 10000;

    private ViewPager mViewPager;
    private LinearLayout mIndicatorLayout;
    /**
     * Both are 0 until setIndicators is called. selectIndicator skips a dot whose drawable is 0,
     * which leaves it blank.
     */
    private int mSelectedRes;
    private int mNormalRes;
    private final List<String> mUrls = new ArrayList<>();
    private final List<ImageView> mIndicators = new ArrayList<>();
    /**
     * True only with two or more URLs. It switches the adapter between CYCLE_PAGES pages and one
     * page per picture.
     */
    private boolean mIsCycle = false;
    private ImageCycleViewListener mListener;

    public BannerCycleViewPager(Context context) {
        this(context, null);
    }

    public BannerCycleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicatorLayout = new LinearLayout(context);
        mIndicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorLayout.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM);
        lp.bottomMargin = dp(10);
        addView(mIndicatorLayout, lp);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Math.max keeps the modulo off zero for an empty list, where there are no dots
                // anyway. With 3 pictures, page 5000 selects dot 5000 % 3 = 2.
                selectIndicator(position % Math.max(1, mUrls.size()));
            }
        });
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * @param selectedRes drawable of the dot of the picture shown
     * @param normalRes   drawable of the other dots
     */
    public void setIndicators(int selectedRes, int normalRes) {
        mSelectedRes = selectedRes;
        mNormalRes = normalRes;
    }

    public void setData(List<String> urls, ImageCycleViewListener listener) {
        mListener = listener;
        // The URLs are copied into this list, so later changes to the caller's list do not reach
        // the pages.
        mUrls.clear();
        if (urls != null) {
            mUrls.addAll(urls);
        }
        mIsCycle = mUrls.size() > 1;

        mIndicators.clear();
        mIndicatorLayout.removeAllViews();
        // A single picture, or none, gets no dots.
        if (mUrls.size() > 1) {
            for (int i = 0; i < mUrls.size(); i++) {
                ImageView dot = new ImageView(getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                lp.leftMargin = dp(4);
                lp.rightMargin = dp(4);
                mIndicatorLayout.addView(dot, lp);
                mIndicators.add(dot);
            }
        }

        // A fresh adapter makes the pager discard the pages built for the old list.
        mViewPager.setAdapter(new BannerAdapter());
        // Start in the middle of the cycling range so the user can swipe either way.
        int start = mIsCycle ? (CYCLE_PAGES / 2) - (CYCLE_PAGES / 2) % mUrls.size() : 0;
        // With 3 pictures, start = 5000 - 5000 % 3 = 4998, and 4998 % 3 = 0. The first picture
        // shows with 4998 pages to swipe back through. Without cycling the start is page 0. The
        // jump is not animated.
        mViewPager.setCurrentItem(start, false);
        // The first dot is set directly because no page change is reported when the pager is
        // already on the start page, for example page 0 without cycling.
        selectIndicator(0);
    }

    public boolean isCycle() {
        return mIsCycle;
    }

    private void selectIndicator(int index) {
        for (int i = 0; i < mIndicators.size(); i++) {
            int res = i == index ? mSelectedRes : mNormalRes;
            if (res != 0) {
                mIndicators.get(i).setImageResource(res);
            }
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mIsCycle ? CYCLE_PAGES : mUrls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Maps the pager position to a picture, so with 3 pictures positions 0, 3, 6 and
            // onward all show the first one. An empty list gives getCount 0, so this is not
            // reached then.
            final int index = position % mUrls.size();
            final String url = mUrls.get(index);
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // mListener is read at click time, so it follows the latest setData. url and index are
            // fixed when the page is made.
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onImageClick(url, index, v);
                    }
                }
            });
            Glide.with(container.getContext()).load(url).into(imageView);
            // The ImageView is added to the container and returned as its own key.
            // isViewFromObject matches that key by identity, and destroyItem removes it.
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface ImageCycleViewListener {
        void onImageClick(String info, int position, View imageView);
    }
}
