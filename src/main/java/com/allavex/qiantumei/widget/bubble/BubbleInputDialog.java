/*
 * Builds a bottom input bar in code: a white horizontal row holding an edit field that takes the
 * spare width, and a button. Before showing the dialog, a caller should call setTextStickerView,
 * which fills the field and remembers the target, and setCompleteCallBack. onCreate pins the
 * window to the bottom at full width and asks for the keyboard. The button runs done(), which
 * hands the sticker and the typed text to the callback and then dismisses; dismiss always hides
 * the keyboard first.
 */
package com.allavex.qiantumei.widget.bubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavex.qiantumei.R;

/**
 * The input bar for the text of a sticker: an edit field with a "完成" button at the bottom of
 * the screen. It opens with the sticker's current text (empty while the sticker still shows the
 * prompt) and hands the typed text back through the CompleteCallBack.
 */
public class BubbleInputDialog extends Dialog {

    private final EditText etBubbleInput;
    private final TextView tvBubbleComplete;
    private TextStickerView mTextStickerView;
    private CompleteCallBack mCompleteCallBack;

    public BubbleInputDialog(Context context) {
        super(context, R.style.dialog);
        float density = context.getResources().getDisplayMetrics().density;
        // Ten density-independent pixels converted to pixels, for example 20 px at density 2. The
        // button uses twice this on its left and right.
        int pad = (int) (10 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.HORIZONTAL);
        root.setGravity(Gravity.CENTER_VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);

        etBubbleInput = new EditText(context);
        etBubbleInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        etBubbleInput.setHint(context.getString(R.string.double_click_input_text));
        // A width of 0 with weight 1 lets the field take all the width the button leaves.
        root.addView(etBubbleInput, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

        tvBubbleComplete = new TextView(context);
        tvBubbleComplete.setText("完成");
        tvBubbleComplete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvBubbleComplete.setTextColor(Color.WHITE);
        tvBubbleComplete.setBackgroundColor(Color.rgb(0xFF, 0x8C, 0x25));
        tvBubbleComplete.setPadding(pad * 2, pad, pad * 2, pad);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = pad;
        root.addView(tvBubbleComplete, lp);

        setContentView(root);
        tvBubbleComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // Clears the decor view's padding so the bar can reach the screen edges.
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wlp);
            // Asks for the soft keyboard to be shown when the window gets focus.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    public void setCompleteCallBack(CompleteCallBack completeCallBack) {
        mCompleteCallBack = completeCallBack;
    }

    public void setTextStickerView(TextStickerView textStickerView) {
        mTextStickerView = textStickerView;
        // Vertical stickers store a break after each character, so the breaks are stripped to give
        // the plain text, e.g. "A\nB" becomes "AB". If the text is still the prompt, the field
        // starts empty so its hint shows, and the cursor is placed after the last character.
        String text = textStickerView.getmText().replace("\n", "");
        if (text.equals(getContext().getString(R.string.double_click_input_text))) {
            text = "";
        }
        etBubbleInput.setText(text);
        etBubbleInput.setSelection(text.length());
    }

    private void done() {
        if (mCompleteCallBack != null) {
            // If setTextStickerView was never called, the callback receives a null view. An empty
            // field is passed on as an empty string.
            mCompleteCallBack.onComplete(mTextStickerView, etBubbleInput.getText().toString());
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden through the field's window token while the dialog window is still
        // attached, so this must come before super.dismiss(). Because a cancel also goes through
        // dismiss(), the keyboard is hidden on every way out.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(etBubbleInput.getWindowToken(), 0);
        }
        super.dismiss();
    }

    public interface CompleteCallBack {
        void onComplete(View bubbleView, String content);
    }
}
