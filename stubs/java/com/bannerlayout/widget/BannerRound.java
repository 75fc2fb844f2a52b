// Stand-in for BannerLayout (com.bannerlayout): the row of page dots shown under a banner.
package com.bannerlayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public class BannerRound extends LinearLayout {

    /** Where the dots (or the title) sit across the round container. */
    public enum BANNER_ROUND_POSITION {
        LEFT(Gravity.LEFT | Gravity.CENTER_VERTICAL),
        CENTERED(Gravity.CENTER);

        final int gravity;

        BANNER_ROUND_POSITION(int gravity) {
            this.gravity = gravity;
        }
    }

    public BannerRound(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    void setCount(int count) {
        removeAllViews();
        int size = dp(7);
        for (int i = 0; i < count; i++) {
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = dp(3);
            addView(new View(getContext()), lp);
        }
    }

    void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
