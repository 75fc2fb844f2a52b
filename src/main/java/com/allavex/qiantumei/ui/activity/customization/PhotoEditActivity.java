/*
 * Lets the user fill the photo areas of each page of a production, preview the pages and save them
 * all. The pages arrive through setListDatas and are shown in a ViewPager, and the pager's
 * position decides which page, photo list and area list the other handlers work on. Adding a photo
 * opens a gallery for the missing areas, and tapping a photo crops it to its area's aspect ratio
 * and uploads it. Either path then recomposites the page: it loads the page's unfilled template,
 * draws every photo into its area under the template on a worker thread, uploads the result and
 * stores the returned key as the page's edit picture. Saving is refused while any page has fewer
 * photos than areas.
 */
package com.allavex.qiantumei.ui.activity.customization;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.allavex.qiantumei.Conf;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.callback.OnRecyclerItemClickListener;
import com.allavex.qiantumei.net.bean.BitmapBean;
import com.allavex.qiantumei.net.bean.ImageBean;
import com.allavex.qiantumei.net.bean.ProductionBean;
import com.allavex.qiantumei.present.PhotoPresent;
import com.allavex.qiantumei.ui.adapter.SelectPicAdapter;
import com.allavex.qiantumei.ui.adapter.SelectPicBeanAdapter;
import com.allavex.qiantumei.utils.BitmapUtil;
import com.allavex.qiantumei.utils.FileUtils;
import com.allavex.qiantumei.utils.Helper;
import com.allavex.qiantumei.utils.fileUpLoad.UpLoadCallback;
import com.allavex.qiantumei.widget.DividerGridItemDecoration;
import com.allavex.qiantumei.widget.SwipeRecyclerView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;

