/*
 * Presenter for moving agent earnings into the wallet balance. Each of the three methods sends its
 * amount as integer hundredths, and on success opens the detail fragment with the original money
 * value and type. commissionToBalance and rebateToBalance go through the agent model.
 * agentToBalance builds its own request body and applies XApi's scheduler and API transformer
 * directly to the service call. Every failure is shown as a toast.
 */
package com.allavex.qiantumei.present;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.net.BaseBean;
import com.allavex.qiantumei.net.model.AgentModel;
import com.allavex.qiantumei.net.model.Impl.AgentModelImpl;
import com.allavex.qiantumei.net.tool.HttpRequest;
import com.allavex.qiantumei.net.tool.RequestBodyParam;
import com.allavex.qiantumei.ui.fragment.ToBalanceDetailFragment;
import com.allavex.qiantumei.ui.fragment.ToBalanceFragment;

public class ToBalanceP extends BasePresent<ToBalanceFragment> {

    private AgentModel agentModel;

    public ToBalanceP() {
        agentModel=AgentModelImpl.getInstance();
    }

    /**
     * 佣金提成转余额
     */
    public void commissionToBalance(final double money, final int type){

        // The amount is sent as an integer count of hundredths, so 12.5 becomes 1250. The value
        // is rounded to the nearest hundredth.
        addSubscription(agentModel.commissionToBalance((int) Math.round(100 * money)), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {
               // The detail screen gets the unconverted double, not the hundredths sent to the
               // server, together with type as the caller passed it.
               getV().startFragment(ToBalanceDetailFragment.newInstance(money,type));
            }
        });
    }
    /**
     * 返利佣金转余额
     */
    public void rebateToBalance(final double money, final int type){

        addSubscription(agentModel.rebateToBalance((int) Math.round(100 * money)), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                getV().startFragment(ToBalanceDetailFragment.newInstance(money,type));
            }
        });
    }
    /**
     * 佣金提成返利转余额
     */
    public void agentToBalance(final double v, final int type){
        RequestBodyParam param = new RequestBodyParam();
        // This uses the same conversion as the other methods: for v = 0.07, 100 * v is
        // 7.000000000000001, which rounds to 7.
        param.addParam("total", (int) Math.round(100 * v));
        // The scheduler and API transformer are composed here because this call goes straight to
        // the service instead of through the agent model.
        addSubscription(HttpRequest.getApiService().proxyToBalance(param)
                .compose(XApi.<BaseBean>getScheduler())
                .compose(XApi.<BaseBean>getApiTransformer()), new ApiSubscriber<BaseBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().showTs(error.getMessage());
            }

            @Override
            public void onNext(BaseBean baseBean) {
                getV().startFragment(ToBalanceDetailFragment.newInstance(v,type));
            }
        });
    }
}
