/*
 * Presenter behind the add-address screen: it validates the entered fields and then asks
 * AddressModel to create the address, and it separately loads the street names for a district.
 * Results come back through ApiSubscriber callbacks, which toast the error message on failure; a
 * successful add closes the progress dialog, toasts success and moves to address management.
 */
package com.allavex.qiantumei.present;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.bean.AddAddressBean;
import com.allavex.qiantumei.net.model.AddressModel;
import com.allavex.qiantumei.net.model.Impl.AddressModelImpl;
import com.allavex.qiantumei.ui.activity.AddAddressActivity;

import java.util.List;

public class AddAddressP extends BasePresent<AddAddressActivity> {

    private AddressModel addressModel = AddressModelImpl.getInstance();

    /**
     * 添加新的地址
     *
     * @param address
     * @param district
     * @param houseId
     * @param isDefault
     * @param realName
     * @param telephone
     * @param province
     * @param city
     */
    public void addAddress(String address, String district, String houseId, String isDefault, String realName, String telephone, String province, String city) {
        // Fields are checked in a fixed order (name, phone, area, street, content) and only the
        // first empty one is toasted; no request goes out until all five are non-empty, while
        // isDefault, province and city are never checked.
        if (TextUtils.isEmpty(realName)) {
            getV().showTs(getV().getString(R.string.toast_print_receiver_name));
        } else if (TextUtils.isEmpty(telephone)) {
            getV().showTs(getV().getString(R.string.toast_print_receiver_phone));
        } else if (TextUtils.isEmpty(address)) {
            getV().showTs(getV().getString(R.string.toast_print_receiver_area));
        } else if (TextUtils.isEmpty(district)) {
            getV().showTs(getV().getString(R.string.toast_print_receiver_street));
        } else if (TextUtils.isEmpty(houseId)) {
            getV().showTs(getV().getString(R.string.toast_print_receiver_content));
        } else {
            // The dialog opened here is dismissed in both onFail and onNext.
            getV().showDialog();
            // Arguments follow the model's parameter order, not this method's: houseId comes first
            // and telephone last.
            addSubscription(addressModel.addAddress(houseId, address, city, isDefault, realName, province, district, telephone), new ApiSubscriber<AddAddressBean>() {
                @Override
                protected void onFail(NetError error) {
                    getV().dissDialog();
                    getV().showTs(error.getMessage());
                }

                @Override
                public void onNext(AddAddressBean addAddressBean) {
                    getV().dissDialog();
                    getV().showTs("添加成功");
                    getV().toManageAddressActivity();
                }
            });
        }

    }

    /**
     * 通过区获取街道
     *
     * @param distract
     */
    public void getStreet(String distract) {
        // No validation or dialog here; the returned list goes straight to showStreet, and errors
        // become a toast.
        addSubscription(addressModel.getStreet(distract), new ApiSubscriber<List<String>>() {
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
