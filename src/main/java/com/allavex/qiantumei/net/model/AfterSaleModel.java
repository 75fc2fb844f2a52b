/*
 * After-sale operations keyed by an int order item id: submitting a request with a remark, and
 * reading its info.
 */
package com.allavex.qiantumei.net.model;

import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.AfterSaleInfoBean;

import io.reactivex.Flowable;

public interface AfterSaleModel {

    Flowable<BaseBean> afterSale(String remark, int orderItem_id);

    Flowable<AfterSaleInfoBean> getAfterSaleInfo(int orderItem_id);
}
