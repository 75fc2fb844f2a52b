/*
 * Turns address-book operations into calls on the shared API service from HttpRequest and returns
 * each response as a Flowable. Add and update pack their fields into a RequestBodyParam under
 * fixed keys, while delete and set-default pass only the address id. Each stream gets XApi's
 * scheduler transformer, and all but the two list queries then also get XApi's API transformer.
 * Callers reach the single instance through getInstance.
 */
package com.allavex.qiantumei.net.model.Impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.AddAddressBean;
import com.allavex.qiantumei.net.model.AddressModel;
import com.allavex.qiantumei.net.tool.HttpRequest;
import com.allavex.qiantumei.net.tool.RequestBodyParam;

import io.reactivex.Flowable;

import java.util.List;

public class AddressModelImpl implements AddressModel {

    /**
     * Holds the one shared instance; it stays null until getInstance first runs and is then reused
     * by every later call.
     */
    private static AddressModel addressModel;

    /**
     * Creates the instance on the first call and returns the same object after that; the return
     * type is the AddressModel interface, so callers depend only on that contract.
     */
    public static AddressModel getInstance() {
        if (addressModel == null) {
            addressModel = new AddressModelImpl();
        }
        return addressModel;
    }

    @Override
    public Flowable<AddAddressBean> addAddress(String address, String area, String city, String isDefault, String name,
                                               String province, String street, String tel) {
        // Every field is passed to addParam with no check, so what is sent for an empty or null
        // argument depends on RequestBodyParam; isDefault travels as a String, not a boolean.
        RequestBodyParam param = new RequestBodyParam();
        param.addParam("address", address);
        param.addParam("area", area);
        param.addParam("city", city);
        param.addParam("isDefault", isDefault);
        param.addParam("name", name);
        param.addParam("province", province);
        param.addParam("street", street);
        param.addParam("tel", tel);
        return HttpRequest.getApiService().addAddress(param)
                .compose(XApi.<AddAddressBean>getScheduler())
                .compose(XApi.<AddAddressBean>getApiTransformer());
    }

    @Override
    public Flowable<BaseBean> deleteAddress(Integer addressId) {
        return HttpRequest.getApiService().deleteAddress(addressId)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }

    @Override
    public Flowable<List<AddAddressBean>> getAll() {
        // Only the scheduler transformer is applied here, so the list reaches the caller without
        // passing through XApi's API transformer, unlike addAddress and deleteAddress.
        return HttpRequest.getApiService().getAllAddress()
                .compose(XApi.<List<AddAddressBean>>getScheduler());
    }

    @Override
    public Flowable<BaseBean> setDefault(Integer addressId) {
        return HttpRequest.getApiService().setDefault(addressId)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer());
    }

    @Override
    public Flowable<AddAddressBean> update(String address, String area, String city, Integer id, String isDefault, String name,
                                           String province, String street, String tel) {
        // Builds the same keys as addAddress plus id, the only non-String value in this body.
        RequestBodyParam param = new RequestBodyParam();
        param.addParam("address", address);
        param.addParam("area", area);
        param.addParam("city", city);
        param.addParam("id", id);
        param.addParam("isDefault", isDefault);
        param.addParam("name", name);
        param.addParam("province", province);
        param.addParam("street", street);
        param.addParam("tel", tel);
        return HttpRequest.getApiService().updateAddress(param)
                .compose(XApi.<AddAddressBean>getScheduler())
                .compose(XApi.<AddAddressBean>getApiTransformer());
    }

    @Override
    public Flowable<List<String>> getStreet(String area) {
        // Like getAll, this list lookup skips the API transformer, and the area string goes to the
        // service with no check for null or empty.
        return HttpRequest.getApiService().getStreet(area)
                .compose(XApi.<List<String>>getScheduler());
    }
}
