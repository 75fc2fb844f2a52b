/*
 * Drives the customisation flow against the shared HttpRequest API service: starting a quick
 * session, uploading image URLs, starting from a production, listing productions for a
 * specification and saving results. Optional inputs are left out of the request body rather than
 * sent empty, with 0 marking an absent id and an empty list marking absent images. Each stream
 * gets XApi's scheduler transformer, and all but the production list also get the API transformer.
 */
package com.allavex.qiantumei.net.model.Impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.AddWorkBean;
import com.allavex.qiantumei.net.bean.ProductionBean;
import com.allavex.qiantumei.net.bean.QuickDiyBean;
import com.allavex.qiantumei.net.bean.TargetPicBean;
import com.allavex.qiantumei.net.model.CustomModel;
import com.allavex.qiantumei.net.tool.HttpRequest;
import com.allavex.qiantumei.net.tool.RequestBodyParam;

import io.reactivex.Flowable;

import java.util.List;

public class CustomModelImpl implements CustomModel {

    private static CustomModel customModel;

    public static CustomModel getInstance(){
        if (customModel == null){
            customModel = new CustomModelImpl();
        }
        return customModel;
    }

    @Override
    public Flowable<QuickDiyBean> quickDiyBegin(Integer specificationId, Integer productionId) {
        // A value of 0 means absent and drops that key: specificationId 5 with productionId 0
        // sends only specificationId. Comparing an Integer with 0 unboxes it, so a null argument
        // throws NullPointerException here rather than being skipped.
        RequestBodyParam requestBodyParam = new RequestBodyParam();
        if (specificationId != 0){
            requestBodyParam.addParam("specificationId",specificationId);
        }
        if (productionId != 0){
            requestBodyParam.addParam("productionId",productionId);
        }
        return HttpRequest.getApiService().quickDiyBegin(requestBodyParam)
                .compose(XApi.<QuickDiyBean>getScheduler())
                .compose(XApi.<QuickDiyBean>getApiTransformer());
    }

    @Override
    public Flowable<TargetPicBean> quickDiy(Integer id, List<String> Url) {
        RequestBodyParam bodyParam = new RequestBodyParam();
        bodyParam.addParam("id",id);
        // The files key is omitted when the list is null or empty, so the body may hold only id.
        if (Url != null && !Url.isEmpty()){
            bodyParam.addParam("files",Url);
        }
        return HttpRequest.getApiService().quickDiy(bodyParam)
                .compose(XApi.<TargetPicBean>getScheduler())
                .compose(XApi.<TargetPicBean>getApiTransformer());
    }

    @Override
    public Flowable<AddWorkBean> start(Integer productionId) {
        return HttpRequest.getApiService().start(productionId)
                .compose(XApi.<AddWorkBean>getScheduler())
                .compose(XApi.<AddWorkBean>getApiTransformer());
    }

    @Override
    public Flowable<List<ProductionBean>> getProduction(Integer specificationId) {
        // No API transformer is applied, so the list reaches the caller after thread scheduling
        // only.
        return HttpRequest.getApiService().getProduction(specificationId)
                .compose(XApi.<List<ProductionBean>>getScheduler());
    }

    @Override
    public Flowable<BaseBean> newUpdateResult(Integer id, List<String> resultPic, List<String> url) {
        RequestBodyParam param = new RequestBodyParam();
        param.addParam("id",id);
        // Both lists must be non-null because size() is called on them; an empty list drops its
        // key, so resultPic of size 0 and url of size 2 sends id and urls only.
        if (resultPic.size() > 0){
            param.addParam("resultPics",resultPic);
        }
        if (url.size() > 0){
            param.addParam("urls",url);
        }
        return HttpRequest.getApiService().newUpdateResult(param)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }
}
