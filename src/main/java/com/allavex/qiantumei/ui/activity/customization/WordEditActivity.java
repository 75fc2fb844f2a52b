/*
 * Loads an image, shows it scaled to the screen width, and lets the user lay out text stickers
 * over it, each horizontal or vertical, with a chosen font and color. Each new sticker is added to
 * both the content FrameLayout and the mViews list, and mCurrentEditTextView tracks the one being
 * styled. Tapping next runs SaveTextStickerTask, which draws every non-placeholder sticker onto
 * two canvases through the same matrix that scaled the displayed image, giving a preview path and
 * an upload path. The presenter then fetches an upload token, the composed file is uploaded, and
 * the remote URL plus the preview path are returned to the caller before the screen finishes.
 */
package com.allavex.qiantumei.ui.activity.customization;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.net.bean.QiniuTokenBean;
import com.allavex.qiantumei.net.bean.WordBean;
import com.allavex.qiantumei.present.WordEditPresent;
import com.allavex.qiantumei.ui.adapter.WordSettingAdapter;
import com.allavex.qiantumei.utils.fileUpLoad.FUFactory;
import com.allavex.qiantumei.utils.fileUpLoad.UpLoadCallback;
import com.allavex.qiantumei.widget.StickerTask;
import com.allavex.qiantumei.widget.bubble.BubbleInputDialog;
import com.allavex.qiantumei.widget.bubble.TextStickerView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WordEditActivity extends BaseActivity<WordEditPresent> {
    /**
     * The caller starts this screen with REQUEST_CODE; RESULT_CODE comes back only after a
     * successful upload, so the caller should check for it before reading the result extras.
     */
    public static final int REQUEST_CODE = 8873;            //请求码
    public static final int RESULT_CODE = 8879;             //返回码
    private static final String INTENT_KEY_PRODUCTIONID = "INTENT_KEY_PRODUCTIONID";        //作品id
    private static final String INTENT_KEY_CURRENTPHOTOID = "INTENT_KEY_CURRENTPHOTOID";    //图片id
    private static final String INTENT_KEY_IMAGEPATH = "INTENT_KEY_IMAGEPATH";              //图片路径
    /**
     * These result keys are public so the calling activity can read the uploaded URL and the local
     * preview path from the returned Intent.
     */
    public static final String TEXT_IMAGE_URL = "TEXT_IMAGE_URL";                           //文字图片
    public static final String PREVIEW_IMAGE_PATH = "PREVIEW_IMAGE_PATH";                   //预览图路径

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_word_setting)
    RecyclerView rvWordSetting;
    @BindView(R.id.iv_content)
    ImageView ivContent;
    @BindView(R.id.rl_content_root)
    FrameLayout rlContentRoot;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.sv_text)
    ScrollView svText;
    @BindView(R.id.tv_page_num)
    TextView tvPageNum;
    @BindView(R.id.rb_text_typeface)
    RadioButton rbTextTypeface;
    @BindView(R.id.rb_text_color)
    RadioButton rbTextColor;
    @BindView(R.id.rg_text)
    RadioGroup rgText;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Each list holds five entries; the RadioGroup swaps which one the shared adapter shows.
     */
    private List<WordBean> fonts;
    private List<WordBean> colors;
    private WordSettingAdapter adapter;

    /**
     * The order of this list is the order stickers are drawn in when composing, so later entries
     * end up on top in the saved image.
     */
    private ArrayList<TextStickerView> mViews;
    private BubbleInputDialog mBubbleInputDialog;
    /**
     * Null until the first sticker is added; font and color changes from the settings list apply
     * only to this sticker.
     */
    private TextStickerView mCurrentEditTextView;
    private FloatingActionsMenu mMultipleActions;
    private View mAddSticker;
    private View mAddBubble;

    /**
     * Ratio of screen width to the original bitmap width, set in readBitmap.
     */
    private float scale = 1;                            //整个view的scale变化
    /**
     * Built in readBitmap and passed to SaveTextStickerTask, so the composed output uses the same
     * scale as the on-screen image.
     */
    private Matrix matrix;                              //图层处理矩阵
    /**
     * Full-size bitmap from Glide; it stays null until loading finishes, and applyTextImage checks
     * it before composing.
     */
    private Bitmap bitmapDraw = null;                   //画布整块位图
    /**
     * Holds a color resource id, not a color value; it is resolved through getResources().getColor
     * each time it is applied.
     */
    private int color = R.color.color_one;              //文字颜色
    private String typeface = "pmzd";                   //字体
    private String targetUrl;                           //原始图片
    private String imagePath;                           //图片路径
    private String previewPath = "";                    //预览图路径
    private int productionId;                           //作品id
    private int currentPhotoId;                         //图片id
    /**
     * Non-null while a compose task is in flight; onPostResult clears it.
     */
    private SaveTextStickerTask mSaveTask;

    @Override
    public WordEditPresent newP() {
        return new WordEditPresent();
    }


    /**
     * 跳转
     */
    public static void toWordEditActivity(PhotoEditActivity photoEditActivity, int productionId, int currentPhotoId, String fileptah) {
        // The three extras are read back in initIntent; results return to PhotoEditActivity
        // through startActivityForResult.
        Intent intent = new Intent(photoEditActivity, WordEditActivity.class);
        intent.putExtra(INTENT_KEY_PRODUCTIONID, productionId);
        intent.putExtra(INTENT_KEY_CURRENTPHOTOID, currentPhotoId);
        intent.putExtra(INTENT_KEY_IMAGEPATH, fileptah);
        photoEditActivity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // initColorFonts must run before initAdapter, because the adapter is first filled with the
        // fonts list. initIntent runs last because it starts the asynchronous image load.
        initView();
        initColorFonts();
        initAdapter();
        initIntent();
    }

    private void initIntent() {
        // Missing ids default to 0; the image path has no default and is handed straight to Glide.
        productionId = getIntent().getIntExtra(INTENT_KEY_PRODUCTIONID, 0);
        currentPhotoId = getIntent().getIntExtra(INTENT_KEY_CURRENTPHOTOID, 0);
        targetUrl = getIntent().getStringExtra(INTENT_KEY_IMAGEPATH);
        getPic();
    }

    private void initView() {
        mMultipleActions = (FloatingActionsMenu) findViewById(R.id.multiple_actions);
        mMultipleActions.setBottomDrawable(R.mipmap.edit_add_font);
        mAddSticker = findViewById(R.id.action_add_sticker);
        mAddBubble = findViewById(R.id.action_add_bubble);
        // The sticker action creates a horizontal text sticker and the bubble action a vertical
        // one; both then collapse the floating menu.
        mAddSticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addBubbleForHorizontal();
                mMultipleActions.collapse();
            }
        });

        mAddBubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addBubbleForVertical();
                mMultipleActions.collapse();
            }
        });

        setTitleBar("文字编辑");
        mViews = new ArrayList<>();

        // The placeholder stays visible until Glide delivers the bitmap in getPic.
        ivContent.setImageResource(R.mipmap.ic_placeholder);

        mBubbleInputDialog = new BubbleInputDialog(this);
        mBubbleInputDialog.setCompleteCallBack(new BubbleInputDialog.CompleteCallBack() {
            @Override
            public void onComplete(View bubbleView, String content) {
                // Empty input puts the placeholder prompt back. The compose step skips stickers
                // whose text matches that prompt, so an emptied sticker is left out of the saved
                // image.
                if (content.equals("")) {
                    ((TextStickerView) bubbleView).setText(getString(R.string.double_click_input_text));
                } else {
                    ((TextStickerView) bubbleView).setText(content);
                }
            }
        });
    }

    //竖向添加文字
    private void addBubbleForVertical() {
        //创建一个文字贴纸
        final TextStickerView textSticker = new TextStickerView(this, true);
        // The listener captures this particular sticker, so its delete removes exactly this one.
        textSticker.setOperationListener(new TextStickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                // Removing it from mViews as well as the layout keeps it out of the composed
                // image.
                WordEditActivity.this.mViews.remove(textSticker);
                WordEditActivity.this.rlContentRoot.removeView(textSticker);
            }

            @Override
            public void onEdit(TextStickerView textSticker) {
                // mCurrentEditTextView is never null here, because setCurrentEdit assigned it when
                // this sticker was created.
                WordEditActivity.this.mCurrentEditTextView.setInEdit(false);
                WordEditActivity.this.mCurrentEditTextView = textSticker;
                WordEditActivity.this.mCurrentEditTextView.setInEdit(true);
            }

            @Override
            public void onClick(TextStickerView bubbleTextView) {
                mBubbleInputDialog.setTextStickerView(bubbleTextView);
                mBubbleInputDialog.show();
            }

            @Override
            public void onTop(TextStickerView textSticker) {
                // Moves the sticker to the end of mViews, the last draw position at compose time;
                // a sticker already last is left alone. Example: with three stickers, touching
                // index 0 reorders the list to 1, 2, 0.
                int position = mViews.indexOf(textSticker);
                if (position == mViews.size() - 1) {
                    return;
                }
                TextStickerView bringToFrontSticker = mViews.remove(position);
                mViews.add(mViews.size(), bringToFrontSticker);
            }
        });

        // A new sticker takes whatever color and font were last chosen in the settings list.
        textSticker.setTextColor(getResources().getColor(color));
        textSticker.setTextFont(typeface);
        // The sticker fills the whole content area and positions its own text inside that space.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rlContentRoot.addView(textSticker, params);
        mViews.add(textSticker);
        // Adding a sticker makes it the edit target and clears the edit state of the previous one.
        setCurrentEdit(textSticker);

        //解决ScrollView与TextView之间的冲突
        textSticker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a finger is down on a sticker, the enclosing ScrollView is asked not to
                // intercept, so drags move the sticker instead of scrolling; on ACTION_UP
                // scrolling is allowed again.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // 允许ScrollView截断点击事件，ScrollView可滑动
                    svText.requestDisallowInterceptTouchEvent(false);
                } else {
                    // 不允许ScrollView截断点击事件，点击事件由子View处理
                    svText.requestDisallowInterceptTouchEvent(true);
                }
                // Returning false lets the sticker's own touch handling still receive the event.
                return false;// 不消费事件，继续传递
            }
        });
    }

    //横向添加文字
    private void addBubbleForHorizontal() {
        //创建一个文字贴纸
        final TextStickerView textSticker = new TextStickerView(this);
        // Same wiring as addBubbleForVertical; the only difference is the TextStickerView
        // constructor used, which sets the text direction.
        textSticker.setOperationListener(new TextStickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                WordEditActivity.this.mViews.remove(textSticker);
                WordEditActivity.this.rlContentRoot.removeView(textSticker);
            }

            @Override
            public void onEdit(TextStickerView textSticker) {
                WordEditActivity.this.mCurrentEditTextView.setInEdit(false);
                WordEditActivity.this.mCurrentEditTextView = textSticker;
                WordEditActivity.this.mCurrentEditTextView.setInEdit(true);
            }

            @Override
            public void onClick(TextStickerView bubbleTextView) {
                mBubbleInputDialog.setTextStickerView(bubbleTextView);
                mBubbleInputDialog.show();
            }

            @Override
            public void onTop(TextStickerView textSticker) {
                int position = mViews.indexOf(textSticker);
                if (position == mViews.size() - 1) {
                    return;
                }
                TextStickerView bringToFrontSticker = mViews.remove(position);
                mViews.add(mViews.size(), bringToFrontSticker);
            }
        });

        textSticker.setTextColor(getResources().getColor(color));
        textSticker.setTextFont(typeface);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rlContentRoot.addView(textSticker, params);
        mViews.add(textSticker);
        setCurrentEdit(textSticker);

        //解决ScrollView与TextView之间的冲突
        textSticker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // 允许ScrollView截断点击事件，ScrollView可滑动
                    svText.requestDisallowInterceptTouchEvent(false);
                } else {
                    // 不允许ScrollView截断点击事件，点击事件由子View处理
                    svText.requestDisallowInterceptTouchEvent(true);
                }
                return false;// 不消费事件，继续传递
            }
        });
    }


    private int getMaxWidth() {
        // Uses the full display width in pixels as the target width of the shown image.
        WindowManager windowManager = getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }


    //读取图片
    public void getPic() {
        // Glide decodes targetUrl, which may be a local path or a URL, into a Bitmap. Any
        // exception from readBitmap is only printed, which leaves the placeholder showing.
        Glide.with(context).load(targetUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                try {
                    bitmapDraw = resource;
                    readBitmap();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 按屏幕宽度缩放并显示图片
     */
    private void readBitmap() {
        // Example: a 1080-pixel-wide screen and a 2160-pixel-wide image give a scale of 0.5, so a
        // 2160x1440 image is shown as 1080x720.
        int rootViewWidth = getMaxWidth();
        //不平移，只在xy方向缩放
        matrix = new Matrix();
        scale = (float) rootViewWidth / bitmapDraw.getWidth();
        matrix.postScale(scale, scale);//设置缩放比例
        // createBitmap with the scale matrix and filtering makes a resized copy for display.
        // bitmapDraw itself keeps the original size for composing.
        final Bitmap bitmap = Bitmap.createBitmap(bitmapDraw, 0, 0, bitmapDraw.getWidth(),
                bitmapDraw.getHeight(), matrix, true);
        ivContent.setImageBitmap(bitmap);
        ivContent.requestLayout();
    }

    //初始化设置类
    private void initAdapter() {
        // One adapter serves both the font and the color lists; the RadioGroup listener replaces
        // its data.
        adapter = new WordSettingAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvWordSetting.setLayoutManager(layoutManager);
        rvWordSetting.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Position 4 is the fifth and last item of each list, so it gets no right gap;
                // every other item gets 20px to its right and all get 20px on top.
                if (parent.getChildLayoutPosition(view) == 4) {
                    outRect.right = 0;
                } else {
                    outRect.right = 20;
                }
                outRect.top = 20;
            }
        });

        adapter.setRecItemClick(new RecyclerItemCallback<WordBean, WordSettingAdapter.WordSettingViewHolder>() {
            @Override
            public void onItemClick(int position, WordBean model, int tag, WordSettingAdapter.WordSettingViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // The clicked item's drawable id identifies the choice, so font and color entries
                // can share one handler no matter which list is showing.
                switch (model.getRes()) {
                    case R.mipmap.home_diy_color_one:
                        // The choice is stored for future stickers and, if one is being edited,
                        // applied to it right away and redrawn.
                        color = R.color.color_one;
                        if (mCurrentEditTextView != null) {
                            mCurrentEditTextView.setTextColor(getResources().getColor(color));
                            mCurrentEditTextView.invalidate();
                        }
                        break;
                    case R.mipmap.home_diy_color_two:
                        color = R.color.color_two;
                        if (mCurrentEditTextView != null) {
                            mCurrentEditTextView.setTextColor(getResources().getColor(color));
                            mCurrentEditTextView.invalidate();
                        }
                        break;
                    case R.mipmap.home_diy_color_three:
                        color = R.color.color_three;
                        if (mCurrentEditTextView != null) {
                            mCurrentEditTextView.setTextColor(getResources().getColor(color));
                            mCurrentEditTextView.invalidate();
                        }
                        break;
                    case R.mipmap.home_diy_color_four:
                        color = R.color.color_four;
                        if (mCurrentEditTextView != null) {
                            mCurrentEditTextView.setTextColor(getResources().getColor(color));
                            mCurrentEditTextView.invalidate();
                        }
                        break;
                    case R.mipmap.home_diy_color_five:
                        color = R.color.color_five;
                        if (mCurrentEditTextView != null) {
                            mCurrentEditTextView.setTextColor(getResources().getColor(color));
                            mCurrentEditTextView.invalidate();
                        }
                        break;

                    case R.mipmap.home_diy_font_one:
                        // These font keys are passed to TextStickerView.setTextFont; the default
                        // field value matches the first font entry.
                        typeface = "pmzd";
                        if (mCurrentEditTextView != null) {
                            mCurrentEditTextView.setTextFont(typeface);
                            mCurrentEditTextView.invalidate();
                        }
                        break;
                    case R.mipmap.home_diy_font_two:
                        typeface = "zkkl";
                        if (mCurrentEditTextView != null) {
                            mCurrentEditTextView.setTextFont(typeface);
                            mCurrentEditTextView.invalidate();
                        }
                        break;
                    case R.mipmap.home_diy_font_three:
                        typeface = "zkkh";
                        if (mCurrentEditTextView != null) {
                            mCurrentEditTextView.setTextFont(typeface);
                            mCurrentEditTextView.invalidate();
                        }
                        break;
                    case R.mipmap.home_diy_font_four:
                        typeface = "gdh";
                        if (mCurrentEditTextView != null) {
                            mCurrentEditTextView.setTextFont(typeface);
                            mCurrentEditTextView.invalidate();
                        }
                        break;
                    case R.mipmap.home_diy_font_five:
                        typeface = "xdxwz";
                        if (mCurrentEditTextView != null) {
                            mCurrentEditTextView.setTextFont(typeface);
                            mCurrentEditTextView.invalidate();
                        }
                        break;
                }
                // The selection highlight moves to the clicked position whether or not any sticker
                // exists.
                adapter.setSelectAtPosition(position);
            }
        });


        // Font settings are shown first, matching the typeface radio button checked in
        // initColorFonts.
        adapter.setData(fonts);
        rvWordSetting.setAdapter(adapter);
    }

    //初始化文字字体颜色设置
    private void initColorFonts() {
        // Each WordBean pairs a settings-list drawable with a second drawable; only the first
        // entry of each list is built with true.
        fonts = new ArrayList<>();
        colors = new ArrayList<>();
        fonts.add(new WordBean(R.mipmap.home_diy_font_one, R.mipmap.home_pre_font_one, true));
        fonts.add(new WordBean(R.mipmap.home_diy_font_two, R.mipmap.home_pre_font_two, false));
        fonts.add(new WordBean(R.mipmap.home_diy_font_three, R.mipmap.home_pre_font_three, false));
        fonts.add(new WordBean(R.mipmap.home_diy_font_four, R.mipmap.home_pre_font_four, false));
        fonts.add(new WordBean(R.mipmap.home_diy_font_five, R.mipmap.home_pre_font_five, false));

        colors.add(new WordBean(R.mipmap.home_diy_color_one, R.mipmap.home_pre_color_one, true));
        colors.add(new WordBean(R.mipmap.home_diy_color_two, R.mipmap.home_pre_color_two, false));
        colors.add(new WordBean(R.mipmap.home_diy_color_three, R.mipmap.home_pre_color_three, false));
        colors.add(new WordBean(R.mipmap.home_diy_color_four, R.mipmap.home_pre_color_four, false));
        colors.add(new WordBean(R.mipmap.home_diy_color_five, R.mipmap.home_pre_color_five, false));

        // The radio button is checked before the listener is attached, so this initial check does
        // not trigger a data swap.
        rgText.check(R.id.rb_text_typeface);
        rgText.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Switching tabs replaces the adapter data and fully rebinds the list.
                switch (checkedId) {
                    case R.id.rb_text_typeface:
                        adapter.setData(fonts);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.rb_text_color:
                        adapter.setData(colors);
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_word_edit;
    }


    @OnClick(R.id.tv_next)
    public void onViewClicked(View view) {
        // The switch has a single case because tv_next is the only view bound to this handler.
        switch (view.getId()) {
            case R.id.tv_next:
                applyTextImage();
                break;
        }
    }

    /**
     * Draws the text stickers onto the canvases that StickerTask supplies. onPostResult receives
     * the output paths and hands off to the upload flow.
     */
    private final class SaveTextStickerTask extends StickerTask {

        public SaveTextStickerTask(Activity context, Matrix matrix) {
            super(context, matrix);
        }

        @Override
        public void handleImage(Canvas canvas, Canvas canvas2, Matrix m) {
            // Only the translation and the x/y scale are read from the matrix; any rotation or
            // skew terms in it are not applied here.
            float[] f = new float[9];
            m.getValues(f);
            // The translation is cut to whole pixels. With the matrix from readBitmap it is 0, so
            // only the scale has an effect.
            int dx = (int) f[Matrix.MTRANS_X];
            int dy = (int) f[Matrix.MTRANS_Y];
            float scale_x = f[Matrix.MSCALE_X];
            float scale_y = f[Matrix.MSCALE_Y];

            // Both canvases get the same transform so the two outputs match; save and restore
            // bracket the loop so the transform does not stay on the canvases.
            canvas.save();
            canvas.translate(dx, dy);
            canvas.scale(scale_x, scale_y);

            canvas2.save();
            canvas2.translate(dx, dy);
            canvas2.scale(scale_x, scale_y);

            for (int i = 0; i < mViews.size(); i++) {
                // Newlines are removed before comparing, so a placeholder that wraps across lines
                // is still recognised and skipped.
                String text = mViews.get(i).getmText().replace("\n", "");
                if (!text.equals(getString(R.string.double_click_input_text))) {
                    mViews.get(i).drawText(canvas, mViews.get(i).layout_x, mViews.get(i).layout_y, mViews.get(i).mScale, mViews.get(i).mRotateAngle);
                    mViews.get(i).drawText(canvas2, mViews.get(i).layout_x, mViews.get(i).layout_y, mViews.get(i).mScale, mViews.get(i).mRotateAngle);
                }
            }
            canvas.restore();
            canvas2.restore();
        }

        @Override
        public void onPostResult(String[] result) {
            // Clearing the task here lets compressBitmap start a new one on the next tap.
            mSaveTask = null;
            previewPath = result[0];
            //执行上传操作
            imagePath = result[1];
            // result[0] is kept as the local preview and result[1] is the file to upload;
            // getQiniuTokenSuccess later uploads imagePath.
            getP().getQiNiuToken();
        }
    }

    private void saveBitmap(final Bitmap bitmap) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(getCacheDir().getAbsolutePath() + "/qtm" + System.currentTimeMillis() + "_pic.jpg");
                FileOutputStream fileOut = null;
                try {
                    fileOut = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOut);
                    imagePath = file.getAbsolutePath();
                    getP().getQiNiuToken();
                } catch (FileNotFoundException e) {
                    showTs(getString(R.string.toast_save_file_error));
                    e.printStackTrace();
                } finally {
                    try {
                        if (fileOut != null) {
                            fileOut.close();
                        }
                        bitmap.recycle();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * 应用文字贴纸，合成图片
     */
    public void applyTextImage() {
        // bitmapDraw is null until Glide finishes, so tapping next during loading only shows a
        // wait message.
        if (bitmapDraw != null) {
            showDialog(getString(R.string.text_pic_compose));
            compressBitmap(bitmapDraw);
        } else {
            showTs("图片加载中请耐心等候");
        }
    }

    private void compressBitmap(Bitmap bitmap){
        // mSaveTask is cleared once a task delivers its result. A call while it is set reports
        // failure and clears it, so the next call starts a fresh task.
        if (mSaveTask == null) {
            // The task receives the original full-size bitmap and the display matrix set in
            // readBitmap.
            mSaveTask = new SaveTextStickerTask(this, matrix);
            mSaveTask.execute(bitmap);
        } else {
            dissDialog();
            showTs("合成失败，请重试");
            mSaveTask = null;
        }
    }


    /**
     * Keeps at most one sticker in edit state: the old one is cleared before the new one is
     * marked.
     */
    private void setCurrentEdit(TextStickerView textSticker) {
        if (mCurrentEditTextView != null) {
            mCurrentEditTextView.setInEdit(false);
        }
        mCurrentEditTextView = textSticker;
        mCurrentEditTextView.setInEdit(true);
    }


    public void getQiniuTokenSuccess(final QiniuTokenBean qiniuTokenBean) {
        // The upload key is built from the current time in milliseconds, so uploads made in
        // different milliseconds get different keys.
        final String key = "qtm_" + System.currentTimeMillis() + ".png";
        FUFactory.getUpload().loadFile(imagePath, key, qiniuTokenBean.getToken(), new UpLoadCallback() {
            @Override
            public void loadSuccess(String token) {
                dissDialog();
                //文字图片路径
                String newUrls = qiniuTokenBean.getLinkAddress() + token;
                XLog.e("文字图片：" + newUrls);
                Intent intent = new Intent();
                intent.putExtra(TEXT_IMAGE_URL, newUrls);
                intent.putExtra(PREVIEW_IMAGE_PATH, previewPath);
                // The result holds both the remote text-image URL and the local preview path;
                // finishing returns control to the caller.
                setResult(RESULT_CODE, intent);
                finish();
            }

            @Override
            public void loadFail(String info) {
                // On failure the dialog closes and the screen stays open, so the user can tap next
                // again to compose and upload anew.
                showTs(getString(R.string.text_upload_pic_failed));
                dissDialog();
            }

            @Override
            public void loadProgress(int progress) {

            }
        });
    }

}
