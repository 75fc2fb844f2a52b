/*
 * Presenter that fetches the app's launch images from the user model and hands the list of strings
 * to the slide activity, or shows the error text as a toast.
 */
package com.allavex.qiantumei.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.model.Impl.UserModelImpl;
import com.allavex.qiantumei.net.model.UserModel;
import com.allavex.qiantumei.ui.activity.SlideTransActivity;

import java.util.List;

public class SlideP extends BasePresent<SlideTransActivity> {
    /**
     * The model is held in a static field, and every constructor call sets it again from
     * UserModelImpl.getInstance().
     */
    private static UserModel userModel;

    public SlideP() {
        userModel= UserModelImpl.getInstance();
    }

    /**
     * APP启动图
     */
    public void splashScreen(){
        addSubscription(userModel.splashScreen(),new ApiSubscriber<List<String>>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(List<String> strings) {
                getV().showImages(strings);
            }
        });
    }
}
