package com.allavex.qiantumei.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A payment password field drawn as a row of boxes, one per digit, each showing a dot once its
 * digit is typed. The digits live in a hidden EditText (getEditText), which either takes the
 * system keyboard or is fed by a PasswordKeyboardView. When the last box is filled the
 * OnTextFinishListener gets the password.
 */
public class PayPwdEditText extends RelativeLayout {

    private EditText mEditText;
    private LinearLayout mBoxes;
    private TextView[] mTextViews = new TextView[0];
    private int mPwdLength;
    private OnTextFinishListener mOnTextFinishListener;

    public PayPwdEditText(Context context) {
        this(context, null);
    }

    public PayPwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBoxes = new LinearLayout(context);
        mBoxes.setOrientation(LinearLayout.HORIZONTAL);
        addView(mBoxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mEditText = new EditText(context);
        mEditText.setBackgroundColor(Color.TRANSPARENT);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showDots(s.length());
                if (mPwdLength > 0 && s.length() == mPwdLength && mOnTextFinishListener != null) {
                    mOnTextFinishListener.onFinish(s.toString());
                }
            }
        });
    }

    /**
     * @param bgDrawable     background of the row of boxes
     * @param pwdLength      number of digits
     * @param splitLineWidth width in dp of the lines between the boxes
     * @param splitLineColor colour resource of those lines
     * @param pwdColor       colour resource of the dots
     * @param pwdSize        size in sp of the dots
     * @param showKeyboard   true when the digits come from the system keyboard, false when a
     *                       PasswordKeyboardView feeds getEditText() instead
     */
    public void initStyle(int bgDrawable, int pwdLength, float splitLineWidth, int splitLineColor,
                          int pwdColor, int pwdSize, boolean showKeyboard) {
        mPwdLength = pwdLength;
        mBoxes.removeAllViews();
        mBoxes.setBackgroundResource(bgDrawable);
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pwdLength)});
        int lineWidth = Math.max(1, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                splitLineWidth, getResources().getDisplayMetrics()));
        mTextViews = new TextView[pwdLength];
        for (int i = 0; i < pwdLength; i++) {
            if (i > 0) {
                View line = new View(getContext());
                line.setBackgroundColor(getResources().getColor(splitLineColor));
                mBoxes.addView(line, new LinearLayout.LayoutParams(lineWidth, LinearLayout.LayoutParams.MATCH_PARENT));
            }
            TextView tv = new TextView(getContext());
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(getResources().getColor(pwdColor));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, pwdSize);
            mBoxes.addView(tv, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            mTextViews[i] = tv;
        }
        // Without the system keyboard the field takes no focus, so touching it shows nothing; the
        // digits are appended to getEditText() by the caller.
        mEditText.setFocusable(showKeyboard);
        mEditText.setFocusableInTouchMode(showKeyboard);
        showDots(mEditText.length());
    }

    private void showDots(int length) {
        for (int i = 0; i < mTextViews.length; i++) {
            mTextViews[i].setText(i < length ? "●" : "");
        }
    }

    public void setOnTextFinishListener(OnTextFinishListener listener) {
        mOnTextFinishListener = listener;
    }

    public void hideKeyBord() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
        }
    }

    public void clearText() {
        mEditText.setText("");
    }

    public EditText getEditText() {
        return mEditText;
    }

    public interface OnTextFinishListener {
        void onFinish(String str);
    }
}
