/*
 * Investment applications: submitting one, listing them by a start and end time with paging,
 * reading one by id, and counting them by state.
 */
package com.allavex.qiantumei.net.model;

import com.allavex.qiantumei.net.bean.InvestmentBean;
import com.allavex.qiantumei.net.bean.InvestmentListBean;
import com.allavex.qiantumei.net.bean.InvestmentNumBean;

import io.reactivex.Flowable;

public interface InvestmentModel {

    /**
     * Every parameter except forms is a String, including investment and photo.
     */
    Flowable<InvestmentBean> investment(String applicant, String phone, String company, String companyName, String product, String investment, String photo, String addressDetail, String remark, Integer forms);

    Flowable<InvestmentListBean> getInvestmentList(String startTime, String endTime, Integer page, Integer pageSize);

    /**
     * The detail reuses the nested ContentBean type of the list result, so one entry and the
     * detail share a shape.
     */
    Flowable<InvestmentListBean.ContentBean> getInvestmentDetail(Integer id);

    Flowable<InvestmentNumBean> stateNum();
}
