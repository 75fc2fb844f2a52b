/*
 * Presenter for the shopping-cart fragment. Each method starts a request on the cart model,
 * registers it with addSubscription, and passes the outcome to the fragment. getAll loads a page
 * of cart contents, deleteShopCar removes items by id, and updateShopCar submits edited items.
 * Failures appear as a toast through showTs, except for two authentication messages in getAll,
 * which send the user to loginAgain instead.
 */
package com.allavex.qiantumei.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.bean.ShopCarBean;
import com.allavex.qiantumei.net.model.Impl.ShopCarModelImpl;
import com.allavex.qiantumei.net.model.ShopCarModel;
import com.allavex.qiantumei.ui.fragment.ShoppingCarFragment;

import java.util.List;

public class ShoppingP extends BasePresent<ShoppingCarFragment>{

    private ShopCarModel shopCarModel;

    public ShoppingP() {
        shopCarModel=ShopCarModelImpl.getInstance();
    }

    /**
     * 获取购物车信息
     * @param page
     * @param size
     */
    public void getAll(final Integer page, final Integer size, final int tag){
        addSubscription(shopCarModel.getAllShopCar(page, size), new ApiSubscriber<ShopCarBean>() {
            @Override
            protected void onFail(NetError error) {
               // The error text is compared exactly. Both the token error and the
               // logged-in-elsewhere message lead to a new login instead of a toast.
               if(error.getMessage().equals("auth.token.wrong")){
                   getV().loginAgain();
               }else if (error.getMessage().equals("您的账号已在别处登录")){
                   getV().loginAgain();
               }else {
                   getV().showTs(error.getMessage());
               }
            }

            @Override
            public void onNext(ShopCarBean shopCarBean) {
                // page and tag are passed back unchanged, so the fragment can match the data to
                // the request that produced it.
                getV().showShopData(shopCarBean,page,tag);
            }
        });
    }

    /**
     * 删除购物车商品
     * @param list
     */
    public void deleteShopCar(List<Integer> list, final boolean isInvaild){

        addSubscription(shopCarModel.deleteShopCar(list), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                // isInvaild picks the success path. When true, a toast is shown and the icon is
                // hidden with hintIcon. When false, the refresh is left to updateDeleteUi.
                if(isInvaild){
                    getV().showTs("清除失效商品成功");
                    //隐藏图标
                    getV().hintIcon();
                }else{
                    getV().updateDeleteUi();
                }

            }
        });
    }

    /**
     * 编辑商品提交
     * @param list
     */
    public void updateShopCar(List<ShopCarBean.ContentBean> list){
        addSubscription(shopCarModel.updateShopCar(list), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            // Success triggers no UI update; only failures are reported.
            @Override
            public void onNext(BaseBean contentBean) {
            }
        });
    }
}
