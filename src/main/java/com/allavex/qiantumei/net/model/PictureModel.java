/*
 * Gallery operations: paged listing, deleting a list of picture ids, and uploading a list of
 * ImageBean in one call.
 */
package com.allavex.qiantumei.net.model;

import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.GalleryBean;
import com.allavex.qiantumei.net.bean.ImageBean;

import io.reactivex.Flowable;

import java.util.List;

public interface PictureModel {

    Flowable<List<GalleryBean>> getAllPic(Integer page, Integer pageSize);

    Flowable<BaseBean> deletePics(List<Integer> pictureId);

    Flowable<BaseBean> uploadPics(List<ImageBean> pictures);
}
