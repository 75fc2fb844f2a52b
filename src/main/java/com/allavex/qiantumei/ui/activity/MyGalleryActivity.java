/*
 * Shows the user's picture gallery, lets them mark pictures for deletion, and uploads newly picked
 * images. On start the presenter loads the grouped pictures into `showPics`, which appends them to
 * `galleryBeans` for the adapter. For an upload, the picker result fills `picStr` and a token is
 * requested; `saveToken` stores it and compresses the files one by one into `imgs`. `genData` and
 * `uploadFinish` then upload them one by one, collecting results in `pictureBeen` before handing
 * them to the presenter. `showAddPics` resets all lists and reloads, and `select`/`cancel` switch
 * the title bar between browse and delete modes.
 */
package com.allavex.qiantumei.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.net.bean.GalleryBean;
import com.allavex.qiantumei.net.bean.ImageBean;
import com.allavex.qiantumei.net.bean.QiniuTokenBean;
import com.allavex.qiantumei.present.MyGalleryP;
import com.allavex.qiantumei.ui.adapter.GalleryPicAdapter;
import com.allavex.qiantumei.ui.adapter.MyGalleryAdapter;
import com.allavex.qiantumei.ui.dialog.UploadProgressDialog;
import com.allavex.qiantumei.utils.Helper;
import com.allavex.qiantumei.utils.fileUpLoad.FUFactory;
import com.allavex.qiantumei.utils.fileUpLoad.UpLoadCallback;
import com.allavex.qiantumei.widget.EmptyView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zxy.tiny.Tiny;
import com.zxy.tiny.callback.FileCallback;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的图库
 */
