/*
 * Presenter that fetches a Qiniu upload token from the upload model for the word edit activity and
 * passes the token bean to getQiniuTokenSuccess.
 */
package com.allavex.qiantumei.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.bean.QiniuTokenBean;
import com.allavex.qiantumei.net.model.Impl.UploadModelImpl;
import com.allavex.qiantumei.net.model.UploadModel;
import com.allavex.qiantumei.ui.activity.customization.WordEditActivity;

public class WordEditPresent extends BasePresent<WordEditActivity> {

    private UploadModel uploadModel;

    public WordEditPresent() {
        uploadModel= UploadModelImpl.getInstance();
    }

    /**
     * 获取七牛云token
     */
    public void getQiNiuToken(){

        addSubscription(uploadModel.getToken(), new ApiSubscriber<QiniuTokenBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
                // The dialog is closed only on failure. onNext leaves it alone, so
                // getQiniuTokenSuccess receives the token with any dialog still showing.
                getV().dissDialog();
            }

            @Override
            public void onNext(QiniuTokenBean qiniuTokenBean) {
                getV().getQiniuTokenSuccess(qiniuTokenBean);
            }
        });
    }
}
