package com.allavex.qiantumei.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.droidlover.xdroidmvp.event.BusProvider;

import com.allavex.qiantumei.Conf;
import com.allavex.qiantumei.event.NotifyUpdateEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat delivers the result of a payment to wxapi.WXPayEntryActivity, so keep this name and
 * package. A successful payment is announced with NotifyUpdateEvent flag 2
 * (Conf.UPDATEORDERSTATUS), which checkout, order detail, the order lists and recharge wait for.
 * The screen shows nothing and closes at once.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Conf.APP_ID);
        // An intent that is not a WeChat answer brings no onResp, so close right away.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // errCode 0 is success; -1 an error and -2 a cancel by the user, which change nothing.
        if (baseResp instanceof PayResp && baseResp.errCode == 0) {
            NotifyUpdateEvent event = new NotifyUpdateEvent();
            event.setFlag(Conf.UPDATEORDERSTATUS);
            BusProvider.getBus().post(event);
        }
        finish();
    }
}
