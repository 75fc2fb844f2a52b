/*
 * Wraps the gallery endpoints: fetching all pictures for a given width and height, deleting
 * pictures by id, and registering uploaded images. Bodies are built from RequestBodyParam and
 * RequestBodyParamList. Each Flowable gets XApi's scheduler, and the two write calls also get the
 * API transformer.
 */
package com.allavex.qiantumei.net.model.Impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.GalleryBean;
import com.allavex.qiantumei.net.bean.ImageBean;
import com.allavex.qiantumei.net.model.PictureModel;
import com.allavex.qiantumei.net.tool.HttpRequest;
import com.allavex.qiantumei.net.tool.RequestBodyParam;
import com.allavex.qiantumei.net.tool.RequestBodyParamList;

import io.reactivex.Flowable;

import java.util.List;

public class PictureModelImpl implements PictureModel {

    /**
     * Created lazily by getInstance and reused afterwards.
     */
    private static PictureModel pictureModel;

    public static PictureModel getInstance() {
        if (pictureModel == null) pictureModel = new PictureModelImpl();
        return pictureModel;
    }

    /**
     * Width and height go to the service unchanged. Only the scheduler is composed, so this list
     * result skips the API transformer.
     */
    @Override
    public Flowable<List<GalleryBean>> getAllPic(Integer width,Integer height) {
        return HttpRequest.getApiService().getAllPic(width,height)
                .compose(XApi.<List<GalleryBean>>getScheduler());
    }

    @Override
    public Flowable<BaseBean> deletePics(List<Integer> ids) {
        // The whole id list is added in one call, and the body is the flat array of ids.
        RequestBodyParamList requestBodyParamList = new RequestBodyParamList();
        requestBodyParamList.addParam(ids);
        return HttpRequest.getApiService().deletePics(requestBodyParamList)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }

    /**
     * Builds one object per image with height, width and path, where path comes from the bean's
     * url. For three images the list gets three objects in input order, and an empty input adds
     * none.
     */
    @Override
    public Flowable<BaseBean> uploadPics(List<ImageBean> beanList) {
        RequestBodyParamList requestBodyParamList = new RequestBodyParamList();
        for (int i = 0; i < beanList.size(); i++) {
            RequestBodyParam requestBodyParam = new RequestBodyParam();
            requestBodyParam.addParam("height",beanList.get(i).getHeight());
            requestBodyParam.addParam("width",beanList.get(i).getWidth());
            requestBodyParam.addParam("path",beanList.get(i).getUrl());
            requestBodyParamList.addParam(requestBodyParam);
        }
        return HttpRequest.getApiService().uploadPics(requestBodyParamList)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }
}
