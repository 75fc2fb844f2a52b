/*
 * Supports the picture gallery screen with the shared picture and upload models: listing pictures,
 * getting an upload token, registering uploaded images, and deleting pictures. An upload takes two
 * steps. getToken opens a progress dialog and passes the token to the view. uoloadPics then closes
 * that dialog in either of its callbacks, so the dialog stays open between the two calls.
 */
package com.allavex.qiantumei.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.GalleryBean;
import com.allavex.qiantumei.net.bean.ImageBean;
import com.allavex.qiantumei.net.bean.QiniuTokenBean;
import com.allavex.qiantumei.net.model.Impl.PictureModelImpl;
import com.allavex.qiantumei.net.model.Impl.UploadModelImpl;
import com.allavex.qiantumei.net.model.PictureModel;
import com.allavex.qiantumei.net.model.UploadModel;
import com.allavex.qiantumei.ui.activity.MyGalleryActivity;

import java.util.List;

public class MyGalleryP extends BasePresent<MyGalleryActivity> {
    private PictureModel pictureModel;
    private UploadModel uploadModel;

    public MyGalleryP() {
        pictureModel = PictureModelImpl.getInstance();
        uploadModel = UploadModelImpl.getInstance();
    }

    /**
     * The width and height are passed to the model unchanged. A loading dialog covers the request
     * and is dismissed in both callbacks.
     */
    public void getAllPic(int width, int height) {
        getV().showDialog();
        addSubscription(pictureModel.getAllPic(width, height), new ApiSubscriber<List<GalleryBean>>() {
            @Override
            protected void onFail(NetError error) {
                getV().dissDialog();
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(List<GalleryBean> galleryBeen) {
                getV().dissDialog();
                getV().showPics(galleryBeen);
            }
        });
    }

    /**
     * On success the progress dialog is left open. It is closed later by uoloadPics, or by this
     * method's onFail if the request fails.
     */
    public void getToken() {
        getV().showProgressDialog();
        addSubscription(uploadModel.getToken(), new ApiSubscriber<QiniuTokenBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().dissProgressDialog();
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(QiniuTokenBean qiniuTokenBean) {
                getV().saveToken(qiniuTokenBean);
            }
        });
    }

    /**
     * This call does not open a dialog itself. It relies on the one getToken opened, and both
     * callbacks close it.
     */
    public void uoloadPics(List<ImageBean> been) {
        addSubscription(pictureModel.uploadPics(been), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().dissProgressDialog();
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                getV().dissProgressDialog();
                getV().showAddPics();
            }
        });
    }

    public void deletePics(List<Integer> ids) {
        // Only an empty, non-null list stops here with a toast and no request. A null list goes on
        // to the model call.
        if (ids != null && ids.size() == 0) {
            getV().showTs(getV().getString(R.string.toast_not_yet_any_pics));
        } else {
            addSubscription(pictureModel.deletePics(ids), new ApiSubscriber<BaseBean>() {
                @Override
                protected void onFail(NetError error) {
                    getV().showTs(error.getMessage());
                }

                @Override
                public void onNext(BaseBean baseBean) {
                    // After a deletion, showAddPics is called, the same view callback used after
                    // an upload, so the view refreshes the same way in both cases.
                    getV().showTs("\u5220\u9664\u6210\u529f");
                    getV().showAddPics();
                }
            });
        }
    }
}
