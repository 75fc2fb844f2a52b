/*
 * A movable text sticker. mText holds the text as lines, and the public fields hold its centre,
 * scale and angle. onDraw paints the text through drawText and, in edit mode, adds a frame with
 * handles. On ACTION_DOWN, the touch point is mapped into the text's turned frame by toLocal and
 * hit-tested to choose mMode. ACTION_MOVE then applies a drag or a turn-and-resize, and ACTION_UP
 * turns short taps into OperationListener calls. mMode, set on down, is the state that the move
 * and up steps share.
 */
package com.allavex.qiantumei.widget.bubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.allavex.qiantumei.R;

/**
 * A text sticker laid over a picture. The view covers the whole picture; the text sits at
 * (layout_x, layout_y), scaled by mScale and turned by mRotateAngle degrees, and drawText draws it
 * the same way onto another canvas. In edit mode a frame shows with three handles: delete (top
 * left), bring to top (top right) and turn/resize (bottom right). Drag the text to move it, tap a
 * sticker to edit it, double-tap it to type its text.
 */
public class TextStickerView extends View {

    /**
     * The mode is chosen on ACTION_DOWN and stays until ACTION_UP or ACTION_CANCEL resets it to
     * MODE_NONE.
     */
    private static final int MODE_NONE = 0;
    private static final int MODE_MOVE = 1;
    private static final int MODE_ROTATE = 2;
    private static final int MODE_DELETE = 3;
    private static final int MODE_TOP = 4;
    /**
     * The longest gap, in milliseconds of event time, between two tap ACTION_UPs that still counts
     * as a double tap.
     */
    private static final long DOUBLE_TAP_TIMEOUT = 300;

    /** Centre of the text in this view's coordinates. */
    public float layout_x;
    public float layout_y;
    /**
     * Multiplies both the text and its frame. The turn handle never lets it fall below 0.3.
     */
    public float mScale = 1f;
    /** Turn of the text in degrees, clockwise. */
    public float mRotateAngle = 0f;

    /**
     * Fixed at construction. A sticker built from XML attributes is always horizontal.
     */
    private final boolean mVertical;
    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHandlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mHandleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The gap between the text and its frame, 8 dp. Handles are drawn with an 11 dp radius but
     * accept touches within 1.5 times that.
     */
    private final float mPadding;
    private final float mHandleRadius;
    private String mText;
    private boolean isInEdit;
    /**
     * Makes onSizeChanged centre the sticker only once, so a later resize never moves a sticker
     * that has already been placed.
     */
    private boolean mPlaced;
    private OperationListener mOperationListener;

    private int mMode = MODE_NONE;
    /**
     * mDown* holds the ACTION_DOWN point for the tap test. mLast* holds the previous event, so
     * each move applies only the step since then.
     */
    private float mDownX, mDownY, mLastX, mLastY;
    /**
     * These are captured when the turn handle is pressed. Every move computes its result from this
     * start rather than adding up steps, so small errors do not accumulate.
     */
    private float mStartAngle, mStartDistance, mStartScale, mStartRotate;
    /** Time of the last single tap, -1 when none is pending. */
    private long mLastTapTime = -1;

    public TextStickerView(Context context) {
        this(context, false);
    }

    public TextStickerView(Context context, boolean vertical) {
        super(context);
        mVertical = vertical;
        mPadding = dp(8);
        mHandleRadius = dp(11);
        init();
    }

