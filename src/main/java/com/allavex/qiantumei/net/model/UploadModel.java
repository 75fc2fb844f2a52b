/*
 * One operation that emits a QiniuTokenBean through an RxJava Flowable.
 */
package com.allavex.qiantumei.net.model;

import com.allavex.qiantumei.net.bean.QiniuTokenBean;

import io.reactivex.Flowable;

public interface UploadModel {

    Flowable<QiniuTokenBean> getToken();
}
