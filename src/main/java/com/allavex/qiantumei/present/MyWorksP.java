/*
 * Presents the user's works list: it loads pages of works, deletes selected works and starts a
 * custom work from a production. Each call subscribes to a model request and passes the result or
 * the error message to MyWorksFragment.
 */
package com.allavex.qiantumei.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.AddWorkBean;
import com.allavex.qiantumei.net.bean.WorksBean;
import com.allavex.qiantumei.net.model.CustomModel;
import com.allavex.qiantumei.net.model.Impl.CustomModelImpl;
import com.allavex.qiantumei.net.model.Impl.WorksModelImpl;
import com.allavex.qiantumei.net.model.WorksModel;
import com.allavex.qiantumei.ui.fragment.MyWorksFragment;

import java.util.List;

public class MyWorksP extends BasePresent<MyWorksFragment> {

    private WorksModel worksModel = WorksModelImpl.getInstance();
    private CustomModel customModel = CustomModelImpl.getInstance();

    public void getAllProduction(final int page, final int size){
        // The dialog is dismissed on both the success path and the failure path, before the data
        // or the error is shown.
        getV().showDialog();
        addSubscription(worksModel.getAllProduction(page, size), new ApiSubscriber<WorksBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().dissDialog();
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(WorksBean data) {
                getV().dissDialog();
                // page is passed back with the data, so the view knows which page it received.
                getV().showProductionData(page, data);
            }
        });
    }

    public void deleteWorks(List<Integer> ids, final boolean isDeleteInvalid){
        // Only a non-null empty list stops here with a toast; a null list still goes on to the
        // request.
        if (ids != null && ids.size() == 0){
            getV().showTs(getV().getString(R.string.toast_not_yet_any_works));
            return;
        }
        addSubscription(worksModel.deleteProduction(ids), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(BaseBean s) {
                // isDeleteInvalid is passed through to the view, which chooses how to update its
                // list.
                getV().updateDeleteUi(isDeleteInvalid);
            }
        });
    }

    public void start(int productionId){
        // Asks the server to start work from this production and passes the result to toDiyByType.
        addSubscription(customModel.start(productionId), new ApiSubscriber<AddWorkBean>() {
            @Override
            protected void onFail(NetError error) {
            getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(AddWorkBean data) {
                getV().toDiyByType(data);
            }
        });
    }
}
