/*
 * Turns a ViewPager into a guide pager fed by a PageBean. setPageListener installs an adapter that
 * inflates one page per data item and hands each new page, with its item, to the listener to fill,
 * then links the bean's indicator and open view to page changes. The pager creates and destroys
 * pages as it scrolls, so the listener may be called more than once for the same item.
 */
package com.allavex.qiantumei.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavex.qiantumei.callback.PageHelperListener;
import com.allavex.qiantumei.net.bean.PageBean;

import java.util.List;

/**
 * A guide pager: one page per item of a PageBean, each inflated from the given layout and filled
 * by the listener. The bean's indicator follows the pages, and its open view shows on the last
 * page only.
 */
public class GlideViewPager extends ViewPager {

    public GlideViewPager(Context context) {
        super(context);
    }

    public GlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressWarnings("unchecked")
    public void setPageListener(PageBean pageBean, final int layoutId, final PageHelperListener listener) {
        // The adapter and page listener below capture these locals; each call adds another page
        // listener, and the earlier ones stay registered.
        final List<?> items = pageBean.getDataObjects();
        final View indicator = pageBean.getIndicator();
        final View openView = pageBean.getOpenView();

        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items == null ? 0 : items.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is keyed by its own root view, the object that instantiateItem
                // returns.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // attachToRoot is false because the view is added to the container below, after
                // the listener has filled it.
                View view = LayoutInflater.from(container.getContext()).inflate(layoutId, container, false);
                if (listener != null) {
                    listener.getItemView(view, items.get(position));
                }
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });

        final int count = items == null ? 0 : items.size();
        // Only a TransIndicator is driven: it gets one dot per item and starts on dot 0; any other
        // indicator view is left untouched.
        if (indicator instanceof TransIndicator) {
            ((TransIndicator) indicator).setCount(count);
            ((TransIndicator) indicator).setPosition(0, 0);
        }
        if (openView != null) {
            // With zero or one item the first page is already the last, so the open view shows
            // from the start.
            openView.setVisibility(count <= 1 ? View.VISIBLE : View.GONE);
        }
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (indicator instanceof TransIndicator) {
                    ((TransIndicator) indicator).setPosition(position, positionOffset);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (openView != null) {
                    // Example: with 4 items the open view shows only while page 3 is selected.
                    openView.setVisibility(position == count - 1 ? View.VISIBLE : View.GONE);
                }
            }
        });
    }
}
