/*
 * Presenter that loads one page of goods for a goods type id and passes it to the type detail
 * activity, with a loading dialog shown during the request.
 */
package com.allavex.qiantumei.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.bean.FindByTypeBean;
import com.allavex.qiantumei.net.model.GoodModel;
import com.allavex.qiantumei.net.model.Impl.GoodModelImpl;
import com.allavex.qiantumei.ui.activity.TypeDetailActivity;

public class TypeDetailP extends BasePresent<TypeDetailActivity> {


    private GoodModel goodModel;

    public TypeDetailP() {
        goodModel=GoodModelImpl.getInstance();
    }

    /**
     * 根据type_id查询商品
     * @param goodsTypeId
     * @param page
     * @param size
     */
    public void findByType(final Integer goodsTypeId, final Integer page, final Integer size){

        // The dialog opens before the request starts. Both onFail and onNext close it first, so
        // either outcome dismisses it before showing a toast or the data.
        getV().showDialog();
        addSubscription(goodModel.findByType(goodsTypeId,page,size), new ApiSubscriber<FindByTypeBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().dissDialog();
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(FindByTypeBean findByTypeBean) {
                getV().dissDialog();
                getV().showData(findByTypeBean,page);
            }
        });
    }

}
