/*
 * Sends one feedback message to the server as a Flowable, through the shared HttpRequest API
 * service with XApi's scheduler and API transformers; getInstance gives the single instance.
 */
package com.allavex.qiantumei.net.model.Impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.model.FeedBackModel;
import com.allavex.qiantumei.net.tool.HttpRequest;
import com.allavex.qiantumei.net.tool.RequestBodyParam;

import io.reactivex.Flowable;

public class FeedBackModelImpl implements FeedBackModel {

    private static FeedBackModel feedBackModel;

    public static FeedBackModel getInstance(){
        if (feedBackModel == null){
            feedBackModel = new FeedBackModelImpl();
        }
        return feedBackModel;
    }

    @Override
    public Flowable<BaseBean> feedBack(String content) {
        // The body holds only the content key, added with no check for empty text.
        RequestBodyParam param = new RequestBodyParam();
        param.addParam("content",content);
        return HttpRequest.getApiService().feedBack(param)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }
}
