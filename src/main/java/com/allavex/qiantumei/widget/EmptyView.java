/*
 * Builds the empty-state panel in code: a vertical, centred LinearLayout that holds an image and,
 * 12dp below it, grey 14sp text.
 */
package com.allavex.qiantumei.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The view an empty list shows: a picture above a message, both centred. Each part stays hidden
 * until setImg or setMsg gives it something to show.
 */
public class EmptyView extends LinearLayout {

    private ImageView ivEmpty;
    private TextView tvEmpty;

    public EmptyView(Context context) {
        this(context, null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Filling the parent lets the centre gravity above place the image and the text in the
        // middle of the whole area.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        ivEmpty = new ImageView(context);
        ivEmpty.setVisibility(View.GONE);
        addView(ivEmpty, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvEmpty = new TextView(context);
        tvEmpty.setTextColor(Color.GRAY);
        tvEmpty.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvEmpty.setGravity(Gravity.CENTER);
        tvEmpty.setVisibility(View.GONE);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 12dp converted to pixels for the screen's density; at density 2 this gives 24px.
        lp.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        addView(tvEmpty, lp);
    }

    public void setMsg(String msg) {
        tvEmpty.setText(msg);
        // Calling setMsg or setImg again only replaces the content, and neither method hides a
        // part once it is shown.
        tvEmpty.setVisibility(View.VISIBLE);
    }

    public void setImg(int resId) {
        ivEmpty.setImageResource(resId);
        ivEmpty.setVisibility(View.VISIBLE);
    }
}
