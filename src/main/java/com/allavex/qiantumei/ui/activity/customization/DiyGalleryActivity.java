/*
 * Lets the user choose existing gallery photos for a customization page, up to a required count,
 * and add new photos by picking, compressing and uploading them to Qiniu. Adding new photos runs
 * as a chain of callbacks: the add button asks for permissions and opens the picker,
 * onActivityResult requests a token, saveToken starts sequential compression through
 * comPressImage, and genData starts sequential uploads that uploadFinish advances until the
 * collected ImageBeans go to the presenter. picStr, imgs, pictureBeen, qNToken and linkAddress
 * hold the chain's state between callbacks. showAddPics resets that state and reloads the gallery.
 * Confirm returns the selected photos' local paths and URLs to the caller.
 */
package com.allavex.qiantumei.ui.activity.customization;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.allavex.qiantumei.Conf;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.net.bean.GalleryBean;
import com.allavex.qiantumei.net.bean.ImageBean;
import com.allavex.qiantumei.net.bean.QiniuTokenBean;
import com.allavex.qiantumei.present.DiyGalleryP;
import com.allavex.qiantumei.ui.adapter.DiyGalleryAdapter;
import com.allavex.qiantumei.ui.adapter.DiyGalleryPicAdapter;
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

public class DiyGalleryActivity extends BaseActivity<DiyGalleryP> implements DiyGalleryAdapter.ItemListener {

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.ib_add_pic)
    ImageButton ibAddPic;
    private EmptyView emptyView;
    @BindView(R.id.xrecy_my_gallery)
    XRecyclerContentLayout xrecyMyGallery;
    @BindView(R.id.tv_diy_pic)
    TextView tvDiyPic;
    /**
     * Photos the user has currently selected, in tap order; their size is checked against num.
     */
    private List<GalleryBean.PathsBean> beans = new ArrayList<>();
    /**
     * Every gallery group received by showPics, appended to and handed to the adapter; index in
     * the selection callback points into this list.
     */
    private List<GalleryBean> galleryBeans = new ArrayList<>();
    private DiyGalleryAdapter adapter;
    private final static int SELECT_PIC = 1111;
    private static final int MAX_COUNT = 9;
    /**
     * Compressed file paths that are waiting for upload; a path whose compression failed is never
     * added.
     */
    private List<String> imgs = new ArrayList<>();
    /**
     * Upload results in upload order, submitted as a whole once the last image has finished.
     */
    private List<ImageBean> pictureBeen = new ArrayList<>();
    private String qNToken;
    private String linkAddress;
    /**
     * Raw paths returned by the picker; they build up across picks until showAddPics clears them.
     */
    private ArrayList<String> picStr = new ArrayList<>();
    /**
     * Number of photos the page still needs, read from the "num" extra with a default of 0; it
     * caps the selection.
     */
    private int num;
    private UploadProgressDialog uploadDialog;

    @Override
    public void initData(Bundle savedInstanceState) {

        setTitleBar(getString(R.string.texts_user_pics));

        initAdapter();

        getP().getAllPic(0, 0);

        // With no "num" extra this is 0, so isSelect always takes its at-limit branch and nothing
        // new can be selected.
        num = getIntent().getIntExtra("num", 0);

        tvDiyPic.setText("该页面还需要照片：" + num);
    }

    private void initAdapter() {

        xrecyMyGallery.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));

        adapter = new DiyGalleryAdapter(this);

        xrecyMyGallery.getRecyclerView().setAdapter(adapter);

        xrecyMyGallery.getRecyclerView().setRefreshEnabled(false);

        xrecyMyGallery.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Adds 30 px of horizontal inset on both sides of every row.
                outRect.right = 30;
                outRect.left = 30;
            }
        });

        adapter.OnclickItem(this);

        // Creates the empty view only once, so later calls reuse the same instance.
        if (emptyView == null) {
            emptyView = new EmptyView(context);
            emptyView.setImg(R.mipmap.no_picture);
        }
        xrecyMyGallery.emptyView(emptyView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_diy_gallery;
    }

    @Override
    public DiyGalleryP newP() {
        return new DiyGalleryP();
    }

    public void showPics(List<GalleryBean> galleryBeen) {

        // An empty result shows the empty view and leaves the adapter unchanged. Otherwise the
        // groups are appended rather than replaced, which is why showAddPics clears galleryBeans
        // before it reloads.
        if (galleryBeen.size() < 1) {
            xrecyMyGallery.showEmpty();
        } else {
            galleryBeans.addAll(galleryBeen);
            adapter.setData(galleryBeans);

        }
    }

    @Override
    public void onClickOne(int position, GalleryBean.PathsBean model, int tag, DiyGalleryPicAdapter.GalleryViewHolder holder, int index, DiyGalleryPicAdapter adapter) {

        isSelect(model, position, index, num, adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_PIC && resultCode == RESULT_OK) {

            picStr.addAll(data.getStringArrayListExtra("select_result"));

            // The token is only requested if the picker returned at least one path.
            if (picStr.size() != 0) {
                getP().getToken();//获取七牛token
            }
        }
    }

    /**
     * Expects imgs to be non-empty and showProgressDialog to have set `uploadDialog`, since
     * `uploadDialog` is used here without a null check.
     */
    public void genData() {

        Bitmap bitmap = BitmapFactory.decodeFile(imgs.get(0));

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        uploadDialog.setProgressText(getString(R.string.text_upload_pic), "1/" + imgs.size());
        uploadImg2QiNiu(qNToken, linkAddress, imgs.get(0), width, height, 0);

    }

    /**
     * 单张上传完成，继续上传下一张或提交全部图片
     */

    public void uploadFinish(int index) {

        // Example with 3 images: genData uploads index 0 and shows "1/3", uploadFinish(0) uploads
        // index 1 and shows "2/3", uploadFinish(1) uploads index 2, and uploadFinish(2) submits
        // pictureBeen.
        if (index == imgs.size() - 1) {
            getP().uoloadPics(pictureBeen);
            uploadDialog.setProgressText(getString(R.string.text_upload_deal), getString(R.string.text_wait));
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(imgs.get(index + 1));

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            uploadDialog.setProgressText(getString(R.string.text_upload_pic), (index + 2) + "/" + imgs.size());
            uploadImg2QiNiu(qNToken, linkAddress, imgs.get(index + 1), width, height, index + 1);
        }
    }

    /**
     * 上传图片到七牛
     */
    public void uploadImg2QiNiu(String imgToken, final String linkAddress, String path, final int width, final int height, final int index) {
        // The object key is "qtm_" plus the current milliseconds plus ".png". It is generated per
        // upload, and uploads run one at a time.
        String key = "qtm_" + System.currentTimeMillis() + ".png";

        FUFactory.getUpload().loadFile(path, key, imgToken, new UpLoadCallback() {
            @Override
            public void loadSuccess(String key) {
                // The public URL is the link address from the token response followed by the
                // object key.
                String picUrl = linkAddress + key;
                ImageBean bean = new ImageBean();
                bean.setHeight(height);
                bean.setWidth(width);
                bean.setUrl(picUrl);
                pictureBeen.add(bean);
                // The next upload starts only from this success callback, so pictureBeen keeps the
                // same order as imgs.
                uploadFinish(index);
            }

            @Override
            public void loadFail(String info) {
                // On failure the chain stops: pending images and earlier results are discarded,
                // but picStr keeps the picked paths.
                imgs.clear();
                pictureBeen.clear();
                dissProssDialog();
                showTs(getString(R.string.text_upload_pic_failed));
            }

            @Override
            public void loadProgress(int percent) {
                uploadDialog.loadProgress(percent);
            }
        });
    }

    public void isSelect(GalleryBean.PathsBean bean, int position, int index, int num, DiyGalleryPicAdapter mAdapter) {

        // While below the limit, a tap toggles the photo. At the limit, a tap can only deselect.
        // Example with num = 2 and two photos selected: tapping a third photo shows the limit
        // toast, and tapping a selected one removes it.
        if (beans.size() < num) {

            if (beans.contains(bean)) {
                beans.remove(bean);
                bean.setSelected(false);
                // Writes the toggled bean back into the group's path list at the tapped position
                // before the row adapter refreshes.
                galleryBeans.get(index).getPaths().set(position, bean);

            } else {
                beans.add(bean);
                bean.setSelected(true);
                galleryBeans.get(index).getPaths().set(position, bean);

            }

            if (beans.size() == 0) {
                tvConfirm.setText("确 定");
            } else {
                // The confirm label shows the selection count, for example "(2)" when two photos
                // are selected.
                tvConfirm.setText("确 定" + "(" + beans.size() + ")");
            }
            mAdapter.updateData(galleryBeans.get(index).getPaths(), position);

        } else {
            if (beans.contains(bean)) {
                beans.remove(bean);

                bean.setSelected(false);

                galleryBeans.get(index).getPaths().set(position, bean);

            } else {
                showTs("图片已达上限");
            }

            if (beans.size() == 0) {
                tvConfirm.setText("确 定");
            } else {
                tvConfirm.setText("确 定" + "(" + beans.size() + ")");
            }
            mAdapter.updateData(galleryBeans.get(index).getPaths(), position);
        }

    }

    /**
     * 获取七牛token成功
     */

    public void saveToken(QiniuTokenBean tokenBean) {

        linkAddress = tokenBean.getLinkAddress();
        qNToken = tokenBean.getToken();
        // Compression always starts from the first picked path, and it needs the token and link
        // address set just above.
        comPressImage(picStr, 0);
    }

    public void comPressImage(final List<String> imgList, final int position) {
        Tiny.FileCompressOptions options = new Tiny.FileCompressOptions();
        Tiny.getInstance().source(imgList.get(position)).asFile().withOptions(options).compress(new FileCallback() {
            @Override
            public void callback(boolean isSuccess, String outfile, Throwable throwable) {
                // A failed compression is skipped without a message, so imgs can end up shorter
                // than picStr.
                if (isSuccess && outfile != null) {
                    imgs.add(outfile);
                }

                // The next file is compressed only inside the previous callback, so files are
                // processed one at a time in picker order.
                if (position < imgList.size() - 1) {
                    comPressImage(imgList, position + 1);

                } else {

                    XLog.e("------", "压缩完成");
                    // If every compression failed there is nothing to upload, so the dialog is
                    // dismissed and the chain ends.
                    if (imgs.isEmpty()) {
                        dissProssDialog();
                    } else {
                        genData();
                    }
                }
            }
        });
    }

    /**
     * Clears all upload state and the displayed groups before reloading from page 0, so the
     * gallery is not shown twice.
     */
    public void showAddPics() {
        if (uploadDialog != null) {
            uploadDialog.dismiss();
        }
        imgs.clear();
        galleryBeans.clear();
        picStr.clear();
        pictureBeen.clear();
        getP().getAllPic(0, 0);
    }

    @OnClick({R.id.ib_add_pic, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_add_pic:

                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {

                                    // The picker is allowed only the remaining quota. Example:
                                    // with 4 paths already in picStr, it allows 5 more.
                                    if (picStr.size() < 9) {
                                        Helper.openImageSelect(DiyGalleryActivity.this, SELECT_PIC, 9 - picStr.size());
                                    } else {
                                        showTs("只可以上传9张图片");
                                    }


                                } else {
                                    showTs(getString(R.string.toast_camera_premisson_error));
                                }
                            }
                        });
                break;
            case R.id.tv_confirm:

                ArrayList<String> paths = new ArrayList<>();

                ArrayList<String> urls=new ArrayList<>();
                // paths and urls are parallel lists in selection order, taken from each bean's
                // local path and remote path.
                for (int i = 0; i < beans.size(); i++) {

                    paths.add(beans.get(i).getLocalPath());
                    urls.add(beans.get(i).getPath());
                }

                Intent intent = new Intent(this, OneKeyCustomActivity.class);
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("paths", paths);
                bundle.putStringArrayList("urls",urls);
                bundle.putInt("flag", 2);
                intent.putExtras(bundle);
                // The intent only carries data back to the caller through setResult; this activity
                // does not start it.
                setResult(Conf.DIY_DALLERY_RESULT_CODE, intent);

                finish();


                break;
        }
    }

    /**
     * 显示上传Dialog
     */

    public void showProgressDialog() {
        // Must run before genData, because the upload chain updates `uploadDialog` without checking
        // for null.
        uploadDialog = new UploadProgressDialog().showDialog(this);
    }

    public void dissProssDialog() {
        // The dialog may never have been created, so it is null-checked before being dismissed.
        if (uploadDialog != null) {
            uploadDialog.dismiss();
        }
    }
}
