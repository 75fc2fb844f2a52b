/*
 * Supports the delivery address screen through the shared address model: listing all addresses,
 * marking one as default, and deleting one. Each request reports errors as a toast and passes its
 * result to ManageDeliveryAddressActivity.
 */
package com.allavex.qiantumei.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.AddAddressBean;
import com.allavex.qiantumei.net.model.AddressModel;
import com.allavex.qiantumei.net.model.Impl.AddressModelImpl;
import com.allavex.qiantumei.ui.activity.ManageDeliveryAddressActivity;

import java.util.List;

public class ManageDeliveryAddressP extends BasePresent<ManageDeliveryAddressActivity> {
    private AddressModel addressModel;

    public ManageDeliveryAddressP() {
        addressModel = AddressModelImpl.getInstance();
    }

    /**
     * A loading dialog covers the list request and is dismissed in both callbacks before the list
     * or the error is shown.
     */
    public void getAll() {
        getV().showDialog();
        addSubscription(addressModel.getAll(), new ApiSubscriber<List<AddAddressBean>>() {
            @Override
            protected void onFail(NetError error) {
                getV().dissDialog();
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(List<AddAddressBean> addAddressBeen) {
                getV().dissDialog();
                getV().showAddress(addAddressBeen);
            }
        });
    }

    /**
     * A successful response does nothing and shows no dialog, so the view has to update its own
     * default marker.
     */
    public void setDefault(int addressId) {
        addSubscription(addressModel.setDefault(addressId), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {

            }
        });
    }

    /**
     * The view is only updated after the server confirms the deletion. The captured position and
     * addressId let the view remove the matching row without reloading the list.
     */
    public void deleteAddress(final int addressId, final int position) {
        addSubscription(addressModel.deleteAddress(addressId), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                getV().update(position, addressId);
            }
        });
    }
}
