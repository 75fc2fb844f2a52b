/*
 * Runs a paged product search by name for SearchActivity, with a loading dialog that is dismissed
 * on either outcome.
 */
package com.allavex.qiantumei.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.bean.FindByNameBean;
import com.allavex.qiantumei.net.model.GoodModel;
import com.allavex.qiantumei.net.model.Impl.GoodModelImpl;
import com.allavex.qiantumei.ui.activity.SearchActivity;

public class SearchP extends BasePresent<SearchActivity> {

    private GoodModel goodModel=GoodModelImpl.getInstance();

    public void findByName(String searchName, final int page, int size) {

        getV().showDialog();

        addSubscription(goodModel.findByName(searchName,page,size), new ApiSubscriber<FindByNameBean>() {
            @Override
            protected void onFail(NetError error) {

                getV().dissDialog();
                getV().showTs(error.getMessage());

            }

            @Override
            public void onNext(FindByNameBean findByNameBean) {

                getV().dissDialog();

                // page is handed back with the result so the view knows which page the data
                // belongs to; it is final because the anonymous subscriber reads it.
                getV().showSearchData(findByNameBean,page);

            }
        });

    }
}
