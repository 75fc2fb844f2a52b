/*
 * Shows a partner or agent invitation page for an invitation code and lets the user share a login
 * link that carries the same code. initData resolves the code, fills the platform list, then
 * builds the WebView, so both are ready before the share button can use them. Sharing goes through
 * ShareUtils and the UMeng share SDK, whose results come back through onActivityResult and whose
 * resources are released in onDestroy.
 */
package com.allavex.qiantumei.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.allavex.qiantumei.Conf;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.net.bean.SharedBean;
import com.allavex.qiantumei.utils.Helper;
import com.allavex.qiantumei.utils.SPUtil;
import com.allavex.qiantumei.utils.ShareUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

public class InviteEarnMoneyActivity extends BaseActivity{

    @BindView(R.id.tv_register_agent_back)
    ImageView tvRegisterAgentBack;
    @BindView(R.id.tv_register_agent_title)
    TextView tvRegisterAgentTitle;
    @BindView(R.id.tv_register_agent_share)
    TextView tvRegisterAgentShare;
    @BindView(R.id.wv_register_agent)
    WebView wvRegisterAgent;
    /**
     * Platform ids offered when sharing, filled by initPlatforms in the order they should be
     * passed to ShareUtils.
     */
    private List<Integer> mPlatforms = new ArrayList<>();
    /**
     * Invitation code used both in the page URL and in the shared link.
     */
    private String code;

    @Override
    public void initData(Bundle savedInstanceState) {
        // An explicit code extra wins; without one the value saved under registerCode is used
        // instead.
        if (getIntent().getStringExtra("code") == null){
            code = (String) SPUtil.get(this, "registerCode", "");
        }else {
            code = getIntent().getStringExtra("code");
        }
        initPlatforms();
        initWebview();
    }
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void initWebview() {
        WebSettings settings = wvRegisterAgent.getSettings();
        //支持js
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        wvRegisterAgent.clearCache(true);
        //不显示滚动条
        wvRegisterAgent.setHorizontalScrollBarEnabled(false);
        //清楚webView浏览的历史记录
        wvRegisterAgent.clearHistory();
        // type 1 selects the partner page and type 2 the agent page; any other type, including the
        // 0 default when the extra is missing, leaves url as it was initialised here.
        String url="";
        if (getIntent().getIntExtra("type", 0) ==1){
            url="http://cms.example/agency/partner_share.html?code=" + code;
        }else if(getIntent().getIntExtra("type", 0) ==2){
            url="http://cms.example/agency/agent_share.html?code=" + code;
        }
        wvRegisterAgent.loadUrl(url);
        wvRegisterAgent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        wvRegisterAgent.setWebChromeClient(new WebChromeClient());
    }
    /**
     * Adds four platforms; it is called once from initData and does not clear the list first.
     */
    private void initPlatforms() {
        mPlatforms.add(Conf.WEIXIN);
        mPlatforms.add(Conf.WEIXIN_CIRCLE);
        mPlatforms.add(Conf.QQ);
        mPlatforms.add(Conf.SINA);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_agent;
    }

    @Override
    public Object newP() {
        return null;
    }

    @OnClick({R.id.tv_register_agent_back, R.id.tv_register_agent_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_register_agent_back:
                finish();
                break;
            case R.id.tv_register_agent_share:
                // The shared link points at the login page with the code and a from marker, not at
                // the page shown above; title, app icon and share text come from resources.
                SharedBean sharedBean = new SharedBean("http://cms.example/agency/html/login.html?code=" + code + "&from=singlemessage", "千图美", R.mipmap.icon_app, getString(R.string.text_share_word));
                new ShareUtils().init(InviteEarnMoneyActivity.this).setPlatform(mPlatforms).share(sharedBean, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        showTs("分享成功");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        showTs("分享失败" + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        showTs("分享取消");
                    }
                });
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    /**
     * type must be 1 or 2 for a page to load; invitationCode may be null, in which case the saved
     * code is used.
     */
    public static void toInviteEarnMoneyActivity(Activity activity, String invitationCode, int type) {
        Router.newIntent(activity).to(InviteEarnMoneyActivity.class).putString("code",invitationCode).putInt("type", type).launch();
    }

    @Override
    protected void onDestroy() {
        // The WebView is handed to Helper first, then the share SDK is released for this activity.
        super.onDestroy();
        Helper.destroyWebView(wvRegisterAgent);
        UMShareAPI.get(this).release();
    }
}
