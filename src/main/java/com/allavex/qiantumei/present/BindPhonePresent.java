package com.allavex.qiantumei.present;

import android.text.TextUtils;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.model.Impl.UserModelImpl;
import com.allavex.qiantumei.net.tool.HttpRequest;
import com.allavex.qiantumei.net.tool.RequestBodyParam;
import com.allavex.qiantumei.ui.activity.BindPhoneActivity;

/**
 * Presenter for binding a phone number: getCode asks UserModel to send a verification code, and
 * bindPhone sends the entered code and number to the server. Each path rejects empty input with a
 * toast, reports success through a view callback, and shows the error message as a toast when the
 * request fails.
 */
public class BindPhonePresent extends BasePresent<BindPhoneActivity> {
    /**
     * @param code  验证码
     * @param phone 手机号
     */
    public void bindPhone(String code, String phone) {
        // The code is checked before the phone, so when both are empty only the code prompt
        // appears.
        if (TextUtils.isEmpty(code)) {
            getV().showTs("请完善验证码");
        } else if (TextUtils.isEmpty(phone)) {
            getV().showTs("请完善手机号");
        } else {
            // Unlike getCode, this builds the request directly: the params use the keys "code" and
            // "tel", and the observable gets XApi's scheduler and API transformer here rather than
            // inside a model.
            RequestBodyParam params = new RequestBodyParam();
            params.addParam("code", code);
            params.addParam("tel", phone);
            addSubscription(HttpRequest.getApiService().updatePhone(params)
                    .compose(XApi.<BaseBean>getScheduler())
                    .compose(XApi.<BaseBean>getApiTransformer()), new ApiSubscriber<BaseBean>() {
                @Override
                protected void onFail(NetError error) {
                    getV().showTs(error.getMessage());
                }

                @Override
                public void onNext(BaseBean baseBean) {
                    getV().bindPhoneSuccess();
                }
            });
        }
    }

    /**
     * @param phone 手机号
     */
    public void getCode(String phone) {
        // Only emptiness is checked; no number-format check runs before the code is requested.
        if (TextUtils.isEmpty(phone)) {
            getV().showTs("请完善手机号");
        } else {
            addSubscription(UserModelImpl.getInstance().sendCode(phone), new ApiSubscriber<BaseBean>() {
                @Override
                protected void onFail(NetError error) {
                    getV().showTs(error.getMessage());
                }

                @Override
                public void onNext(BaseBean baseBean) {
                    getV().getCodeSuccess();
                }
            });
        }
    }
}
