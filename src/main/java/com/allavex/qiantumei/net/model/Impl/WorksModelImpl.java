/*
 * Wraps the works endpoints: paged listing, creating a production from a specification id, and
 * batch deletion by id. Each method composes XApi's scheduler and then its API transformer onto
 * the service's Flowable. A single lazily created instance is shared through getInstance.
 */
package com.allavex.qiantumei.net.model.Impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.AddWorkBean;
import com.allavex.qiantumei.net.bean.WorksBean;
import com.allavex.qiantumei.net.model.WorksModel;
import com.allavex.qiantumei.net.tool.HttpRequest;
import com.allavex.qiantumei.net.tool.RequestBodyParam;
import com.allavex.qiantumei.net.tool.RequestBodyParamList;

import io.reactivex.Flowable;

import java.util.List;

public class WorksModelImpl implements WorksModel {

    /**
     * Created lazily by getInstance and reused afterwards.
     */
    private static WorksModel worksModel;

    public static WorksModel getInstance() {
        if (worksModel == null) worksModel = new WorksModelImpl();
        return worksModel;
    }

    /**
     * page and size are primitive ints here, so unlike the Integer paging in the other models they
     * can never be null.
     */
    @Override
    public Flowable<WorksBean> getAllProduction(int page, int size) {
        return HttpRequest.getApiService().getAllProduction(page, size)
                .compose(XApi.<WorksBean>getScheduler())
                .compose(XApi.<WorksBean>getApiTransformer());
    }

    /**
     * Only specificationId goes into the body, with no check on its value.
     */
    @Override
    public Flowable<AddWorkBean> addProduction(int specificationId) {
        RequestBodyParam requestBodyParam = new RequestBodyParam();
        requestBodyParam.addParam("specificationId",specificationId);
        return HttpRequest.getApiService().addProduction(requestBodyParam)
                .compose(XApi.<AddWorkBean>getScheduler())
                .compose(XApi.<AddWorkBean>getApiTransformer());
    }

    @Override
    public Flowable<BaseBean> deleteProduction(List<Integer> ids) {
        // Despite the variable name, this is a list parameter, and the whole id list is added in
        // one call; the body is the flat array of ids.
        RequestBodyParamList requestBodyParam = new RequestBodyParamList();
        requestBodyParam.addParam(ids);
        return HttpRequest.getApiService().deleteProduction(requestBodyParam)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }
}
