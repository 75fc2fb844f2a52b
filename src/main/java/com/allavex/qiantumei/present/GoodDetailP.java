/*
 * Loads data for the product detail screen: the product itself, its parameter list and its style
 * options, and adds a chosen specification as a work. getOne and getProperty show a loading dialog
 * and dismiss it on either outcome before passing the result to the view. getSpecification and
 * addWork run without a dialog. The flag arguments are never sent to the server; they are captured
 * for the callbacks and decide only how the view reacts.
 */
package com.allavex.qiantumei.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.bean.AddWorkBean;
import com.allavex.qiantumei.net.bean.GoodParamBean;
import com.allavex.qiantumei.net.bean.SingleGoodBean;
import com.allavex.qiantumei.net.bean.SpecificationsBean;
import com.allavex.qiantumei.net.model.GoodModel;
import com.allavex.qiantumei.net.model.Impl.GoodModelImpl;
import com.allavex.qiantumei.net.model.Impl.WorksModelImpl;
import com.allavex.qiantumei.net.model.WorksModel;
import com.allavex.qiantumei.ui.activity.GoodDetailActivity;

import java.util.ArrayList;

public class GoodDetailP extends BasePresent<GoodDetailActivity> {

    private GoodModel goodModel = GoodModelImpl.getInstance();
    private WorksModel worksModel = WorksModelImpl.getInstance();

    /**
     * 获取某商品
     */
    public void getOne(int goodsId) {
        getV().showDialog();
        addSubscription(goodModel.getOne(goodsId), new ApiSubscriber<SingleGoodBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().dissDialog();
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(SingleGoodBean singleGoodBean) {
                getV().dissDialog();
                getV().showDetail(singleGoodBean);
            }
        });
    }

    /**
     * 参数
     */
    public void getProperty(int goodsId) {
        getV().showDialog();
        // The response is a list of parameter entries, given to showCommonDialog after the loading
        // dialog is dismissed.
        addSubscription(goodModel.getProperty(goodsId), new ApiSubscriber<ArrayList<GoodParamBean>>() {
            @Override
            protected void onFail(NetError error) {
                getV().dissDialog();
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(ArrayList<GoodParamBean> goodParamBeen) {
                getV().dissDialog();
                getV().showCommonDialog(goodParamBeen);
            }
        });
    }

    /**
     * 商品款式
     */
    public void getSpecification(int goodsId, final int flag) {
        addSubscription(goodModel.getSpecification(goodsId), new ApiSubscriber<ArrayList<SpecificationsBean>>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(ArrayList<SpecificationsBean> specificationsBeen) {
                // flag is only passed through to showFormatDialog together with the list.
                getV().showFormatDialog(specificationsBeen, flag);
            }
        });
    }

    /**
     * 添加作品
     */
    public void addWork(int specificationId, final String flag) {
        addSubscription(worksModel.addProduction(specificationId), new ApiSubscriber<AddWorkBean>() {
            @Override
            protected void onFail(NetError error) {
                // An invalid token or the logged-in-elsewhere message means the session has ended,
                // so loginAgain is called instead of a toast.
                if (error.getMessage().equals("auth.token.wrong")) {
                    getV().loginAgain();
                } else if (error.getMessage().equals("您的账号已在别处登录")) {
                    getV().loginAgain();
                } else {
                    getV().showTs(error.getMessage());
                }
            }

            @Override
            public void onNext(AddWorkBean contentBean) {
                // Only the "only_add" flag gives feedback; with any other flag, success is silent
                // here.
                if (flag.equals("only_add")) {
                    getV().showTs("添加成功");
                }
            }
        });
    }
}
