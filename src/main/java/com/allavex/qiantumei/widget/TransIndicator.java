package com.allavex.qiantumei.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of dots under a pager; the highlighted dot slides between them as the pages scroll.
 * GlideViewPager drives it through setCount and setPosition.
 */
public class TransIndicator extends View {

    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private int count;
    private float position;

    public TransIndicator(Context context) {
        this(context, null);
    }

    public TransIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 4 * density;
        gap = 10 * density;
        normalPaint.setColor(Color.LTGRAY);
        selectedPaint.setColor(Color.rgb(0xFF, 0x8C, 0x25));
    }

    public void setCount(int count) {
        this.count = count;
        requestLayout();
        invalidate();
    }

    /**
     * @param position the page on the left of the scroll
     * @param offset   how far (0 to 1) the pager has moved on towards the next page
     */
    public void setPosition(int position, float offset) {
        this.position = position + offset;
        invalidate();
    }

    private float contentWidth() {
        return count <= 0 ? 0 : count * 2 * radius + (count - 1) * gap;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = resolveSize((int) Math.ceil(contentWidth()) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize((int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 0) {
            return;
        }
        float startX = (getWidth() - contentWidth()) / 2f + radius;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(startX + i * (2 * radius + gap), cy, radius, normalPaint);
        }
        canvas.drawCircle(startX + position * (2 * radius + gap), cy, radius, selectedPaint);
    }
}