import io.reactivex.functions.Consumer;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhotoEditActivity extends BaseActivity<PhotoPresent> {
    @BindView(R.id.bvp_photo) ViewPager bvpPhoto;
    @BindView(R.id.tv_page_num) TextView tvPageNum;
    @BindView(R.id.tv_my_gallery) TextView tvMyGallery;
    @BindView(R.id.tv_save_review) TextView tvSaveReview;
    @BindView(R.id.rlv_public_broke_pics) SwipeRecyclerView rlvPublicBrokePics;
    @BindView(R.id.tv_tip) TextView tvTip;
    @BindView(R.id.iv_back) ImageView ivBack;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.rl_title) RelativeLayout rlTitle;
    @BindView(R.id.tv_back) TextView tvBack;
    @BindView(R.id.iv_select) ImageView ivSelect;
    @BindView(R.id.tv_select) TextView tvSelect;
    @BindView(R.id.rl_right) RelativeLayout rlRight;
    /**
     * Photos of the page now shown. The list index is significant: drawBitmap puts entry i into
     * area i, so dragging items to reorder them changes which area each photo fills.
     */
    private List<ImageBean> currentPhotoEditList = new ArrayList<>();
    private SelectPicBeanAdapter selectPicAdapter;
    private ItemTouchHelper mItemTouchHelper;//用于拖拽
    /**
     * Areas of the current page, read by index for crop aspect ratios, minimum sizes and the
     * composite layout.
     */
    private List<ProductionBean.AreasBean> areasBeens;
    private PagerAdapter adapter;
    private List<ProductionBean> datas = new ArrayList<>();
    private ProductionBean currentPhotoBean;
    private static String INTENT_KEY_ORDEID = "INTENT_KEY_ORDEID";
    /**
     * Minimum pixel size a cropped photo must reach for its area, taken from the tapped area
     * before cropping and checked in handleCropResult.
     */
    private int limitWidth;
    private int limitHeight;
    /**
     * Index of the photo being cropped or dragged. handleCropResult uses it to choose which list
     * entry the cropped photo replaces.
     */
    private int mPosition;
    private final static String SAMPLE_CROPPED_IMAGE_NAME = "CropImage";
    /**
     * Down-sampling factor of the last compressed template, used by drawBitmap to scale area
     * coordinates into the compressed bitmap.
     */
    private int InSampleSize = 0;
    private int productionId;
    /**
     * Counts finished image loads in addPhoto so the gallery opens only once, after every existing
     * photo has been re-saved.
     */
    private int count = 0;

    /**
     * activity跳转
     *
     * @param activity
     */
    public static void toPotoEditActivity(Activity activity, int productionId) {
        // The production id travels as an int extra. initIntent reads it back with a default of 0.
        Intent intent = new Intent(activity, PhotoEditActivity.class);
        intent.putExtra(INTENT_KEY_ORDEID, productionId);
        activity.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Views and adapters must exist before the id is read and data is requested, because
        // setListDatas writes into the pager adapter and the photo adapter.
        initView();
        initIntent();
        getP().reqData(productionId);
    }

    private void initIntent() {
        productionId = getIntent().getIntExtra(INTENT_KEY_ORDEID, 0);
    }

    private void initView() {
        // ViewPager treats a limit below 1 as 1, so neighbouring pages are still built.
        bvpPhoto.setOffscreenPageLimit(0);
        adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return datas.size();
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            //将当前view添加到viewpager后会调用多次，不要进行一些只希望运行一次的操作。
            @Override
            public View instantiateItem(ViewGroup container, int position) {
                String imagePath;
                // The preview picture (with text) wins over the edited composite, which wins over
                // the result picture, so a page shows its most advanced state.
                if (!TextUtils.isEmpty(datas.get(position).getPreviewPic())) {
                    imagePath = datas.get(position).getPreviewPic();
                } else if (!TextUtils.isEmpty(datas.get(position).getEditPic())) {
                    imagePath = datas.get(position).getEditPic();
                } else {
                    imagePath = datas.get(position).getResultPic();
                }
                View view = Helper.getImageView(context, imagePath);
                container.addView(view);
                return view;
            }

            @Override
            public int getItemPosition(Object object) {
                // Returning POSITION_NONE makes every notifyDataSetChanged rebuild all page views,
                // which is how new preview or edit pictures become visible.
                return POSITION_NONE;
            }

        };


        bvpPhoto.setAdapter(adapter);

        //保存按钮
        tvSelect.setVisibility(View.VISIBLE);
        tvSelect.setText("保存");
        tvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving needs every page to have one photo per area, as checked by isLack.
                if (isLack()) {
                    showTs("缺少图片素材，请完善");
                } else {
                    saveAllstatue();
                }
            }
        });

        bvpPhoto.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Updates on each scroll callback, not only on page selection, so the current
                // page, its photo list, its areas and the "n/total" label follow whichever
                // position the pager reports while it moves.
                currentPhotoBean = datas.get(position);
                currentPhotoEditList = currentPhotoBean.getPhotoEditList();
                selectPicAdapter.updateUi(currentPhotoEditList);
                areasBeens = currentPhotoBean.getAreas();
                if (tvPageNum != null && datas != null) {
                    tvPageNum.setText((position + 1) + "/" + datas.size());
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        selectPicAdapter = new SelectPicBeanAdapter(this);
        rlvPublicBrokePics.setLayoutManager(new GridLayoutManager(this, 3));
        rlvPublicBrokePics.addItemDecoration(new DividerGridItemDecoration(this));
        rlvPublicBrokePics.setAdapter(selectPicAdapter);
        selectPicAdapter.setRecItemClick(new RecyclerItemCallback<ImageBean, SelectPicBeanAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, ImageBean model, int tag, SelectPicBeanAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Delete tag: the model is removed from the current page's list. When the list
                // becomes empty, the tip is hidden and the page falls back to its unfilled
                // template.
                if (tag == SelectPicAdapter.DELETE_TAG) {
                    currentPhotoEditList.remove(model);
                    if (currentPhotoEditList.size() == 0) {
                        tvTip.setVisibility(View.GONE);
                    }
                    selectPicAdapter.updateUi(currentPhotoEditList);
                    if (currentPhotoEditList.size() == 0) {
                        // With no photos left, the edit picture reverts to the empty template and
                        // the pager rebuilds to show it.
                        currentPhotoBean.setEditPic(currentPhotoBean.getUnfilledPic());
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    // Any other tap starts a crop. The tapped index becomes both mPosition and the
                    // model's tag, which handleCropResult matches to find the entry to replace.
                    mPosition = position;
                    model.setTag(position);
                    final String path = model.getUrl();
                    for (final ImageBean bean : currentPhotoEditList) {
                        final String imageUrl = bean.getFilePath();
                        // Reassigned on every pass with the same tapped index, so the limits
                        // always describe the tapped area.
                        limitWidth = areasBeens.get(position).getWidth();
                        limitHeight = areasBeens.get(position).getHeight();
                        Glide.with(context).load(imageUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                // Each photo of the page is loaded and written to a new cache PNG,
                                // and its file path is moved to that copy. drawBitmap later
                                // decodes these paths.
                                String filePath = getCacheDir().getAbsoluteFile() + "/" + System.currentTimeMillis() + ".PNG";
                                FileUtils.saveBitmapFile(resource, filePath);
                                bean.setFilePath(filePath);
                                // Compares by reference with ==, so the cropper opens for the bean
                                // whose url object is the tapped model's url.
                                if (path == bean.getUrl()) {
                                    startCropActivity(filePath);
                                }
                            }
                        });
                    }
                }
            }

        });
        rlvPublicBrokePics.addOnItemTouchListener(new OnRecyclerItemClickListener(rlvPublicBrokePics) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {

            }

            // Long press starts a drag by hand, because isLongPressDragEnabled returns false.
            // mItemTouchHelper is assigned just below, so it already exists by the time a long
            // press can occur. The phone vibrates for 70 ms.
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                //开始拖拽
                mItemTouchHelper.startDrag(vh);
                mPosition = vh.getAdapterPosition();
                Vibrator vib = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
                vib.vibrate(70);
            }
        });
        // Drives reordering of the photo grid. Swiping is off because getMovementFlags passes 0
        // for swipe directions.
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            //判断拖动与滑动的方向
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                //网格布局允许上下左右拖动，否则只允许左右拖动
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    // The grid uses a GridLayoutManager, so all four drag directions apply here.
                    return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                            | ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
                } else {
                    return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Adapter positions before the move decide the range of adjacent swaps below.
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                //数据交换
                if (fromPosition < toPosition) {
                    // Moves one item by adjacent swaps. For example, moving from 0 to 2 on [A,B,C]
                    // does swap(0,1) then swap(1,2), giving [B,C,A].
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(currentPhotoEditList, i, i + 1);
                        int tag = currentPhotoEditList.get(i).getTag();
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(currentPhotoEditList, i, i - 1);
                    }
                }
                // Only the move is animated. The list itself was already reordered above, so
                // adapter data and views stay in step.
                selectPicAdapter.notifyItemMoved(fromPosition, toPosition);
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            //是否支持长按拖动
            @Override
            public boolean isLongPressDragEnabled() {
                // Disabled so a drag starts only through the long-click listener above, which also
                // records mPosition and vibrates.
                return false;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                //当长按的时候，这个viewHoler这个不为空
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    //改变选中item的背景色
                    viewHolder.itemView.setBackgroundColor(0xffcccccc);
                }

                // While a drag or swipe is active, the held item is greyed. clearView resets the
                // background to 0 (transparent) when it is released.
                super.onSelectedChanged(viewHolder, actionState);
            }

            //当手指抬起的时候调用该方法
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Runs when the finger lifts and undoes the grey background set in
                // onSelectedChanged.
                super.clearView(recyclerView, viewHolder);
                //恢复背景色
                viewHolder.itemView.setBackgroundColor(0);
            }

        });
        mItemTouchHelper.attachToRecyclerView(rlvPublicBrokePics);
    }

    /**
     * 判断图片是否缺失
     *
     * @return
     */
    private boolean isLack() {
        // True as soon as any page's photo count differs from its area count. With no pages it
        // returns false.
        boolean isLack = false;
        for (ProductionBean bean : datas) {
            if (bean.getAreas().size() != bean.getPhotoEditList().size()) {
                isLack = true;
                break;
            }
        }
        return isLack;
    }

    /**
     * 裁剪开始
     *
     * @param path
     */
    private void startCropActivity(@NonNull String path) {
        // The source is the cache copy saved in the click handler. The output gets a time-stamped
        // cache name so each crop writes its own file.
        Uri uri = Uri.fromFile(new File(path));
        Uri destination = Uri.fromFile(new File(getCacheDir(), SAMPLE_CROPPED_IMAGE_NAME + System.currentTimeMillis() + ".PNG"));
        UCrop uCrop = UCrop.of(uri, destination);

        uCrop = advancedConfig(uCrop);
        // The result returns to onActivityResult under UCrop.REQUEST_CROP.
        uCrop.start(PhotoEditActivity.this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case UCrop.REQUEST_CROP:
                // A cancelled crop leaves the list unchanged.
                if (resultCode == RESULT_OK) {
                    handleCropResult(data);
                }
                break;
            case Conf.DIY_DALLERY_REQUEST_CODE:
                if (resultCode == Conf.DIY_DALLERY_RESULT_CODE) {
                    // The gallery returns parallel lists: paths[i] is the local file and urls[i]
                    // its remote address.
                    Bundle bundle = data.getExtras();
                    final ArrayList<String> paths = bundle.getStringArrayList("paths");
                    final ArrayList<String> urls = bundle.getStringArrayList("urls");
                    // Nothing to add when either list is missing or no path was returned.
                    if (paths == null || paths.size() == 0 || urls == null) {
                        return;
                    }
                    showDialog(getString(R.string.text_upload_deal));
                    // Each new photo is decoded only to read its size. Its tag is its index in the
                    // list, so it fills the next free area. A null path aborts the whole batch
                    // with a download-failure toast.
                    for (int i = 0; i < paths.size(); i++) {
                        if (paths.get(i) == null) {
                            showTs("照片下载失败");
                            dissDialog();
                            return;
                        }
                        Bitmap bitmap = BitmapFactory.decodeFile(paths.get(i));
                        ImageBean bean = new ImageBean(currentPhotoEditList.size(), paths.get(i), true);
                        bean.setUrl(urls.get(i));
                        bean.setHeight(bitmap.getHeight());
                        bean.setWidth(bitmap.getWidth());
                        currentPhotoEditList.add(bean);
                        if (currentPhotoEditList.size() != 0) {
                            tvTip.setVisibility(View.VISIBLE);
                        }
                    }
                    selectPicAdapter.updateUi(currentPhotoEditList);

                    // Once the photos are added, the page's unfilled template is loaded so the
                    // composite can be rebuilt with them.
                    Glide.with(context).load(currentPhotoBean.getUnfilledPic()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // File writing, decoding and compositing run off the main thread.
                            // Exceptions are printed and the dialog opened above stays up.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        savaFileToSD("qtm" + System.currentTimeMillis() + ".png", resource);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }
                    });
                }
                break;
            // When the returned intent carries a text image url and a preview path, they are
            // attached to the current page, the page is marked edited and the pager rebuilds to
            // show the preview.
            case 8873:
                if (resultCode == 8879) {
                    String text_url = data.getStringExtra("TEXT_IMAGE_URL");
                    String preview_path = data.getStringExtra("PREVIEW_IMAGE_PATH");
                    currentPhotoBean.addTextPic(text_url);
                    currentPhotoBean.setPreviewPic(preview_path);
                    currentPhotoBean.setEdit(true);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * Writes the template as a full-quality PNG into a "qtm" folder on external storage. It then
     * reloads the file, compressed against the screen width, and keeps the sampling factor so
     * drawBitmap can scale area coordinates. When storage is not mounted, it only shows a toast.
     */
    public void savaFileToSD(String filename, Bitmap mFinalBitmap) throws Exception {
        // 如果手机已插入sd卡
        String SD_PATH = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            SD_PATH = Environment.getExternalStorageDirectory().getCanonicalPath() + "/qtm";
            File dir = new File(SD_PATH);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            String filePath = SD_PATH + "/" + filename;
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(filePath));
            mFinalBitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
            bos.close();

            // The compressed bitmap, not the full template, sets the composite size, and
            // InSampleSize links the two scales.
            BitmapBean bitmapBean = BitmapUtil.compressImageFromFile(filePath, getWindowManager().getDefaultDisplay().getWidth());
            InSampleSize = bitmapBean.getInSampleSize();
            drawBitmap(bitmapBean.getBitmap());
        }
        // SD卡不可用
        else {
            Toast.makeText(context, "SD卡不存在或者不可读写", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Replaces the cropped photo's entry, uploads the crop and rebuilds the composite. The photo's
     * flag records whether the crop reached the tapped area's minimum width and height.
     */
    private void handleCropResult(@NonNull Intent result) {
        final Uri resultUri = UCrop.getOutput(result);
        if (resultUri != null) {
            showDialog(getString(R.string.text_upload_deal));
            final String cropPath = Helper.getRealFilePath(this, resultUri);
            // inJustDecodeBounds is false, so the whole file is decoded, and outWidth/outHeight
            // are filled in for the size check.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            BitmapFactory.decodeFile(cropPath, options);
            for (int i = 0; i < currentPhotoEditList.size(); i++) {
                // Only the entry whose tag equals the tapped index triggers the replacement and
                // recomposite.
                if (currentPhotoEditList.get(i).getTag() == mPosition) {
                    //判断图片
                    if (options.outWidth >= limitWidth && options.outHeight >= limitHeight) {
                        // The crop meets both minimums (for example 800x600 against a 600x400
                        // area), so the bean is flagged true.
                        final ImageBean imageBean = new ImageBean(mPosition, cropPath, true);
                        // Replaces the entry at mPosition, not at the loop index. Once the upload
                        // succeeds, the returned key becomes the bean's url.
                        currentPhotoEditList.set(mPosition, imageBean);
                        //上传图片
                        getP().upDataFile(cropPath, new UpLoadCallback() {
                            @Override
                            public void loadSuccess(String key) {
                                imageBean.setUrl(key);
                            }

                            @Override
                            public void loadFail(String info) {

                            }

                            @Override
                            public void loadProgress(int percent) {

                            }
                        });
                    } else {
                        // The crop is smaller than the area in at least one dimension, so the bean
                        // is flagged false and uploaded the same way.
                        final ImageBean imageBean = new ImageBean(mPosition, cropPath, false);
                        currentPhotoEditList.set(mPosition, imageBean);
                        //上传图片
                        getP().upDataFile(cropPath, new UpLoadCallback() {
                            @Override
                            public void loadSuccess(String key) {
                                imageBean.setUrl(key);
                            }

                            @Override
                            public void loadFail(String info) {

                            }

                            @Override
                            public void loadProgress(int percent) {

                            }
                        });
                    }

                    // The template is reloaded so the page composite includes the new crop.
                    Glide.with(context).load(currentPhotoBean.getUnfilledPic()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(final Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        savaFileToSD("qtm" + System.currentTimeMillis() + ".png", resource);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }).start();
                        }
                    });
                }
            }
            // Refreshes the grid whether or not a tagged entry was found.
            selectPicAdapter.updateUi(currentPhotoEditList);
        } else {
            Toast.makeText(PhotoEditActivity.this, R.string.toast_cannot_retrieve_cropped_image, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the page composite at the compressed template's size. Each photo i is stretched from
     * its full bounds into area i, divided by InSampleSize, and the template is drawn last, over
     * them. The file is saved to cache and uploaded, and on success its key becomes the page's
     * edit picture.
     */
    private void drawBitmap(Bitmap compressBitmap) {
        // ARGB_4444 keeps an alpha channel while using half the memory of ARGB_8888.
        Bitmap traBitmap = Bitmap.createBitmap(compressBitmap.getWidth(), compressBitmap.getHeight(), Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(traBitmap);
        for (int i = 0; i < currentPhotoEditList.size(); i++) {
            Bitmap bitmapIn = BitmapFactory.decodeFile(currentPhotoEditList.get(i).getFilePath());
            int width = bitmapIn.getWidth();
            int height = bitmapIn.getHeight();
            Rect srcRect = new Rect(0, 0, width, height);// 这里是表示 你要裁剪的图片大小区域
            // Area coordinates are in full template pixels. For example, x=200, width=400 and
            // InSampleSize=2 give left 100 and right 300.
            int left = areasBeens.get(i).getX() / InSampleSize;
            int top = areasBeens.get(i).getY() / InSampleSize;
            int areasBeensWidth = areasBeens.get(i).getWidth();
            int areasBeensHeight = areasBeens.get(i).getHeight();
            int right = (areasBeens.get(i).getX() + areasBeensWidth) / InSampleSize;
            int bottom = (areasBeens.get(i).getY() + areasBeensHeight) / InSampleSize;
            Rect desRect = new Rect(left, top, right, bottom);
            canvas.drawBitmap(bitmapIn, srcRect, desRect, new Paint());
        }
        // Drawn after the photos, so the template covers them, and they remain visible only where
        // the template does not.
        canvas.drawBitmap(compressBitmap, 0, 0, new Paint());
        canvas.save();
        // The composite is written to a time-stamped cache PNG, then uploaded.
        String fileName = getCacheDir().getAbsolutePath() + "/" + System.currentTimeMillis() + ".PNG";
        FileUtils.saveBitmapFile(traBitmap, fileName);
        //上传合成后的图片
        getP().upDataFile(fileName, new UpLoadCallback() {
            @Override
            public void loadSuccess(String key) {
                // The upload key becomes the page's edit picture. The pager rebuilds to show it,
                // and the progress dialog closes on success or failure.
                currentPhotoBean.setEdit(true);
                currentPhotoBean.setEditPic(key);
                adapter.notifyDataSetChanged();
                dissDialog();
            }

            @Override
            public void loadFail(String info) {
                dissDialog();
            }

            @Override
            public void loadProgress(int percent) {

            }
        });

    }


    /**
     * Crops are saved as PNG at quality 100. The aspect ratio is the area's width to height at
     * mPosition, so the crop matches its slot's shape.
     */
    private UCrop advancedConfig(@NonNull UCrop uCrop) {
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.PNG);
        options.setCompressionQuality(100);
        uCrop.withAspectRatio(areasBeens.get(mPosition).getWidth(), areasBeens.get(mPosition).getHeight());
        return uCrop.withOptions(options);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Appends the pages and shows the first. It expects at least one page, because it reads index
     * 0. The page-count label uses the incoming list's size.
     */
    public void setListDatas(List<ProductionBean> listDatas) {
        datas.addAll(listDatas);
        tvPageNum.setText("1/" + listDatas.size());
        adapter.notifyDataSetChanged();

        // Makes page 0 current, matching the pager's initial position, before any scroll callback
        // has fired.
        currentPhotoBean = listDatas.get(0);
        areasBeens = currentPhotoBean.getAreas();
        currentPhotoEditList = currentPhotoBean.getPhotoEditList();
        selectPicAdapter.setData(currentPhotoEditList);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_photo;
    }

    @Override
    public PhotoPresent newP() {
        return new PhotoPresent();
    }

    /**
     * Besides these, the save text view also has its own click listener set in initView, and the
     * switch does nothing for its id.
     */
    @OnClick({R.id.iv_back, R.id.tv_my_gallery, R.id.tv_save_review, R.id.tv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //退出
                finish();
                break;
            case R.id.tv_my_gallery:
                //添加图片
                addPhoto();
                break;
            case R.id.tv_save_review:
                addText();
                break;

        }
    }

    /**
     * 添加图片
     */
    private void addPhoto() {
        // The gallery is opened only after storage read and write permissions are granted.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            // Every area already has a photo, so none can be added.
                            if (currentPhotoEditList.size() == currentPhotoBean.getAreas().size()) {
                                showTs("图片已达上限");
                            } else if (currentPhotoBean.getAreas().size() > 0 && currentPhotoEditList.size() > 0) {
                                // With existing photos, each one is first re-saved to a new cache
                                // file through Glide. The counter opens the gallery when the last
                                // load finishes, then resets for the next call.
                                for (final ImageBean bean : currentPhotoEditList) {
                                    final String imageUrl = bean.getFilePath();
                                    Glide.with(PhotoEditActivity.this.context).load(imageUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                            count = count + 1;
                                            String filePath = PhotoEditActivity.this.getCacheDir().getAbsoluteFile() + "/" + System.currentTimeMillis() + ".png";
                                            FileUtils.saveBitmapFile(resource, filePath);
                                            bean.setFilePath(filePath);
                                            if (count == currentPhotoEditList.size()) {
                                                count = 0;
                                                Intent intent = new Intent(PhotoEditActivity.this, DiyGalleryActivity.class);
                                                // Asks for only the missing photos. For example, 3
                                                // areas with 1 photo gives num 2.
                                                intent.putExtra("num", currentPhotoBean.getAreas().size() - currentPhotoEditList.size());
                                                startActivityForResult(intent, Conf.DIY_DALLERY_REQUEST_CODE);
                                            }
                                        }
                                    });
                                }
                            } else {
                                // No existing photos, so there is nothing to re-save, and the
                                // gallery opens at once.
                                Intent intent = new Intent(PhotoEditActivity.this, DiyGalleryActivity.class);
                                intent.putExtra("num", currentPhotoBean.getAreas().size() - currentPhotoEditList.size());
                                startActivityForResult(intent, Conf.DIY_DALLERY_REQUEST_CODE);
                            }

                        } else {
                            showTs(getString(R.string.toast_read_premisson_error));
                        }
                    }
                });
    }

    /**
     * 添加文字
     */
    private void addText() {
        // The text editor starts from the preview when text images exist, then the edited
        // composite, and otherwise the result picture without text.
        if (currentPhotoBean.getTextPic().size() != 0) {
            WordEditActivity.toWordEditActivity(PhotoEditActivity.this, productionId, currentPhotoBean.getId(), currentPhotoBean.getPreviewPic());
        } else if (!TextUtils.isEmpty(currentPhotoBean.getEditPic())) {
            WordEditActivity.toWordEditActivity(PhotoEditActivity.this, productionId, currentPhotoBean.getId(), currentPhotoBean.getEditPic());
        } else {
            WordEditActivity.toWordEditActivity(PhotoEditActivity.this, productionId, currentPhotoBean.getId(), currentPhotoBean.getResultNotTextPic());
        }
    }

    /**
     * 保存所有图片
     */
    private void saveAllstatue() {
        // Hands every page to the presenter. The caller has already checked isLack.
        getP().saveAll(datas);
    }
}
