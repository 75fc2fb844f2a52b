/*
 * Drives quick photo customization: quickDiy with a specification and production id starts a
 * session, stores the returned QuickDiyBean and sends it to the view, and quickDiy with an id and
 * image list asks the server to compose the target picture. Uploading goes through getQiNiuToken,
 * which hands a storage token back to the view, and uoloadPics, which registers the uploaded
 * images; the progress dialog opened by the first closes only on token failure or in the second's
 * callbacks.
 */
package com.allavex.qiantumei.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.ImageBean;
import com.allavex.qiantumei.net.bean.QiniuTokenBean;
import com.allavex.qiantumei.net.bean.QuickDiyBean;
import com.allavex.qiantumei.net.bean.TargetPicBean;
import com.allavex.qiantumei.net.model.CustomModel;
import com.allavex.qiantumei.net.model.Impl.CustomModelImpl;
import com.allavex.qiantumei.net.model.Impl.PictureModelImpl;
import com.allavex.qiantumei.net.model.Impl.UploadModelImpl;
import com.allavex.qiantumei.net.model.PictureModel;
import com.allavex.qiantumei.net.model.UploadModel;
import com.allavex.qiantumei.ui.fragment.PhotoEditFragment;

import java.util.List;

public class PhotoEditP extends BasePresent<PhotoEditFragment> {
    private CustomModel customModel = CustomModelImpl.getInstance();
    private UploadModel uploadModel = UploadModelImpl.getInstance();
    private PictureModel pictureModel = PictureModelImpl.getInstance();
    /**
     * Set by the first quickDiy overload; the second overload reads its picture count.
     */
    private QuickDiyBean quickDiyBean;

    public PhotoEditP() {
    }

    public void quickDiy(Integer specificationId, Integer productionId) {
        addSubscription(customModel.quickDiyBegin(specificationId, productionId), new ApiSubscriber<QuickDiyBean>() {
            @Override
            protected void onFail(NetError error) {
                // Both the token error code and the logged-in-elsewhere message send the user to
                // log in again instead of showing a toast.
                if (error.getMessage().equals("auth.token.wrong")) {
                    getV().loginAgain();
                } else if (error.getMessage().equals("您的账号已在别处登录")) {
                    getV().loginAgain();
                } else {
                    getV().showTs(error.getMessage());
                }
            }

            @Override
            public void onNext(QuickDiyBean quickDiyBean) {
                PhotoEditP.this.quickDiyBean = quickDiyBean;
                getV().sendData(quickDiyBean);
            }
        });
    }

    public void quickDiy(int id, List<String> list) {
        // Blocks only a non-null empty list when the session needs pictures: with picSize 2 and an
        // empty list the toast shows and nothing is sent, while a null list or any non-empty list
        // goes to the server. quickDiyBean is read only in the empty-list case, so that case needs
        // the first overload to have succeeded before.
        if (list != null && list.isEmpty() && quickDiyBean.getPicSize() > 0) {
            getV().showTs("请上传至少一张图片");
        } else {
            getV().showDialog(getV().getString(R.string.text_pic_compose));
            addSubscription(customModel.quickDiy(id, list), new ApiSubscriber<TargetPicBean>() {
                @Override
                protected void onFail(NetError error) {
                    getV().dissDialog();
                    getV().showTs(error.getMessage());
                }

                @Override
                public void onNext(TargetPicBean targetPicBeen) {
                    getV().dissDialog();
                    // A null result just closes the dialog without showing anything.
                    if (targetPicBeen != null) {
                        getV().showData(targetPicBeen);
                    }
                }
            });
        }
    }

    public void getQiNiuToken(boolean isSingle, String path, int width, int height, int index) {
        getV().showProgressDialog();
        addSubscription(uploadModel.getToken(), new ApiSubscriber<QiniuTokenBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().dissProgressDialog();
                getV().showTs(error.getMessage());

            }

            @Override
            public void onNext(QiniuTokenBean qiniuTokenBean) {
                getV().getQiniuTokenSuccess(qiniuTokenBean, isSingle, path, width, height, index);

            }
        });
    }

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
}
