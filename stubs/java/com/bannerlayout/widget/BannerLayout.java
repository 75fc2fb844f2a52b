// Stand-in for BannerLayout (com.bannerlayout): a picture banner (ViewPager of URLs loaded with
// Glide) with page dots and titles in a strip, turning pages by itself once started.
package com.bannerlayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bannerlayout.model.BannerModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class BannerLayout extends RelativeLayout {
    static final int DELAY = 3000;

    /** Whether the strip with dots and title lies along the top or the bottom edge. */
    public enum BANNER_ROUND_CONTAINER_POSITION {
        TOP, BOTTOM
    }

    private final ViewPager pager;
    private final List<BannerModel> models = new ArrayList<>();
    private LinearLayout container;
    private BannerRound round;
    private TextView title;
    private boolean rotating;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (models.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % models.size(), true);
            postDelayed(this, DELAY);
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPage(position);
            }
        });
    }

    public BannerLayout initImageListResources(List<BannerModel> list) {
        models.clear();
        if (list != null) models.addAll(list);
        return this;
    }

    public BannerLayout initAdapter() {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return models.size();
            }

            @Override
            public Object instantiateItem(ViewGroup parent, int position) {
                ImageView image = new ImageView(parent.getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Glide.with(getContext()).load(models.get(position).getImage()).into(image);
                parent.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(ViewGroup parent, int position, Object object) {
                parent.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        return this;
    }

    /**
     * Builds the strip: the titles and the dots each shown or not, an optional dark background, the
     * strip at containerPosition, dots and title placed across it (null: dots centred, title left).
     */
    public BannerLayout initRound(boolean isVisibleTitle, boolean isVisibleDots, boolean isBackground,
                                  BANNER_ROUND_CONTAINER_POSITION containerPosition,
                                  BannerRound.BANNER_ROUND_POSITION dotsPosition,
                                  BannerRound.BANNER_ROUND_POSITION titlePosition) {
        if (container != null) removeView(container);
        container = new LinearLayout(getContext());
        container.setOrientation(LinearLayout.VERTICAL);
        int pad = Math.round(6 * getResources().getDisplayMetrics().density);
        container.setPadding(pad, pad, pad, pad);
        if (isBackground) container.setBackgroundColor(0x66000000);
        title = null;
        round = null;
        if (isVisibleTitle) {
            title = new TextView(getContext());
            title.setTextColor(Color.WHITE);
            title.setSingleLine(true);
            title.setGravity((titlePosition == null ? BannerRound.BANNER_ROUND_POSITION.LEFT : titlePosition).gravity);
            container.addView(title, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (isVisibleDots) {
            round = new BannerRound(getContext());
            round.setGravity((dotsPosition == null ? BannerRound.BANNER_ROUND_POSITION.CENTERED : dotsPosition).gravity);
            round.setCount(models.size());
            container.addView(round, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(containerPosition == BANNER_ROUND_CONTAINER_POSITION.TOP ? ALIGN_PARENT_TOP : ALIGN_PARENT_BOTTOM);
        addView(container, lp);
        showPage(pager.getCurrentItem());
        return this;
    }

    /** Starts (true) or stops (false) turning the pages by themselves. */
    public BannerLayout start(boolean isStartRotation) {
        rotating = isStartRotation;
        removeCallbacks(turn);
        if (rotating) postDelayed(turn, DELAY);
        return this;
    }

    private void showPage(int position) {
        if (round != null) round.select(position);
        if (title != null && position < models.size()) title.setText(models.get(position).getTitle());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        start(rotating);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
