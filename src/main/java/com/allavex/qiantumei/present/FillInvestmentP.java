/*
 * Drives the investment join form in two network steps: getToken fetches an upload token and link
 * address and hands them, with the local image path, to the view's uploadImg2QiNiu, and investment
 * posts the filled-in form and opens the detail screen with the server's reply. Both calls go
 * through addSubscription with an ApiSubscriber whose onFail shows the error message as a toast.
 */
package com.allavex.qiantumei.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.bean.InvestmentBean;
import com.allavex.qiantumei.net.bean.QiniuTokenBean;
import com.allavex.qiantumei.net.model.Impl.InvestmentModelImpl;
import com.allavex.qiantumei.net.model.Impl.UploadModelImpl;
import com.allavex.qiantumei.net.model.InvestmentModel;
import com.allavex.qiantumei.net.model.UploadModel;
import com.allavex.qiantumei.ui.activity.FillInvestmentJoinActivity;

public class FillInvestmentP extends BasePresent<FillInvestmentJoinActivity> {

    private UploadModel uploadModel = UploadModelImpl.getInstance();
    private InvestmentModel investmentModel = InvestmentModelImpl.getInstance();

    //获取七牛云token
    public void getToken(final String pathStr) {

        // The dialog is shown before the request, and only the failure path below dismisses it.
        getV().showDialog();

        addSubscription(uploadModel.getToken(), new ApiSubscriber<QiniuTokenBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().dissDialog();
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(QiniuTokenBean s) {
                // pathStr is kept from the getToken call, which is why it is final, so the view
                // gets the token, link address and file path together; the dialog is still showing
                // when this runs.
                getV().uploadImg2QiNiu(s.getToken(), s.getLinkAddress(), pathStr);
            }
        });

    }

    //填写资料后提交
    public void investment(String address, String bankCardNum, String idNum, String name, String orderAttribute, String payMethod,
                           String payPic, String phone, String remark, Integer stockNum) {
        // Every form field, including payPic, is forwarded unchanged, because this presenter does
        // no validation of its own.
        addSubscription(investmentModel.investment(address, bankCardNum, idNum, name, orderAttribute, payMethod,
                payPic, phone, remark, stockNum), new ApiSubscriber<InvestmentBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(InvestmentBean investmentBean) {
                getV().toDetailActivity(investmentBean);
            }
        });
    }
}
