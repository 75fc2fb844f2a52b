/*
 * Address-book operations, each returning an RxJava Flowable that emits the result; how the
 * requests are made is left to the implementation.
 */
package com.allavex.qiantumei.net.model;

import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.AddAddressBean;

import io.reactivex.Flowable;

import java.util.List;

public interface AddressModel {

    Flowable<AddAddressBean> addAddress(String name, String phone, String province, String city, String areaId, String partId, String street, String isDefault);

    Flowable<List<AddAddressBean>> getAll();

    /**
     * Unlike addAddress, update takes an id and a simple_id but no isDefault flag, so a default
     * address is set separately through setDefault.
     */
    Flowable<AddAddressBean> update(String id, String name, String phone, Integer simple_id, String province, String city, String areaId, String partId, String street);

    /**
     * getStreet takes the same areaId string that addAddress and update accept.
     */
    Flowable<List<String>> getStreet(String areaId);

    Flowable<BaseBean> deleteAddress(Integer id);

    Flowable<BaseBean> setDefault(Integer id);
}
