/*
 * One operation that emits a VersionBean through an RxJava Flowable.
 */
package com.allavex.qiantumei.net.model;

import com.allavex.qiantumei.net.bean.VersionBean;

import io.reactivex.Flowable;

public interface VersionModel {

    Flowable<VersionBean> getVersionCode();
}
