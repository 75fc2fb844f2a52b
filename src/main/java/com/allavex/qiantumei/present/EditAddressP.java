/*
 * Presenter for EditAddressActivity that deletes an address, saves edits after checking required
 * fields, and loads street names for an area. A successful delete or update both return the view
 * to address management.
 */
package com.allavex.qiantumei.present;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.AddAddressBean;
import com.allavex.qiantumei.net.model.AddressModel;
import com.allavex.qiantumei.net.model.Impl.AddressModelImpl;
import com.allavex.qiantumei.ui.activity.EditAddressActivity;

import java.util.List;

public class EditAddressP extends BasePresent<EditAddressActivity> {
    private AddressModel addressModel;

    public EditAddressP() {
        addressModel = AddressModelImpl.getInstance();
    }

    /**
     * On success the deleted toast is shown before the view navigates to address management.
     */
    public void delete(int addressId) {
        addSubscription(addressModel.deleteAddress(addressId), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                getV().showTs("删除成功");
                getV().toManageAddressActivity();
            }
        });
    }



    /**
     * Checks run in the order name, tel, street, addressStr, and only the first empty one is
     * reported; area, city, province, id and defaultFlag reach the server unchecked. For example
     * name "A" with empty tel and street shows only the phone prompt.
     */
    public void update(String addressStr, String area, String city, Integer id, String defaultFlag, String name, String province, String street, String tel ) {
        if (TextUtils.isEmpty(name)) {
            getV().showTs(getV().getString(R.string.toast_print_receiver_name));

        } else if (TextUtils.isEmpty(tel)) {
            getV().showTs(getV().getString(R.string.toast_print_receiver_phone));

        } else if (TextUtils.isEmpty(street)) {
            getV().showTs(getV().getString(R.string.toast_print_receiver_street));
        }else if (TextUtils.isEmpty(addressStr)) {
            getV().showTs(getV().getString(R.string.toast_print_receiver_content));
        }else{

            // The returned AddAddressBean is not read; any successful update simply returns to
            // address management.
            addSubscription(addressModel.update(addressStr, area, city, id, defaultFlag, name, province, street, tel), new ApiSubscriber<AddAddressBean>() {
                @Override
                protected void onFail(NetError error) {
                    getV().showTs(error.getMessage());
                }

                @Override
                public void onNext(AddAddressBean bean) {
                    getV().toManageAddressActivity();
                }
            });
        }
    }

    /**
     * Fetches the street names for the given area and passes the list to the view's showStreet.
     */
    public void getStreet(String area) {
        addSubscription(addressModel.getStreet(area), new ApiSubscriber<List<String>>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(List<String> strings) {
                getV().showStreet(strings);
            }
        });
    }
}
