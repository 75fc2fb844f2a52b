/*
 * Gives a RecyclerView grid its spacing and draws dividers into it. getItemOffsets reserves a gap
 * the size of the divider to the right of and below each cell, and onDraw paints the divider into
 * those same gaps. Both decide by adapter position, span count and adapter item count whether a
 * cell is in the last column or the last row, so the two methods must keep the same rules or
 * dividers would land on cells or leave empty gaps. A layout manager that is not a
 * GridLayoutManager is treated as one column.
 */
package com.allavex.qiantumei.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider between the cells of a grid: on the right of every cell but the
 * last column, and under every cell but the last row.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable mDivider;

    public DividerGridItemDecoration(Context context) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
        // When the theme defines no listDivider, a light grey fill is used instead, so mDivider is
        // never null once the constructor ends.
        if (mDivider == null) {
            mDivider = new ColorDrawable(Color.LTGRAY);
        }
    }

    private int dividerSize() {
        // A ColorDrawable reports no intrinsic size (-1), so the floor of 1 keeps the fallback
        // divider one pixel thick; otherwise the larger of the two sizes is used for both the
        // horizontal and the vertical lines.
        return Math.max(1, Math.max(mDivider.getIntrinsicHeight(), mDivider.getIntrinsicWidth()));
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        return 1;
    }

    private boolean isLastColumn(int position, int spanCount) {
        // Positions are zero-based, so with 3 spans the positions 2, 5 and 8 end their rows.
        return (position + 1) % spanCount == 0;
    }

    private boolean isLastRow(int position, int spanCount, int childCount) {
        // Example: 7 items in 3 columns leave 7 % 3 = 1 item in the last row, which therefore
        // starts at 6; with 6 items the remainder is 0, so the last row is a full one starting at
        // 3.
        int lastRowStart = childCount - (childCount % spanCount == 0 ? spanCount : childCount % spanCount);
        return position >= lastRowStart;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = getSpanCount(parent);
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        int size = dividerSize();
        outRect.set(0, 0, isLastColumn(position, spanCount) ? 0 : size,
                isLastRow(position, spanCount, itemCount) ? 0 : size);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int size = dividerSize();
        int childCount = parent.getChildCount();
        int spanCount = getSpanCount(parent);
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            boolean lastColumn = isLastColumn(position, spanCount);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Under the cell.
            int left = child.getLeft() - params.leftMargin;
            // Outside the last column the bottom strip runs on by one divider size into the
            // right-hand gap, so the horizontal and vertical lines meet at the cell's corner.
            int right = child.getRight() + params.rightMargin + (lastColumn ? 0 : size);
            int top = child.getBottom() + params.bottomMargin;
            if (!isLastRow(position, spanCount, itemCount)) {
                mDivider.setBounds(left, top, right, top + size);
                mDivider.draw(c);
            }
            // On its right.
            int vTop = child.getTop() - params.topMargin;
            int vBottom = child.getBottom() + params.bottomMargin;
            int vLeft = child.getRight() + params.rightMargin;
            if (!lastColumn) {
                mDivider.setBounds(vLeft, vTop, vLeft + size, vBottom);
                mDivider.draw(c);
            }
        }
    }
}
