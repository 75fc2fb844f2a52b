/*
 * Lets the user fill the photo slots of a print template, reorder the photos and send them for
 * processing. initData asks the presenter for the template, and sendData stores the slot count,
 * minimum photo size and areas. Photos come from the image picker or the user's gallery into
 * picStrBean, the one ordered list shared by the grid, the upload chain, the save step and the
 * preview. Picker photos have no URL yet: after a storage token arrives, getQiniuTokenSuccess
 * compresses them one by one, uploads each in turn and passes the results to the presenter. When
 * the template has exactly one page, urlToBitmap draws the photos under the template image to
 * build a preview.
 */
package com.allavex.qiantumei.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.allavex.qiantumei.Conf;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseFragment;
import com.allavex.qiantumei.callback.OnRecyclerItemClickListener;
import com.allavex.qiantumei.net.bean.AddWorkBean;
import com.allavex.qiantumei.net.bean.AreasBean;
import com.allavex.qiantumei.net.bean.ImageBean;
import com.allavex.qiantumei.net.bean.QiniuTokenBean;
import com.allavex.qiantumei.net.bean.QuickDiyBean;
import com.allavex.qiantumei.net.bean.TargetPicBean;
import com.allavex.qiantumei.present.PhotoEditP;
import com.allavex.qiantumei.ui.activity.LoginActivity;
import com.allavex.qiantumei.ui.activity.customization.DiyGalleryActivity;
import com.allavex.qiantumei.ui.adapter.SelectPicAdapter;
import com.allavex.qiantumei.ui.adapter.SelectPicBeanAdapter;
import com.allavex.qiantumei.ui.dialog.ConfirmOperationDialog;
import com.allavex.qiantumei.ui.dialog.PixelWarnDialog;
import com.allavex.qiantumei.ui.dialog.UploadProgressDialog;
import com.allavex.qiantumei.utils.FileUtils;
import com.allavex.qiantumei.utils.Helper;
import com.allavex.qiantumei.utils.SPUtil;
import com.allavex.qiantumei.utils.fileUpLoad.FUFactory;
import com.allavex.qiantumei.utils.fileUpLoad.UpLoadCallback;
import com.allavex.qiantumei.widget.DividerGridItemDecoration;
import com.allavex.qiantumei.widget.SwipeRecyclerView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 图片编辑
 *  flag   1 快速定制
 *         2 待完成作品
 *         4 我的作品
 */
