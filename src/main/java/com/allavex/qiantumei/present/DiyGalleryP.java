/*
 * Presenter for DiyGalleryActivity that lists gallery pictures, fetches an upload token and
 * reports uploaded images to the server. getToken opens a progress dialog and hands the
 * QiniuTokenBean to the view's saveToken. uoloadPics later sends the image list, and its failure
 * path is where that progress dialog gets closed.
 */
package com.allavex.qiantumei.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.GalleryBean;
import com.allavex.qiantumei.net.bean.ImageBean;
import com.allavex.qiantumei.net.bean.QiniuTokenBean;
import com.allavex.qiantumei.net.model.Impl.PictureModelImpl;
import com.allavex.qiantumei.net.model.Impl.UploadModelImpl;
import com.allavex.qiantumei.net.model.PictureModel;
import com.allavex.qiantumei.net.model.UploadModel;
import com.allavex.qiantumei.ui.activity.customization.DiyGalleryActivity;

import java.util.List;

public class DiyGalleryP extends BasePresent<DiyGalleryActivity> {
    private PictureModel pictureModel;
    private UploadModel uploadModel;

    public DiyGalleryP() {
        pictureModel = PictureModelImpl.getInstance();
        uploadModel= UploadModelImpl.getInstance();
    }

    /**
     * Requests all pictures at the given width and height; on success the view's dialog is
     * dismissed before the list is shown.
     */
    public void getAllPic(int width,int height) {
        addSubscription(pictureModel.getAllPic(width,height), new ApiSubscriber<List<GalleryBean>>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(List<GalleryBean> picAllBeans) {
                getV().dissDialog();
                getV().showPics(picAllBeans);
            }
        });
    }

    public void getToken(){
        // The progress dialog opens before the request and is closed here only on failure; on
        // success it stays up while the view continues.
        getV().showProgressDialog();
        addSubscription(uploadModel.getToken(), new ApiSubscriber<QiniuTokenBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().dissProssDialog();
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(QiniuTokenBean s) {
                getV().saveToken(s);
            }
        });
    }

    /**
     * Sends the image beans to pictureModel.uploadPics; success calls dissDialog and then
     * showAddPics, while failure closes the progress dialog and shows the error.
     */
    public void uoloadPics(List<ImageBean> imag) {
        addSubscription(pictureModel.uploadPics(imag), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().dissProssDialog();
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                getV().dissDialog();

                getV().showAddPics();
            }
        });
    }
}