    public TextStickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mVertical = false;
        mPadding = dp(8);
        mHandleRadius = dp(11);
        init();
    }

    private void init() {
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        mTextPaint.setColor(Color.BLACK);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(dp(1));
        mFramePaint.setColor(Color.WHITE);
        mHandlePaint.setColor(Color.rgb(0xFF, 0x8C, 0x25));
        mHandleTextPaint.setColor(Color.WHITE);
        mHandleTextPaint.setTextAlign(Paint.Align.CENTER);
        mHandleTextPaint.setTextSize(dp(13));
        // Starts out showing the prompt text. The input dialog compares against the same string
        // after removing line breaks, so a vertical prompt is also recognised.
        setText(getContext().getString(R.string.double_click_input_text));
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setOperationListener(OperationListener listener) {
        mOperationListener = listener;
    }

    public void setTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    /**
     * Picks the typeface for one of the font keys of OperateConstants.
     */
    public void setTextFont(String key) {
        Typeface typeface;
        // A null or unknown key fails every comparison and falls through to bold sans serif.
        if (OperateConstants.ZKKL.equals(key)) {
            typeface = Typeface.create(Typeface.SERIF, Typeface.NORMAL);
        } else if (OperateConstants.ZKKH.equals(key)) {
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC);
        } else if (OperateConstants.GDH.equals(key)) {
            typeface = Typeface.create(Typeface.SERIF, Typeface.BOLD);
        } else if (OperateConstants.XDXWZ.equals(key)) {
            typeface = Typeface.MONOSPACE;
        } else {
            typeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        }
        mTextPaint.setTypeface(typeface);
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        isInEdit = inEdit;
        invalidate();
    }

    /**
     * A vertical sticker keeps one character a line, so its text holds a line break after each
     * character.
     */
    public void setText(String text) {
        if (text == null) {
            // With empty text, lines() still yields one empty line, so the frame keeps one line of
            // height.
            text = "";
        }
        if (mVertical) {
            // Old breaks are removed before new ones are added, so text that is already vertical
            // is not spaced twice. For example, both "AB" and "A\nB" become "A\nB".
            String plain = text.replace("\n", "");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < plain.length(); i++) {
                if (i > 0) {
                    sb.append('\n');
                }
                sb.append(plain.charAt(i));
            }
            mText = sb.toString();
        } else {
            mText = text;
        }
        invalidate();
    }

    public String getmText() {
        return mText;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero size is skipped, and the centre is set the first time the view has a real size.
        if (!mPlaced && w > 0 && h > 0) {
            layout_x = w / 2f;
            layout_y = h / 2f;
            mPlaced = true;
        }
    }

    private String[] lines() {
        // The limit -1 keeps trailing empty strings, so "A\n" gives two lines and the trailing
        // break adds a line of height.
        return mText.split("\n", -1);
    }

    private float lineHeight() {
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /** Half the width of the text box before scaling, padding included. */
    private float halfWidth() {
        float max = 0;
        for (String line : lines()) {
            max = Math.max(max, mTextPaint.measureText(line));
        }
        // For example, with the widest line at 100 px and 16 px of padding, the result is 50 + 16
        // = 66.
        return max / 2f + mPadding;
    }

    private float halfHeight() {
        // For example, 3 lines of 30 px with 16 px of padding give 45 + 16 = 61.
        return lines().length * lineHeight() / 2f + mPadding;
    }

    /**
     * Draws the text centred on (x, y), scaled and turned, onto any canvas.
     */
    public void drawText(Canvas canvas, float x, float y, float scale, float rotate) {
        String[] lines = lines();
        float lineHeight = lineHeight();
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // The transforms are applied as translate, rotate, scale, so the text is scaled about its
        // own centre, then turned, then moved to (x, y). restore() keeps them off the caller's
        // canvas.
        canvas.save();
        canvas.translate(x, y);
        canvas.rotate(rotate);
        canvas.scale(scale, scale);
        // This is the top edge of the block, which centres it vertically. Each baseline is the
        // line's top minus the ascent. With 2 lines, a height of 30 and an ascent of -24, the top
        // is -30 and the baselines are -6 and 24.
        float top = -lines.length * lineHeight / 2f;
        for (int i = 0; i < lines.length; i++) {
            float w = mTextPaint.measureText(lines[i]);
            canvas.drawText(lines[i], -w / 2f, top + i * lineHeight - fm.ascent, mTextPaint);
        }
        canvas.restore();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawText(canvas, layout_x, layout_y, mScale, mRotateAngle);
        if (!isInEdit) {
            return;
        }
        // The frame is sized by mScale without scaling the canvas, so the stroke and the handles
        // keep the same size at any scale.
        float hw = halfWidth() * mScale;
        float hh = halfHeight() * mScale;
        canvas.save();
        canvas.translate(layout_x, layout_y);
        canvas.rotate(mRotateAngle);
        canvas.drawRect(-hw, -hh, hw, hh, mFramePaint);
        drawHandle(canvas, -hw, -hh, "×");
        drawHandle(canvas, hw, -hh, "↑");
        drawHandle(canvas, hw, hh, "↻");
        canvas.restore();
    }

    private void drawHandle(Canvas canvas, float cx, float cy, String glyph) {
        canvas.drawCircle(cx, cy, mHandleRadius, mHandlePaint);
        Paint.FontMetrics fm = mHandleTextPaint.getFontMetrics();
        // Shifts the baseline by half of ascent plus descent so the glyph's middle sits on the
        // circle's centre.
        canvas.drawText(glyph, cx, cy - (fm.ascent + fm.descent) / 2f, mHandleTextPaint);
    }

    /** Maps a point of this view into the unturned, unscaled frame of the text box. */
    private float[] toLocal(float x, float y) {
        // Only the turn is undone. The result stays in screen pixels, which is why the callers
        // compare it with half sizes multiplied by mScale.
        double rad = Math.toRadians(-mRotateAngle);
        float dx = x - layout_x;
        float dy = y - layout_y;
        float lx = (float) (dx * Math.cos(rad) - dy * Math.sin(rad));
        float ly = (float) (dx * Math.sin(rad) + dy * Math.cos(rad));
        return new float[]{lx, ly};
    }

    private boolean onHandle(float[] local, float hx, float hy) {
        float dx = local[0] - hx;
        float dy = local[1] - hy;
        float r = mHandleRadius * 1.5f;
        return dx * dx + dy * dy <= r * r;
    }

    private boolean inText(float[] local) {
        return Math.abs(local[0]) <= halfWidth() * mScale && Math.abs(local[1]) <= halfHeight() * mScale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float[] local = toLocal(x, y);
                float hw = halfWidth() * mScale;
                float hh = halfHeight() * mScale;
                // The text itself comes first, so a handle over a short text cannot hide it.
                boolean onCore = Math.abs(local[0]) <= hw - mPadding * mScale
                        && Math.abs(local[1]) <= hh - mPadding * mScale;
                if (onCore) {
                    mMode = MODE_MOVE;
                } else if (isInEdit && onHandle(local, -hw, -hh)) {
                    mMode = MODE_DELETE;
                } else if (isInEdit && onHandle(local, hw, -hh)) {
                    mMode = MODE_TOP;
                } else if (isInEdit && onHandle(local, hw, hh)) {
                    mMode = MODE_ROTATE;
                    // The angle and distance are measured from the text's centre at press time,
                    // and the later moves are compared against them.
                    mStartAngle = angle(x, y);
                    mStartDistance = distance(x, y);
                    mStartScale = mScale;
                    mStartRotate = mRotateAngle;
                } else if (inText(local)) {
                    mMode = MODE_MOVE;
                } else {
                    // Not this sticker: let the view underneath have the touch.
                    mMode = MODE_NONE;
                    return false;
                }
                // The down point is kept so ACTION_UP can tell whether the finger stayed still.
                mDownX = mLastX = x;
                mDownY = mLastY = y;
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (mMode == MODE_MOVE) {
                    layout_x += x - mLastX;
                    layout_y += y - mLastY;
                    invalidate();
                } else if (mMode == MODE_ROTATE) {
                    // A start distance of 0, from pressing exactly on the centre, would divide by
                    // zero, so the scale is left unchanged and only the angle follows. For
                    // example, a start of 100 px at scale 1 and a current distance of 150 px give
                    // a scale of 1.5.
                    if (mStartDistance > 0) {
                        mScale = Math.max(0.3f, mStartScale * distance(x, y) / mStartDistance);
                    }
                    // The change in atan2 is converted from radians to degrees. Crossing the left
                    // side can jump by 360 degrees, which draws the same.
                    mRotateAngle = mStartRotate + (float) Math.toDegrees(angle(x, y) - mStartAngle);
                    invalidate();
                }
                mLastX = x;
                mLastY = y;
                return true;
            case MotionEvent.ACTION_UP: {
                // A tap means the finger moved less than 8 dp on each axis from the down point. A
                // press on a handle that turns into a drag does nothing when the finger is lifted.
                boolean tap = Math.abs(x - mDownX) < dp(8) && Math.abs(y - mDownY) < dp(8);
                if (mMode == MODE_DELETE && tap) {
                    if (mOperationListener != null) {
                        mOperationListener.onDeleteClick();
                    }
                } else if (mMode == MODE_TOP && tap) {
                    if (mOperationListener != null) {
                        mOperationListener.onTop(this);
                    }
                } else if (mMode == MODE_MOVE && tap) {
                    // The up event's time is used as the tap time for double-tap detection.
                    onTap(event.getEventTime());
                }
                mMode = MODE_NONE;
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                mMode = MODE_NONE;
                return true;
            default:
                // Other actions, such as a second pointer, are consumed only while a gesture is
                // running.
                return mMode != MODE_NONE;
        }
    }

    private void onTap(long now) {
        // For example, taps at 1000 and 1200 make a double tap. The stored time is then reset to
        // -1, so a third tap at 1350 starts a new pair instead of making another double tap. The
        // time is kept even when there is no listener.
        boolean doubleTap = mLastTapTime >= 0 && now - mLastTapTime < DOUBLE_TAP_TIMEOUT;
        mLastTapTime = doubleTap ? -1 : now;
        if (mOperationListener == null) {
            return;
        }
        // A tap on a sticker that is not being edited asks for edit mode, and only the second tap
        // of a double calls onClick. Both calls can come from the same tap.
        if (!isInEdit) {
            mOperationListener.onEdit(this);
        }
        if (doubleTap) {
            mOperationListener.onClick(this);
        }
    }

    private float angle(float x, float y) {
        // Returns radians, measured from the positive x axis, with y growing downward.
        return (float) Math.atan2(y - layout_y, x - layout_x);
    }

    private float distance(float x, float y) {
        float dx = x - layout_x;
        float dy = y - layout_y;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    public interface OperationListener {
        void onDeleteClick();

        void onEdit(TextStickerView textStickerView);

        void onClick(TextStickerView textStickerView);

        void onTop(TextStickerView textStickerView);
    }
}
