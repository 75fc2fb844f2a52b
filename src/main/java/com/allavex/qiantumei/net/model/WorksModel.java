/*
 * Works operations: paged listing with primitive int page and pageSize, deleting a list of ids,
 * and adding by an int eleId, which emits an AddWorkBean.
 */
package com.allavex.qiantumei.net.model;

import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.AddWorkBean;
import com.allavex.qiantumei.net.bean.WorksBean;

import io.reactivex.Flowable;

import java.util.List;

public interface WorksModel {


    Flowable<WorksBean> getAllProduction(int page, int pageSize);

    Flowable<BaseBean> deleteProduction(List<Integer> idList);

    Flowable<AddWorkBean> addProduction(int eleId);
}
