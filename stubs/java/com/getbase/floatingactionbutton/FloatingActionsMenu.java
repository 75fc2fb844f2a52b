/*
 * Stand-in for com.getbase.floatingactionbutton.FloatingActionsMenu: the app calls
 * setBottomDrawable(int), which the served library (1.10.1) lacks. A vertical column of action
 * buttons above a main button; the main button opens and closes the column.
 */
package com.getbase.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

public class FloatingActionsMenu extends LinearLayout {

    private final ImageButton mainButton;
    private boolean expanded;

    public FloatingActionsMenu(Context context) {
        this(context, null);
    }

    public FloatingActionsMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.RIGHT);
        mainButton = new ImageButton(context);
        mainButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expanded) collapse(); else expand();
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(mainButton);
        showActions(false);
    }

    public void setBottomDrawable(int resId) {
        mainButton.setImageResource(resId);
    }

    public void expand() {
        showActions(true);
    }

    public void collapse() {
        showActions(false);
    }

    /**
     * This stub shows or hides the action buttons at once, with no animation, unlike the library's
     * menu, which animates them in and out.
     */
    private void showActions(boolean show) {
        expanded = show;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mainButton) child.setVisibility(show ? VISIBLE : GONE);
        }
    }
}
