// Stand-in for Jude's RollViewPager (com.jude.rollviewpager): a ViewPager that turns to the next
// page every few seconds, with an optional hint view (page dots) along its bottom edge.
package com.jude.rollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import java.lang.reflect.Field;

public class RollPagerView extends RelativeLayout {
    static final int PLAY_DELAY = 3000;

    private final ViewPager pager;
    private HintView hintView;

    private final Runnable playNext = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = pager.getAdapter();
            if (adapter == null || adapter.getCount() < 2) return;
            pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getCount(), true);
            postDelayed(this, PLAY_DELAY);
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null) hintView.setCurrent(position);
            }
        });
    }

    public void setAdapter(PagerAdapter adapter) {
        pager.setAdapter(adapter);
        initHint();
        play();
    }

    /** Shows the hint view along the bottom edge; null removes it. */
    public void setHintView(HintView hint) {
        if (hintView != null) removeView((View) hintView);
        hintView = hint;
        if (hint == null) return;
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        addView((View) hint, lp);
        initHint();
    }

    /** Sets how long the turn to another page takes, in milliseconds. */
    public void setAnimationDurtion(final int duration) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(pager, new Scroller(getContext(), new DecelerateInterpolator()) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (ReflectiveOperationException e) {
            // the ViewPager keeps its own duration
        }
    }

    private void initHint() {
        if (hintView == null) return;
        PagerAdapter adapter = pager.getAdapter();
        hintView.initView(adapter == null ? 0 : adapter.getCount(), Gravity.CENTER);
        hintView.setCurrent(pager.getCurrentItem());
    }

    private void play() {
        removeCallbacks(playNext);
        postDelayed(playNext, PLAY_DELAY);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(playNext);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            play();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        play();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(playNext);
        super.onDetachedFromWindow();
    }
}
