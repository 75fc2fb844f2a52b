/*
 * Submits reviews for several order items in one request and loads paged reviews for a goods item,
 * both through the shared HttpRequest API service with XApi's scheduler and API transformers
 * applied in that order.
 */
package com.allavex.qiantumei.net.model.Impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.AppraiseBean;
import com.allavex.qiantumei.net.bean.OrderGoodBean;
import com.allavex.qiantumei.net.model.EvaluateModel;
import com.allavex.qiantumei.net.tool.HttpRequest;
import com.allavex.qiantumei.net.tool.RequestBodyParam;
import com.allavex.qiantumei.net.tool.RequestBodyParamList;

import io.reactivex.Flowable;

import java.util.List;

public class EvaluateModelImpl implements EvaluateModel {

    private static EvaluateModel evaluateModel;

    public static EvaluateModel getInstance(){
        if (evaluateModel == null){
            evaluateModel = new EvaluateModelImpl();
        }
        return evaluateModel;
    }

    @Override
    public Flowable<BaseBean> appraise(List<OrderGoodBean> beanList) {
        // Each OrderGoodBean becomes one RequestBodyParam with content, level, orderGoodsId and
        // pictureList, added in list order, so three beans give three entries. An empty list
        // yields an empty RequestBodyParamList, and a null list throws when size() is called.
        RequestBodyParamList requestBodyParamList = new RequestBodyParamList();
        for (int i = 0;i < beanList.size();i++){
            RequestBodyParam param = new RequestBodyParam();
            param.addParam("content",beanList.get(i).getContent());
            param.addParam("level",beanList.get(i).getLevel());
            param.addParam("orderGoodsId",beanList.get(i).getOrderGoodsId());
            param.addParam("pictureList",beanList.get(i).getPictureList());
            requestBodyParamList.addParam(param);
        }
        return HttpRequest.getApiService().appraise(requestBodyParamList)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }

    @Override
    public Flowable<AppraiseBean> getAppraiseById(Integer goodsId, Integer page, Integer size) {
        // goodsId, page and size are forwarded to the service unchanged.
        return HttpRequest.getApiService().getAppraiseById(goodsId,page,size)
                .compose(XApi.<AppraiseBean>getScheduler())
                .compose(XApi.<AppraiseBean>getApiTransformer());
    }
}
