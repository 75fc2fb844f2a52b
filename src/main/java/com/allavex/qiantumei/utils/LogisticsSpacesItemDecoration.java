package com.allavex.qiantumei.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces the rows of the logistics trace: every row but the first gets space pixels above it.
 */
public class LogisticsSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public LogisticsSpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = space;
        }
    }
}
