/*
 * Builds a three-column keypad entirely in code. The constructor walks KEYS in order and starts a
 * new row every third key, and createKey makes each key a TextView with a pressed-state background
 * and a click handler. Presses go only to the listener set through setIOnKeyboardListener; while
 * none is set, taps do nothing.
 */
package com.allavex.qiantumei.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A digit keypad for entering a payment password: 1-9 in three rows, then an empty key, 0 and a
 * delete key. Keys are reported to the IOnKeyboardListener instead of to an input method.
 */
public class PasswordKeyboardView extends LinearLayout {

    private static final String KEY_DELETE = "删除";
    /**
     * Order matters: keys fill the rows left to right, so these twelve entries give four rows of
     * three, and the empty string is the blank key.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", KEY_DELETE};

    private IOnKeyboardListener mOnKeyboardListener;

    public PasswordKeyboardView(Context context) {
        this(context, null);
    }

    public PasswordKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.rgb(0xD2, 0xD5, 0xDB));
        // Gap between keys in pixels, one per density unit and never less than 1; the grey panel
        // background shows through these gaps as grid lines.
        int line = Math.max(1, (int) getResources().getDisplayMetrics().density);
        int keyHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 52, getResources().getDisplayMetrics());
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            // Example: i = 3 starts the second row, and its first key gets no left margin, so each
            // row lines up with the left edge.
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                row.setOrientation(HORIZONTAL);
                LayoutParams rowLp = new LayoutParams(LayoutParams.MATCH_PARENT, keyHeight);
                rowLp.topMargin = line;
                addView(row, rowLp);
            }
            // row is set before first use because i = 0 always opens a row.
            row.addView(createKey(context, KEYS[i]), keyParams(i % 3 == 0 ? 0 : line));
        }
    }

    private LayoutParams keyParams(int leftMargin) {
        // Width 0 with weight 1 splits each row into three keys of equal width.
        LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        lp.leftMargin = leftMargin;
        return lp;
    }

    private TextView createKey(Context context, final String key) {
        TextView tv = new TextView(context);
        tv.setText(key);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(Color.BLACK);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, KEY_DELETE.equals(key) ? 16 : 22);
        boolean blank = key.length() == 0;
        // The blank and delete keys use the panel's grey, while the digit keys are white.
        int normal = blank || KEY_DELETE.equals(key) ? Color.rgb(0xD2, 0xD5, 0xDB) : Color.WHITE;
        StateListDrawable bg = new StateListDrawable();
        bg.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.LTGRAY));
        // The empty state set has to come after the pressed one, because a StateListDrawable uses
        // the first entry that matches.
        bg.addState(new int[]{}, new ColorDrawable(normal));
        tv.setBackgroundDrawable(bg);
        // The blank key gets no click listener, so tapping it reports nothing.
        if (!blank) {
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnKeyboardListener == null) {
                        return;
                    }
                    // Each handler captures the label of its own key, so the delete key and the
                    // digit keys are told apart by that label alone.
                    if (KEY_DELETE.equals(key)) {
                        mOnKeyboardListener.onDeleteKeyEvent();
                    } else {
                        mOnKeyboardListener.onInsertKeyEvent(key);
                    }
                }
            });
        }
        return tv;
    }

    public void setIOnKeyboardListener(IOnKeyboardListener listener) {
        mOnKeyboardListener = listener;
    }

    public interface IOnKeyboardListener {
        void onInsertKeyEvent(String text);

        void onDeleteKeyEvent();
    }
}
