/*
 * Asks the version model for the current version and passes the result to MainActivity's
 * compareVersion. Errors are only shown as a toast.
 */
package com.allavex.qiantumei.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.MainActivity;
import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.bean.VersionBean;
import com.allavex.qiantumei.net.model.Impl.VersionModelImpl;
import com.allavex.qiantumei.net.model.VersionModel;

public class MainP extends BasePresent<MainActivity> {
    private VersionModel versionModel;

    public MainP() {
        versionModel = VersionModelImpl.getInstance();
    }

    /**
     * The version check only happens when the view calls this method. Any decision about updating
     * is made in compareVersion.
     */
    public void getVercode() {
        addSubscription(versionModel.getVersionCode(), new ApiSubscriber<VersionBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(VersionBean versionBean) {
                getV().compareVersion(versionBean);
            }
        });
    }
}