public class MyGalleryActivity extends BaseActivity<MyGalleryP> implements MyGalleryAdapter.ItemListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.xrecy_my_gallery)
    XRecyclerContentLayout xrecyMyGallery;
    @BindView(R.id.ib_add_pic)
    ImageButton ibAddPic;
    /**
     * Created only once, on the first `initAdapter` call, and shown by the list whenever it is
     * empty.
     */
    private EmptyView emptyView;
    private static final int SELECT_PIC = 1111;//选择照片
    private MyGalleryAdapter adapter;

    /**
     * Paths the user has toggled through `isSelect`; membership decided by `contains`, so it
     * depends on PathsBean equality.
     */
    private List<GalleryBean.PathsBean> beans = new ArrayList<>();
    /**
     * Accumulates groups from every `showPics` call; it must be cleared before a reload, or
     * entries would appear twice.
     */
    private List<GalleryBean> galleryBeans = new ArrayList<>();
    /**
     * Source paths from the last picker result; cleared at each new result and in `showAddPics`.
     */
    private ArrayList<String> picStr = new ArrayList<>();
    /**
     * Compressed file paths in picker order; its indexes drive the upload chain and the "n/total"
     * progress text.
     */
    private List<String> imgs = new ArrayList<>();
    /**
     * One entry per finished upload, with url and pixel size, in upload order.
     */
    private List<ImageBean> pictureBeen = new ArrayList<>();
    /**
     * Set by `saveToken` and read by every upload in the chain; the final url is `linkAddress`
     * followed by the upload key.
     */
    private String linkAddress, qNToken;
    private static final int MAX_COUNT = 9;//最多选择图片数量
    private boolean isCanDelete = false;
    /**
     * Used without a null check during uploads, so `showProgressDialog` must run before `genData`.
     */
    private UploadProgressDialog uploadDialog;

    /**
     * The adapter must exist before the presenter's first load, since `showPics` writes into it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleBar(getString(R.string.texts_user_pics));
        initAdapter();
        getP().getAllPic(0, 0);
        ivSelect.setVisibility(View.VISIBLE);
        ivSelect.setImageResource(R.mipmap.shopcar_nav_delete);
    }

    /**
     * Uses a vertical list with pull-to-refresh off and a 30 px inset on the left and right of
     * each row.
     */
    private void initAdapter() {
        xrecyMyGallery.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyGalleryAdapter(this);
        xrecyMyGallery.getRecyclerView().setAdapter(adapter);
        xrecyMyGallery.getRecyclerView().setRefreshEnabled(false);
        xrecyMyGallery.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = 30;
                outRect.left = 30;
            }
        });
        adapter.OnclickItem(this);
        if (null == emptyView) {
            emptyView = new EmptyView(context);
            emptyView.setImg(R.mipmap.no_picture);
        }
        xrecyMyGallery.emptyView(emptyView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_gallery;
    }

    @Override
    public MyGalleryP newP() {
        return new MyGalleryP();
    }

    public static void toMyGalleryActivity(Activity activity) {
        Router.newIntent(activity).to(MyGalleryActivity.class).launch();
    }

    /**
     * An empty result only shows the empty view and leaves existing data alone; otherwise the
     * groups are appended, not replaced.
     */
    public void showPics(List<GalleryBean> galleryBeen) {
        if (galleryBeen.size() < 1) {
            xrecyMyGallery.showEmpty();
        } else {
            galleryBeans.addAll(galleryBeen);
            adapter.setData(galleryBeans);
        }
    }

    /**
     * `index` selects the group and `position` the picture inside it; `tag` and `holder` are not
     * used here.
     */
    @Override
    public void onClickOne(int position, GalleryBean.PathsBean model, int tag, GalleryPicAdapter.GalleryViewHolder holder, int index) {
        isSelect(model, position, index);
    }

    /**
     * Clearing the three lists first stops a previous batch's paths or results from mixing with
     * the new one; no token is requested when nothing was picked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_PIC && resultCode == RESULT_OK) {
            picStr.clear();
            imgs.clear();
            pictureBeen.clear();
            picStr.addAll(data.getStringArrayListExtra("select_result"));
            if (picStr.size() != 0) {
                getP().getToken();
            }
        }
    }


    /**
     * Decodes the first compressed file only to read its width and height, labels progress "1/n",
     * and starts the upload chain at index 0.
     */
    public void genData() {
        Bitmap bitmap1 = BitmapFactory.decodeFile(imgs.get(0));
        int width = bitmap1.getWidth();
        int height = bitmap1.getHeight();
        uploadDialog.setProgressText(getString(R.string.text_upload_pic), "1" + "/" + imgs.size());
        uploadImg2QiNiu(qNToken, linkAddress, imgs.get(0), width, height, 0);
    }

    /**
     * Continues the chain after upload `imgIndex` completes. For example, with 3 images: index 0
     * uploads imgs[1] showing "2/3", index 1 uploads imgs[2] showing "3/3", and index 2 equals
     * size-1, so all collected beans go to the presenter.
     */
    public void uploadFinish(int imgIndex) {
        if (imgIndex == imgs.size() - 1) {
            getP().uoloadPics(pictureBeen);
            uploadDialog.setProgressText(getString(R.string.text_upload_deal), getString(R.string.text_wait));
        } else {
            Bitmap bitmap2 = BitmapFactory.decodeFile(imgs.get(imgIndex + 1));
            int width2 = bitmap2.getWidth();
            int height2 = bitmap2.getHeight();
            uploadDialog.setProgressText(getString(R.string.text_upload_pic), (imgIndex + 2) + "/" + imgs.size());
            uploadImg2QiNiu(qNToken, linkAddress, imgs.get(imgIndex + 1), width2, height2, imgIndex + 1);
        }
    }

    public void uploadImg2QiNiu(String imgToken, String linkAddress, String path, int width, int height, int index) {
        // The key is built from the current time with a fixed prefix and suffix; the success
        // callback uses the key it gets back to form the url.
        String key = "qtm_" + System.currentTimeMillis() + ".png";
        FUFactory.getUpload().loadFile(path, key, imgToken, new UpLoadCallback() {
            @Override
            public void loadSuccess(String key) {
                String picUrl = linkAddress + key;
                //上传成功截取图片长宽
                ImageBean bean = new ImageBean();
                bean.setUrl(picUrl);
                bean.setWidth(width);
                bean.setHeight(height);
                pictureBeen.add(bean);
                uploadFinish(index);
            }

            @Override
            public void loadFail(String error) {
                dissProgressDialog();
                showTs(getString(R.string.text_upload_pic_failed));
            }

            @Override
            public void loadProgress(int progress) {
                uploadDialog.loadProgress(progress);
            }
        });
    }

    /**
     * Toggles the picture in `beans` and its selected flag, writes it back into its group, and
     * redraws the list. With two pictures marked, the button reads "确定(2)"; with none, just "确定".
     */
    public void isSelect(GalleryBean.PathsBean mode, int i, int index) {
        if (beans.contains(mode)) {
            beans.remove(mode);
            mode.setSelected(false);
            galleryBeans.get(index).getPaths().set(i, mode);
        } else {
            beans.add(mode);
            mode.setSelected(true);
            galleryBeans.get(index).getPaths().set(i, mode);
        }
        if (beans.size() == 0) {
            tvSelect.setText("确定");
        } else {
            tvSelect.setText("确定(" + beans.size() + ")");
        }
        adapter.setData(galleryBeans);
    }

    /**
     * Stores the upload credentials for the whole batch before compression begins at the first
     * path.
     */
    public void saveToken(QiniuTokenBean s) {
        linkAddress = s.getLinkAddress();
        qNToken = s.getToken();
        //开始压缩图片并上传
        comPressImage(picStr, 0);
    }

    /**
     * Compresses one file per call and recurses from the callback, so files are processed strictly
     * one after another. With 3 paths the calls run 0, 1, 2, and only the last one calls
     * `genData`; any failure stops there.
     */
    public void comPressImage(final List<String> imgList, int position) {
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        Tiny.getInstance().source(imgList.get(position)).asFile().withOptions(options).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable t) {
                if (!isSuccess || outfile == null) {
                    dissProgressDialog();
                    showTs(getString(R.string.text_upload_pic_failed));
                    return;
                }
                imgs.add(outfile);
                if (position < imgList.size() - 1) {
                    comPressImage(imgList, position + 1);
                } else {
                    XLog.e("------", "压缩完成");
                    //合成上传数据
                    genData();
                }
            }
        });
    }

    /**
     * Runs after an upload or delete completes: it empties every list so the following `getAllPic`
     * reload is not appended to stale data, and it returns the UI to browse mode.
     */
    public void showAddPics() {
        if (null != uploadDialog) uploadDialog.dismiss();
        imgs.clear();
        galleryBeans.clear();
        picStr.clear();
        pictureBeen.clear();
        adapter.updateDeleteUi();
        beans.clear();
        cancel();
        getP().getAllPic(0, 0);
    }

    @OnClick({R.id.ib_add_pic, R.id.tv_select, R.id.iv_select, R.id.tv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_select:
                select();
                break;
            case R.id.tv_back:
                cancel();
                break;
            case R.id.ib_add_pic:
                RxPermissions rxPermission = new RxPermissions(this);
                rxPermission.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    // Only the last picked batch counts toward the limit. For
                                    // example, with 4 paths still in `picStr` the picker is opened
                                    // with room for 5; after `showAddPics` it allows 9 again.
                                    if (picStr.size() < MAX_COUNT) {
                                        Helper.openImageSelect(MyGalleryActivity.this, SELECT_PIC, MAX_COUNT - picStr.size());
                                    } else {
                                        showTs("只可以上传9张图片");
                                    }
                                } else {
                                    showTs(getString(R.string.toast_camera_premisson_error));
                                }
                            }
                        });
                break;
            case R.id.tv_select:
                // Deletion sends the adapter's own selection array, not the `beans` list kept in
                // this activity.
                getP().deletePics(adapter.getPicArray());
                break;
        }
    }

    /**
     * Leaves delete mode: it restores the icon buttons, hides the text buttons and tells the
     * adapter to drop its pending deletion state.
     */
    private void cancel() {
        isCanDelete = false;
        ivSelect.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.VISIBLE);
        tvSelect.setVisibility(View.GONE);
        tvBack.setVisibility(View.GONE);
        adapter.cancelDeletePre();
        adapter.updateCancelUi();
    }

    /**
     * Enters delete mode: it swaps the icons for "delete" and "cancel" text buttons and lets the
     * adapter show selection.
     */
    private void select() {
        isCanDelete = true;
        ivSelect.setVisibility(View.GONE);
        ivBack.setVisibility(View.GONE);
        tvSelect.setVisibility(View.VISIBLE);
        tvSelect.setText(getString(R.string.text_good_delete));
        tvBack.setText(getString(R.string.text_delete_cancel));
        tvBack.setVisibility(View.VISIBLE);
        adapter.deletePre();
    }

    /**
     * Replaces any previous dialog reference; `dissProgressDialog` and `showAddPics` dismiss
     * whichever one is current.
     */
    public void showProgressDialog() {
        uploadDialog = new UploadProgressDialog().showDialog(this);
    }

    public void dissProgressDialog() {
        if (null != uploadDialog) uploadDialog.dismiss();
    }
}
