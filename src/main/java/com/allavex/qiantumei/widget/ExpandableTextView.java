/*
 * Collapsible text block. setText first lays the text out at full length, then in a posted run
 * checks the line count and, when there are more than three lines, clamps it and shows the toggle.
 * Each click on the toggle flips between the full text and three lines and reports the new state
 * to the listener. findViews binds or creates the two TextViews once; it is called from
 * onFinishInflate and again from setText, so a view built in code works without being inflated.
 */
package com.allavex.qiantumei.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavex.qiantumei.R;

/**
 * A text that shows its first lines and a toggle below them to expand or collapse it. The layout
 * may hold the two TextViews itself (ids id_source_textview and id_expand_textview); when it does
 * not, they are created here.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {

    private static final int COLLAPSED_LINES = 3;

    private TextView mTvSource;
    private TextView mTvExpand;
    private boolean mExpanded = false;
    private OnExpandStateChangeListener mListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }

    private void findViews() {
        // Binding happens only once; later calls from setText return here.
        if (mTvSource != null) {
            return;
        }
        mTvSource = (TextView) findViewById(R.id.id_source_textview);
        mTvExpand = (TextView) findViewById(R.id.id_expand_textview);
        if (mTvSource == null) {
            mTvSource = new TextView(getContext());
            addView(mTvSource, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (mTvExpand == null) {
            mTvExpand = new TextView(getContext());
            mTvExpand.setTextColor(Color.GRAY);
            addView(mTvExpand, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        mTvExpand.setOnClickListener(this);
        mTvExpand.setVisibility(View.GONE);
    }

    public void setListener(OnExpandStateChangeListener listener) {
        mListener = listener;
    }

    public void setText(String text) {
        findViews();
        mExpanded = false;
        // Lifts any earlier limit so that the line count measured in the posted run is that of the
        // whole text.
        mTvSource.setMaxLines(Integer.MAX_VALUE);
        mTvSource.setText(text);
        mTvExpand.setVisibility(View.GONE);
        // The check is posted because getLineCount returns 0 until the text has been laid out.
        mTvSource.post(new Runnable() {
            @Override
            public void run() {
                // The toggle is needed only when the whole text takes more than the collapsed lines.
                if (mTvSource.getLineCount() > COLLAPSED_LINES) {
                    mTvSource.setMaxLines(COLLAPSED_LINES);
                    mTvExpand.setText("展开");
                    mTvExpand.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        mExpanded = !mExpanded;
        mTvSource.setMaxLines(mExpanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        mTvExpand.setText(mExpanded ? "收起" : "展开");
        // The listener receives the new state, true right after expanding; if none is set, the
        // click only changes the view.
        if (mListener != null) {
            mListener.onExpandStateChanged(mExpanded);
        }
    }

    public interface OnExpandStateChangeListener {
        void onExpandStateChanged(boolean isExpanded);
    }
}