public class PhotoEditFragment extends BaseFragment<PhotoEditP> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_save_review)
    TextView tvSaveReview;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_model_display)
    ImageView ivModelDisplay;
    @BindView(R.id.rlv_public_broke_pics)
    SwipeRecyclerView rlvPublicBrokePics;
    @BindView(R.id.tv_my_gallery)
    TextView tvMyGallery;
    @BindView(R.id.tv_upload_pic)
    TextView tvUploadPic;
    @BindView(R.id.tv_page_num)
    TextView tvPageNum;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    private SelectPicBeanAdapter selectPicAdapter;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Ordered list of chosen photos, changed by picking, deleting and dragging. Index i is drawn
     * into areasBeen.get(i) in drawBitmap, and entries whose URL is null are the ones uploaded.
     */
    private ArrayList<ImageBean> picStrBean = new ArrayList<>();
    private int flag;
    /**
     * For each entry of uploadList, its index in picStrBean, so an upload result is written back
     * to the right photo.
     */
    List<Integer> positionList=new ArrayList<>();
    /**
     * Entries of picStrBean without a URL, in the same order as imgs and positionList. Rebuilt for
     * each upload batch.
     */
    List<ImageBean> uploadList=new ArrayList<>();

    /**
     * The bundle must carry "flag" and the key that flag reads in initData.
     */
    public static PhotoEditFragment newInstance(Bundle bundle) {
        PhotoEditFragment fragment = new PhotoEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleBar("图片编辑");
        initAdapter();
        Bundle bundle = getArguments();
        flag = bundle.getInt("flag", 0);
        // flag 1 looks the template up by specificationId, flag 4 by productionId, flag 2 by the
        // production id of the work in "addWorkBean". The other id is passed as 0, and any other
        // flag loads nothing. The id is also kept in SPUtil.
        if (flag == 1) {
            // 快速定制
            setBackClick(true);
            int specificationId = bundle.getInt("specificationId", 0);
            SPUtil.put(getContext(), "specificationId", specificationId);
            getP().quickDiy(specificationId, 0);
        } else if (flag == 4) {
            // 我的作品
            setBackClick(true);
            int productionId = bundle.getInt("productionId", 0);
            SPUtil.put(getContext(), "productionId", productionId);
            getP().quickDiy(0, productionId);
        } else if (flag == 2) {
            // 待完成作品
            int productionId = ((AddWorkBean) bundle.getSerializable("addWorkBean")).getProductionId();
            SPUtil.put(getContext(), "productionId", productionId);
            getP().quickDiy(0, productionId);
        }


        // Applies to the host activity's window: the layout pans rather than resizes when the soft
        // keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }


    private void initAdapter() {
        selectPicAdapter = new SelectPicBeanAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A three-column grid, so getMovementFlags allows dragging in all four directions.
        rlvPublicBrokePics.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rlvPublicBrokePics.addItemDecoration(new DividerGridItemDecoration(getContext()));
        rlvPublicBrokePics.setAdapter(selectPicAdapter);
        selectPicAdapter.setRecItemClick(new RecyclerItemCallback<ImageBean, SelectPicBeanAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position, ImageBean model, int tag, SelectPicBeanAdapter.ViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                XLog.e("onItemClick" + position);
                // Only the delete tag is handled. Other taps on an item do nothing.
                if (tag == SelectPicAdapter.DELETE_TAG) {
                    //执行删除
                    picStrBean.remove(model);
                    if (picStrBean.size() == 0) {
                        tvTip.setVisibility(View.VISIBLE);
                        tvTip.setText("该作品需要照片: "+MAX_COUNT);
                    }else {
                        tvTip.setVisibility(View.VISIBLE);
                        tvTip.setText("该作品还需要照片: "+(MAX_COUNT-picStrBean.size()));
                    }
                    selectPicAdapter.setData(picStrBean);
                }

            }
        });

        rlvPublicBrokePics.addOnItemTouchListener(new OnRecyclerItemClickListener(rlvPublicBrokePics) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh) {
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder vh) {
                // 移动效果
                mItemTouchHelper.startDrag(vh);
                // 震动
                Vibrator vibrator = (Vibrator) PhotoEditFragment.this.getContext()
                        .getSystemService(Service.VIBRATOR_SERVICE);
                // Vibrates for 70 milliseconds as feedback that the drag started.
                vibrator.vibrate(70);
            }
        });

        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public boolean isLongPressDragEnabled() {
                // Long-press dragging is off because the long-press listener above starts the drag
                // itself.
                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    // The swipe flags are 0, so items are never swiped away and onSwiped stays
                    // empty.
                    return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN, 0);
                } else {
                    return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {

                // Moves the item by adjacent swaps. Moving from 1 to 4 swaps (1,2), (2,3), (3,4),
                // so the dragged photo lands at 4 and photos 2 to 4 shift down one place, as in
                // remove-then-insert.
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();

                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {

                        Collections.swap(picStrBean, i, i + 1);
                        picStrBean.get(i).getTag();

                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(picStrBean, i, i - 1);
                    }
                }
                XLog.json("onMove" + picStrBean.toString());
                // Keeps the grid in step with picStrBean. Returning true accepts the move so
                // dragging goes on.
                selectPicAdapter.notifyItemMoved(fromPosition, toPosition);

                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    // Highlights the held item while it is dragged. clearView resets the
                    // background to 0, which is transparent.
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }
                super.onSelectedChanged(viewHolder, actionState);
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(0);
            }
        });

        mItemTouchHelper.attachToRecyclerView(rlvPublicBrokePics);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_photo_edit;
    }

    @Override
    public PhotoEditP newP() {
        return new PhotoEditP();
    }

    /**
     * Photo areas of the template, one per slot. Each x, y, width and height is used as a target
     * rectangle on a canvas the size of the template image.
     */
    private List<AreasBean> areasBeen;
    /**
     * Page count of the template. Only the value 1 turns on the composed preview.
     */
    private int MAXSIZE;
    /**
     * 照片数量
     */
    private int MAX_COUNT = 10;
    /**
     * Template id sent with the photo URLs on save.
     */
    private int templeId;
    /**
     * Upload token and link prefix from the last token response. A stored file's URL is
     * linkAddress plus its key.
     */
    private String qNToken;
    private String url;
    private String linkAddress;

    /**
     * Minimum recommended photo size. A photo is qualified only if both sides reach these. While
     * they are still 0, any photo whose bounds decode counts as qualified.
     */
    private int limitWidth;
    private int limitHeight;

    /**
     * Set during save when any chosen photo is below the recommended size.
     */
    private boolean isContainNot;

    @OnClick({R.id.tv_my_gallery, R.id.tv_save_review, R.id.tv_upload_pic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //使用我的图库
            case R.id.tv_my_gallery:
                // The request emits true only when both storage permissions are granted.
                RxPermissions rxPermission = new RxPermissions(getActivity());
                rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission
                        .WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    if (picStrBean.size() == MAX_COUNT) {
                                        showTs("图片已达上限");
                                    } else {
                                        Intent intent = new Intent(getContext(), DiyGalleryActivity.class);
                                        // Passes the free slots, e.g. MAX_COUNT 10 with 4 chosen
                                        // gives 6.
                                        intent.putExtra("num", MAX_COUNT - picStrBean.size());
                                        startActivityForResult(intent, Conf.DIY_DALLERY_REQUEST_CODE);
                                    }
                                } else {
                                    showTs(getString(R.string.toast_read_premisson_error));
                                }
                            }
                        });

                break;
            //保存并检测
            case R.id.tv_save_review:
                //图片地址集合
                final List<String> imgUploadList = new ArrayList<>();
                isContainNot = false;
                for (int i = 0; i < picStrBean.size(); i++) {
                    // URLs are collected in the current grid order, so dragging decides which
                    // photo goes to which slot.
                    imgUploadList.add(picStrBean.get(i).getUrl());
                    if (!picStrBean.get(i).isQualified()){
                        isContainNot=true;
                    }
                }

                // Fewer photos than slots shows only a warning and sends nothing.
                if (imgUploadList.size() < MAX_COUNT) {
                    PixelWarnDialog.showDialog((AppCompatActivity) getContext(), getString(R.string
                            .dialog_num_tip_title), getString(R.string.dialog_num_tips));
                } else {
                    if (isContainNot){
                        ConfirmOperationDialog.showDialog((AppCompatActivity) getContext(), getString(R
                                .string.dialog_pixel_title), getString(R.string
                                .dialog_pixel_tips),"pixel");
                        // The listener is registered after the dialog is shown. Confirming sends
                        // the same URL list as the direct path below.
                        ConfirmOperationDialog.OnclickItem(new ConfirmOperationDialog.ItemListener() {
                            @Override
                            public void onConfirmClick(String tag) {
                                getP().quickDiy(templeId, imgUploadList);
                            }
                        });
                    }else {
                        getP().quickDiy(templeId, imgUploadList);
                    }

                }
                break;
            //相册+拍照
            case R.id.tv_upload_pic:
                //  上传照片
                RxPermissions rxPermissions = new RxPermissions(getActivity());
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission
                        .WRITE_EXTERNAL_STORAGE,Manifest.permission
                        .CAMERA)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(@NonNull Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    if (picStrBean.size() < MAX_COUNT) {
                                        // The picker's result comes back to onActivityResult under
                                        // SELECT_PIC, limited to the free slots.
                                        Helper.openImageSelect(PhotoEditFragment.this, SELECT_PIC, MAX_COUNT - picStrBean
                                                .size());
                                    } else {
                                        showTs("只可以上传" + MAX_COUNT + "张图片");
                                    }
                                } else {
                                    showTs(getString(R.string.toast_camera_premisson_error));
                                }
                            }
                        });
                break;
        }
    }


    /**
     * Request code that onActivityResult matches for the image picker.
     */
    private int SELECT_PIC = 1111;
    private ArrayList<String> photoList = new ArrayList<>();
    /**
     * Paths of compressed files for the current batch, one per uploadList entry. A path stays the
     * original when compression fails.
     */
    private List<String> imgs = new ArrayList<>();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == SELECT_PIC) {
            if (resultCode == Activity.RESULT_OK) {

                photoList.clear();
                // The picker returns local file paths under "select_result".
                photoList.addAll(data.getStringArrayListExtra("select_result"));
                if (photoList.size() != 0) {
                    for (int i = 0; i < photoList.size(); i++) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Reads only the image size, without loading its pixels, to check it
                        // against the limits.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(photoList.get(i), options);
                        if (options.outWidth >= limitWidth && options.outHeight >= limitHeight) {
                            // These entries have no URL yet, which marks them for the upload in
                            // getQiniuTokenSuccess. The grid is refreshed only in showAddPics.
                            picStrBean.add(new ImageBean(i, photoList.get(i), true));
                        } else {
                            picStrBean.add(new ImageBean(i, photoList.get(i), false));
                        }
                    }
                    // Asks for a batch upload token, with isSingle false.
                    if (picStrBean.size() != 0) {
                        // 获取token
                        getP().getQiNiuToken(false, null, 0, 0, 0);
                    }
                }
            }
        } else if (requestCode == Conf.DIY_DALLERY_REQUEST_CODE && resultCode == Conf.DIY_DALLERY_RESULT_CODE) {
            Bundle bundle = data.getExtras();
            ArrayList<String> paths = bundle.getStringArrayList("paths");
            ArrayList<String> urls = bundle.getStringArrayList("urls");
            // 我的图库
            if (paths != null && paths.size() != 0 && urls != null) {
                for (int i = 0; i < paths.size(); i++) {
                    // A null path means the gallery image failed to download. It is skipped with a
                    // toast.
                    if (paths.get(i) == null) {
                        showTs("照片下载失败");
                    } else {
                        boolean isRepeat = false;
                        for (int j=0;j<picStrBean.size();j++){
                            // Compares by URL with every chosen photo. Each match shows the toast,
                            // and the photo is skipped.
                            if (urls.get(i).equals(picStrBean.get(j).getUrl())){
                                showTs("照片重复了");
                                isRepeat = true;
                            }
                        }
                        if (isRepeat) {
                            continue;
                        }
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(paths.get(i), options);
                        ImageBean bean = null;
                        // Gallery photos already carry a URL, so the upload step leaves them
                        // alone.
                        if (options.outWidth >= limitWidth && options.outHeight >= limitHeight) {
                            bean = new ImageBean(picStrBean.size(), paths.get(i), true);
                        } else {
                            bean = new ImageBean(picStrBean.size(), paths.get(i), false);
                        }
                        bean.setUrl(urls.get(i));
                        bean.setHeight(options.outHeight);
                        bean.setWidth(options.outWidth);
                        picStrBean.add(bean);
                        if (picStrBean.size() != 0) {
                            tvTip.setVisibility(View.VISIBLE);
                        }
                    }
                }

                selectPicAdapter.setData(picStrBean);
                // The tip hides only when the slots are exactly full.
                if (picStrBean.size()==MAX_COUNT){
                    tvTip.setVisibility(View.GONE);
                }else {
                    tvTip.setVisibility(View.VISIBLE);
                    tvTip.setText("该作品还需要照片: "+(MAX_COUNT-picStrBean.size()));
                }

                // Rebuilds the one-page preview with the new photos.
                if (MAXSIZE == 1) {
                    //底图转bitmap
                    urlToBitmap();
                }

                paths.clear();
                urls.clear();
            }
        }
    }

    public void showData(TargetPicBean targetPicBean) {
        // Opens the result screen with flag 1 and the returned TargetPicBean.
        DisplayFragment fragment = new DisplayFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("flag", 1);
        bundle.putParcelable("targetPicBean", targetPicBean);
        fragment.setArguments(bundle);
        startFragment(fragment);
    }

    //获取模板
    public void sendData(QuickDiyBean quickDiyBean) {
        // Until this runs, MAX_COUNT stays 10, the limits stay 0 and areasBeen is null, so
        // urlToBitmap returns at once.
        areasBeen = quickDiyBean.getAreas();
        MAX_COUNT = quickDiyBean.getPicSize();
        MAXSIZE = quickDiyBean.getSize();
        templeId = quickDiyBean.getId();
        limitHeight = quickDiyBean.getRecommendH();
        limitWidth = quickDiyBean.getRecommendW();
        // The limits are also stored in SPUtil under their own names.
        SPUtil.put(getActivity(), "limitWidth", limitWidth);
        SPUtil.put(getActivity(), "limitHeight", limitHeight);
        tvPageNum.setText(String.valueOf(quickDiyBean.getSize()));
        // Counts slots still open, e.g. picSize 5 with 2 chosen gives 3.
        if (quickDiyBean.getPicSize()>0){
            tvTip.setText("该作品需要照片: "+ (quickDiyBean.getPicSize()-picStrBean.size()) );
        }else {
            tvTip.setText("该作品不需要定制图片");
        }

        tvTip.setVisibility(View.VISIBLE);


        // Kept so urlToBitmap can load the template image again at full size.
        url = quickDiyBean.getPic();

        Glide.with(context).load(quickDiyBean.getPic())
                .placeholder(R.mipmap.ic_placeholder)
                .into(ivModelDisplay);
    }

    //获取存储的token
    public void getQiniuTokenSuccess(QiniuTokenBean qiniuTokenBean, boolean isSingle, String path, int
            width, int height, int index) {
        // Stores the token and link prefix. Then it either uploads one file at once or starts the
        // batch chain.
        linkAddress = qiniuTokenBean.getLinkAddress();
        qNToken = qiniuTokenBean.getToken();


        if (isSingle) {
            // Single mode uploads one file and replaces the entry at index.
            uploadImg2QiNiuS(path, width, height, index);
        } else {
            //上传图片
            uploadList.clear();
            positionList.clear();
            imgs.clear();
            // Collects photos without a URL and their positions. For [A with URL, B, C],
            // uploadList is [B, C] and positionList is [1, 2].
            for (int i = 0; i < picStrBean.size(); i++) {
                if (picStrBean.get(i).getUrl() == null) {
                    uploadList.add(picStrBean.get(i));
                    positionList.add(i);
                }
            }
            // Compression starts at index 0, so at least one photo must lack a URL.
            comPressImage(uploadList,0);
        }
    }



    //压缩图片
    public void comPressImage(final List<ImageBean> imgList,final int position){
        // Compresses one file per call. Each callback adds a path to imgs and then calls itself
        // for the next index, so imgs stays aligned with uploadList. After the last file it starts
        // the uploads with genData.
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        Tiny.getInstance()
                .source(imgList.get(position).getFilePath())
                .asFile()
                .withOptions(options)
                .compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        //return the compressed file path
                        imgs.add(isSuccess && outfile != null ? outfile : imgList.get(position).getFilePath());

                        if (position<imgList.size()-1){
                            comPressImage(imgList,position+1);
                        }else {
                            XLog.e("------","压缩完成");
                            //上传图片
                            genData();
                        }
                    }
                });
    }



    private UploadProgressDialog uploadDialog;
    //上传图片
    private void genData() {
            // uploadDialog is assigned only in showProgressDialog, so that must have run before the
            // upload chain starts.
            Bitmap bitmap = BitmapFactory.decodeFile(imgs.get(0));
            // The first file is fully decoded just to read its width and height, which are stored
            // on the photo after upload.
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // 显示上传进度
            uploadDialog.setProgressText(getString(R.string.text_upload_pic), "1/" + imgs.size());
            // Index 0 points into uploadList and imgs. positionList.get(0) gives the matching
            // picStrBean index.
            uploadImg2QiNiu(imgs.get(0), width, height, 0,positionList.get(0));
    }





    //上传七牛
    public void uploadImg2QiNiu(final String path, final int width, final int height, final int index, final int id) {
        // The key is made from the current milliseconds, so two uploads within the same
        // millisecond would share a key.
        String key = "qtm_" + System.currentTimeMillis() + ".png";
        FUFactory.getUpload().loadFile(path, key, qNToken, new UpLoadCallback() {
            @Override
            public void loadSuccess(String key) {
                // Writes the URL and size both to the picStrBean entry at id and to uploadList at
                // index, then moves the chain on.
                final String picUrl = linkAddress + key;
                picStrBean.get(id).setUrl(picUrl);
                picStrBean.get(id).setWidth(width);
                picStrBean.get(id).setHeight(height);

                uploadList.get(index).setUrl(picUrl);
                uploadList.get(index).setWidth(width);
                uploadList.get(index).setHeight(height);


                uploadFinish(index);
            }

            @Override
            public void loadFail(String info) {
                // A failure ends the chain. Photos not yet uploaded keep a null URL.
                dissProgressDialog();
                showTs(getString(R.string.text_upload_pic_failed));
            }

            @Override
            public void loadProgress(int percent) {

            }
        });
    }

    /**
     * 上传七牛
     */
    public void uploadImg2QiNiuS(final String path, final int width, final int height, final int index) {
        // Same key scheme as the batch upload.
        String key = "qtm_" + System.currentTimeMillis() + ".png";
        FUFactory.getUpload().loadFile(path, key, qNToken, new UpLoadCallback() {
            @Override
            public void loadSuccess(String key) {
                final String picUrl = linkAddress + key;

                // Replaces the entry at index with a new qualified bean carrying the URL, then
                // sends the whole picStrBean list.
                ImageBean bean = new ImageBean(index, path, true);
                bean.setUrl(picUrl);
                bean.setHeight(height);
                bean.setWidth(width);
                picStrBean.set(index, bean);
                getP().uoloadPics(picStrBean);
            }

            @Override
            public void loadFail(String info) {
                dissProgressDialog();
                showTs(getString(R.string.text_upload_pic_failed));
            }

            @Override
            public void loadProgress(int percent) {

            }
        });
    }

    public void uploadFinish(int i) {
        // i is the index just uploaded. After the last one, uploadList goes to the presenter.
        // Otherwise the next file is sent, e.g. with 3 files and i 0 the dialog shows "2/3".
        if (i == imgs.size() - 1) {
            //图片存储
            getP().uoloadPics(uploadList);
            uploadDialog.setProgressText(getString(R.string.text_upload_deal), getString(R.string.text_wait));
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(imgs.get(i + 1));
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            uploadDialog.setProgressText(getString(R.string.text_upload_pic), (i + 2) + "/" + imgs.size());
            uploadImg2QiNiu(imgs.get(i + 1), width, height, i + 1,positionList.get(i+1));
        }
    }

    public void showAddPics() {
        // Runs only when the batch list imgs is not empty. It refreshes the grid and tip, e.g.
        // MAX_COUNT 5 with 3 chosen gives "还需要照片: 2", and hides the tip when the list is empty or
        // full.
        if (uploadDialog != null) {
            uploadDialog.dismiss();
        }
        if (imgs.size() != 0) {
            if (picStrBean.size() != 0 && picStrBean.size() < MAX_COUNT) {
                tvTip.setVisibility(View.VISIBLE);
                tvTip.setText("该作品还需要照片: "+(MAX_COUNT-picStrBean.size()));
            }else {
                tvTip.setVisibility(View.GONE);
            }
            selectPicAdapter.setData(picStrBean);
            if (MAXSIZE == 1) {
                //底图转bitmap
                urlToBitmap();
            }

            // Clears the batch state so the next pick starts a fresh upload list.
            photoList.clear();
            imgs.clear();
            positionList.clear();
            uploadList.clear();
        }
    }

    public void loginAgain() {
        // Drops the stored user id and sends the user to the login screen.
        SPUtil.remove(getContext(), "sp_user_id_key");
        SPUtil.remove(getContext(), "sp_user_id_key");
        showTs("该账户已失效或在别处登录，请重新登录！");
        LoginActivity.toLoginActivity(getActivity());
    }


    //底图转bitmap
    public void urlToBitmap() {
        // Without photo areas there is nothing to compose.
        if (areasBeen == null || areasBeen.size() == 0) {
            return;
        }
        // Loads the template at its original size, saves it as a file at quality 100, then
        // compresses that file before drawing.
        Glide.with(this)
                .load(url)
                .asBitmap()
                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(final Bitmap bitmap, GlideAnimation glideAnimation) {
                        XLog.e("bitmap1W" + bitmap.getWidth() + "==" + "bitmap1H" + bitmap.getHeight());
                        XLog.e("==url" + url);
                        File file = new File(FileUtils.saveBitmapByQuality(bitmap, 100));


                        comPressImage(file);
                    }
                });

    }


    //合成图片
    private void drawBitmap(Bitmap compressBitmap) {
        // The canvas matches the compressed template. Each photo i is scaled into area i, then the
        // template is drawn on top at 0,0, so the photos show only through its transparent parts.
        // areasBeen needs at least as many entries as picStrBean.
        Bitmap traBitmap = Bitmap.createBitmap(compressBitmap.getWidth(),
                compressBitmap.getHeight(), Bitmap.Config.ARGB_4444);

        XLog.e("==traBitmapW==" + traBitmap.getWidth() + "==traBitmapH==" + traBitmap.getHeight());
        Canvas canvas = new Canvas(traBitmap);

        for (int i = 0; i < picStrBean.size(); i++) {
            Bitmap bitmapIn = BitmapFactory.decodeFile(picStrBean.get(i).getFilePath());
            XLog.e("==bitmapInW==" + bitmapIn.getWidth() + "==bitmapInH==" + bitmapIn.getHeight());

            int width = bitmapIn.getWidth();
            int height = bitmapIn.getHeight();
            Rect rect1 = new Rect(0, 0, width, height);
            XLog.e("==areasBeenW==" + areasBeen.get(i).getWidth() + "==areasBeenH==" + areasBeen.get(i).getHeight());
            int left = areasBeen.get(i).getX();
            int top = areasBeen.get(i).getY();
            // An area at x 10, y 20, size 100 by 50 gives the target rectangle (10, 20, 110, 70).
            int right = areasBeen.get(i).getWidth() + areasBeen.get(i).getX();
            int bottom = areasBeen.get(i).getHeight() + areasBeen.get(i).getY();
            Rect rect2 = new Rect(left, top, right, bottom);
            canvas.drawBitmap(bitmapIn, rect1, rect2, new Paint());
        }
        canvas.drawBitmap(compressBitmap, 0, 0, new Paint());
        canvas.save();
        ivModelDisplay.setImageBitmap(traBitmap);
    }



    //压缩图片
    public void comPressImage(final File oriFile) {
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        // On success the output is decoded and drawn into the preview. On failure the error is
        // only logged.
        options.isKeepSampling = true;
        Tiny.getInstance()
                .source(oriFile)
                .asFile()
                .withOptions(options)
                .compress(new FileCallback() {
                    @Override
                    public void callback(boolean isSuccess, String outfile, Throwable t) {
                        if (isSuccess) {
                            Bitmap bitmap = BitmapFactory.decodeFile(outfile);
                            XLog.e("bitmap2W"+bitmap.getWidth()+"=="+"bitmap2H"+bitmap.getHeight());

                            drawBitmap(bitmap);
                        } else {
                            XLog.e("bitmap2"+t.getMessage());

                        }

                    }
                });

    }


    public void showProgressDialog() {
        // Sets uploadDialog, which genData and uploadFinish use, so this must run before a batch
        // upload starts.
        uploadDialog = new UploadProgressDialog().showDialog((AppCompatActivity) getActivity());
    }

    public void dissProgressDialog() {
        if (uploadDialog != null) {
            uploadDialog.dismiss();
        }
    }


}
