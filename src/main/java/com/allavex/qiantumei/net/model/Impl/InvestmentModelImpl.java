/*
 * Submits investment orders and reads back the investment list, one record and the per-state
 * counts through the shared HttpRequest API service. The submit path builds a RequestBodyParam
 * from the form fields and leaves remark out when it is blank. Every method applies XApi's API
 * transformer before the scheduler transformer, and getInstance hands out one shared instance.
 */
package com.allavex.qiantumei.net.model.Impl;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.net.XApi;

import com.allavex.qiantumei.net.bean.InvestmentBean;
import com.allavex.qiantumei.net.bean.InvestmentListBean;
import com.allavex.qiantumei.net.bean.InvestmentNumBean;
import com.allavex.qiantumei.net.model.InvestmentModel;
import com.allavex.qiantumei.net.tool.HttpRequest;
import com.allavex.qiantumei.net.tool.RequestBodyParam;

import io.reactivex.Flowable;

public class InvestmentModelImpl implements InvestmentModel{

    private static InvestmentModel investmentModel;

    public static InvestmentModel getInstance(){
        if (investmentModel == null){
            investmentModel = new InvestmentModelImpl();
        }
        return investmentModel;
    }

    @Override
    public Flowable<InvestmentBean> investment(String address, String bankCardNum, String idNum, String name, String orderAttribute, String payMethod, String payPic, String phone, String remark, Integer stockNum) {
        // Every field except remark is passed to addParam without checks, so blank text or a null
        // stockNum goes to RequestBodyParam as given.
        RequestBodyParam param = new RequestBodyParam();
        param.addParam("address",address);
        param.addParam("bankCardNum",bankCardNum);
        param.addParam("idNum",idNum);
        param.addParam("name",name);
        param.addParam("orderAttribute",orderAttribute);
        param.addParam("payMethod",payMethod);
        param.addParam("payPic",payPic);
        param.addParam("phone",phone);
        // TextUtils.isEmpty is true for null and for a zero-length string, so a remark of null or
        // "" drops the key, while a remark of a single space is still sent.
        if (!TextUtils.isEmpty(remark)){
            param.addParam("remark",remark);
        }
        param.addParam("stockNum",stockNum);
        return HttpRequest.getApiService().investment(param)
                .compose(XApi.<InvestmentBean>getApiTransformer())
                .compose(XApi.<InvestmentBean>getScheduler());
    }

    @Override
    public Flowable<InvestmentListBean> getInvestmentList(String state,String payState,Integer page,Integer size) {
        // state and payState are String filters passed unchanged along with the paging values.
        return HttpRequest.getApiService().getInvestmentList(state,payState,page,size)
                .compose(XApi.<InvestmentListBean>getApiTransformer())
                .compose(XApi.<InvestmentListBean>getScheduler());
    }

    @Override
    public Flowable<InvestmentListBean.ContentBean> getInvestmentDetail(Integer id) {
        // A single record is typed as the nested ContentBean of InvestmentListBean, and the id is
        // forwarded unchanged.
        return HttpRequest.getApiService().getInvestmenById(id)
                .compose(XApi.<InvestmentListBean.ContentBean>getApiTransformer())
                .compose(XApi.<InvestmentListBean.ContentBean>getScheduler());
    }

    @Override
    public Flowable<InvestmentNumBean> stateNum() {
        return HttpRequest.getApiService().stateNum()
                .compose(XApi.<InvestmentNumBean>getApiTransformer())
                .compose(XApi.<InvestmentNumBean>getScheduler());
    }
}
