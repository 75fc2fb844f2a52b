/*
 * Customization operations: quickDiy sends a type and a list of file strings and emits a
 * TargetPicBean, start and quickDiyBegin begin work from ids, and newUpdateResult reports finished
 * pictures for a step.
 */
package com.allavex.qiantumei.net.model;

import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.AddWorkBean;
import com.allavex.qiantumei.net.bean.ProductionBean;
import com.allavex.qiantumei.net.bean.QuickDiyBean;
import com.allavex.qiantumei.net.bean.TargetPicBean;

import io.reactivex.Flowable;

import java.util.List;

public interface CustomModel {


    Flowable<TargetPicBean> quickDiy(Integer type, List<String> files);

    Flowable<AddWorkBean> start(Integer productionId);

    Flowable<QuickDiyBean> quickDiyBegin(Integer id, Integer pictureId);

    /**
     * Finished pictures and their icons go in as two separate lists for one stepGoodId.
     */
    Flowable<BaseBean> newUpdateResult(Integer stepGoodId, List<String> finishPictures, List<String> finishPicturesICon);

    Flowable<List<ProductionBean>> getProduction(Integer type);
}
