/*
 * Hosts an agent-registration web page in a WebView and bridges it to native sharing and payment.
 * initData requests user info from the presenter, fills the share platform list, and listens for a
 * payment-success event. initWebView, given a type and code, configures the WebView, loads the
 * page with the stored user id as token, and attaches a JavaScript bridge named "share". The
 * bridge's methods update the title bar, show toasts, open the share panel, or pass a code and
 * type to the presenter. The fields registerCode and type are shared state written by bridge calls
 * and initWebView, and read by showShare and openMyCodeH5.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.router.Router;

import com.allavex.qiantumei.Conf;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.event.NotifyUpdateEvent;
import com.allavex.qiantumei.net.bean.SharedBean;
import com.allavex.qiantumei.present.RegisterAentPresent;
import com.allavex.qiantumei.utils.Helper;
import com.allavex.qiantumei.utils.SPUtil;
import com.allavex.qiantumei.utils.ShareUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class RegisterAgentActivity extends BaseActivity<RegisterAentPresent> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.open_account_webView)
    WebView openAccountWebView;
    /**
     * Written by the bridge methods; showShare embeds whatever value it holds at the moment
     * sharing starts.
     */
    private String registerCode;
    /**
     * Platform ids from Conf, handed to the share utility in the order initPlatforms adds them.
     */
    private List<Integer> mPlatforms = new ArrayList<>();
    private String myCode;
    /**
     * Set by initWebView and overwritten by payAgent; openMyCodeH5 calls equals on it, so one of
     * those must have run first.
     */
    private String type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public RegisterAentPresent newP() {
        return new RegisterAentPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.text_register_agent));
        getP().getUserInfo();

        initPlatforms();

        // The subscription's lifetime is set by getLifecycleDestroy. Only events whose flag equals
        // Conf.PAYSUCCESS_DETAIL lead the presenter to reopen the share page; all other events are
        // ignored.
        BusProvider.getBus().toFlowable(NotifyUpdateEvent.class)
                .compose(this.<NotifyUpdateEvent>getLifecycleDestroy())
                .subscribe(new Consumer<NotifyUpdateEvent>() {
                    @Override
                    public void accept(final NotifyUpdateEvent notifyUpdateEvent) throws Exception {
                        if (notifyUpdateEvent.getFlag() == Conf.PAYSUCCESS_DETAIL) {
                            if (openAccountWebView != null) {
                                getP().openMyCodeH5();
                            }
                        }
                    }
                });
    }

    public void openMyCodeH5(String code) {
        // The match is exact and case-sensitive: only "Partner" selects the partner share page,
        // and any other type selects the agent page. For example, type "Partner" with code "A1"
        // loads the partner page with code=A1&type=Partner.
        if (type.equals("Partner")) {
            openAccountWebView.loadUrl("http://cms.example/agency/partner_share.html?code=" + code + "&type=" + type);
        } else {
            openAccountWebView.loadUrl("http://cms.example/agency/agent_share.html?code=" + code + "&type=" + type);
        }
    }


    private void initPlatforms() {

        mPlatforms.add(Conf.WEIXIN);
        mPlatforms.add(Conf.WEIXIN_CIRCLE);
        mPlatforms.add(Conf.QQ);
        mPlatforms.add(Conf.SINA);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the page's own history; only when there is nothing to go back
        // to does the normal back handling run and close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && openAccountWebView.canGoBack()) {
            openAccountWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void initWebView(String type, String code) {
        // Stored first so that openMyCodeH5 can later choose between the partner and agent pages.
        this.type = type;
        WebSettings settings = openAccountWebView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Cache and history are cleared before the load, so stale pages are not reused and
        // canGoBack starts from this page.
        openAccountWebView.clearCache(true);
        openAccountWebView.setHorizontalScrollBarEnabled(false);//水平不显示
        openAccountWebView.clearHistory();
        // The token comes from the "sp_user_id_key" preference and defaults to an empty string
        // when that key is absent.
        String url = "https://cms.example/agency/advertising_agency.html?token=" + SPUtil.get(this, "sp_user_id_key", "") + "&type=" + type + "&code=" + code;
        openAccountWebView.loadUrl(url);
        // Page scripts reach the bridge as the global "share", and only methods annotated with
        // JavascriptInterface are callable from them.
        openAccountWebView.addJavascriptInterface(new JavaScriptInterface(this), "share");

        openAccountWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The page bridge is attached here, so only the agency site's own pages open in
                // this view; a link to any other site opens outside the app.
                if (!"cms.example".equals(Uri.parse(url).getHost())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                // Loading in the same view and returning true keeps links on the agency site
                // inside this WebView, where the bridge stays available.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // On any certificate error the load is cancelled, so the page does not load.
                handler.cancel();
            }
        });
        openAccountWebView.setWebChromeClient(new WebChromeClient());

    }


    /**
     * Bridge methods are called on a WebView worker thread rather than the UI thread, which is why
     * the methods that touch views hand that work to runOnUiThread.
     */
    private class JavaScriptInterface {
        private Context mContext;

        JavaScriptInterface(Context context) {
            this.mContext = context;
        }


        @JavascriptInterface
        public void showShareDialog(String code) {
            // Set before posting, because showShare reads registerCode when it builds the link.
            registerCode = code;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showShare();
                }
            });
        }

        @JavascriptInterface
        public void changeTitleText(String code) {
            registerCode = code;
            // Persisting the code under "registerCode" keeps it available after this activity is
            // gone.
            SPUtil.put(RegisterAgentActivity.this, "registerCode", registerCode);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvTitle.setText(getString(R.string.text_register_agent));
                    tvSelect.setVisibility(View.VISIBLE);
                    tvSelect.setText(getString(R.string.text_register_agent_share));
                }
            });
        }

        @JavascriptInterface
        public void codeNotExist() {
            Toast.makeText(getApplicationContext(), "注册码不存在", Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public void noInputCode() {
            Toast.makeText(getApplicationContext(), "请输入已有注册码", Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public void codeEqual() {
            Toast.makeText(getApplicationContext(), "不能输入自己的注册码", Toast.LENGTH_SHORT).show();
        }

        @JavascriptInterface
        public void payAgent(String code, String type) {
            registerCode = code;
            // The qualified name is needed because the type parameter shadows the activity field;
            // both the code and the type are then used for the presenter call.
            RegisterAgentActivity.this.type = type;
            getP().judgeAndCode(code, RegisterAgentActivity.this.type);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                // The title-bar arrow follows the same rule as the hardware back key.
                if (openAccountWebView.canGoBack()) {
                    openAccountWebView.goBack();
                } else {
                    finish();
                }
                break;
            case R.id.tv_select:
                showShare();
                break;
        }
    }

    public void setMyCode(String code) {
        myCode = code;
    }

    public static void toRegisterAgentActivity(Activity activity) {
        Router.newIntent(activity)
                .to(RegisterAgentActivity.class)
                .launch();
    }


    public void showShare() {
        // The share link carries the current registerCode plus a fixed from=singlemessage
        // parameter; the title, app icon and text string make up the rest of the card.
        String url = "http://cms.example/agency/html/login.html?code=" + registerCode + "&from=singlemessage";
        SharedBean sharedBean = new SharedBean(url, "千图美", R.mipmap.icon_app, getString(R.string.text_share_word));

        new ShareUtils()
                .init(this)
                .setPlatform(mPlatforms)
                .share(sharedBean, new UMShareListener() {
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
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing the result to the share SDK lets it finish the share flow and fire the listener
        // callbacks after the external app returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is torn down through the helper, and the share SDK's resources for this
        // activity are released afterwards.
        Helper.destroyWebView(openAccountWebView);
        UMShareAPI.get(this).release();
    }
}
