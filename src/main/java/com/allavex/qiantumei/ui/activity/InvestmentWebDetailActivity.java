/*
 * Shows the investment-join web page in a WebView and lets that page steer native navigation.
 * initData sets the title, then configures the view, loads the page with the stored user id as a
 * query value, and installs a JavaScript bridge named "investment" whose webJump call picks the
 * next native screen. Link clicks are routed by host in the WebViewClient. The hardware back key
 * walks the page history before leaving the activity, and onDestroy passes the view to Helper once
 * the activity is torn down.
 */
package com.allavex.qiantumei.ui.activity;

import android.annotation.SuppressLint;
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

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.utils.Helper;
import com.allavex.qiantumei.utils.SPUtil;

public class InvestmentWebDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.investment_webView)
    WebView investmentWebView;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText(getString(R.string.text_investment_join));
        initWebView();
    }

    /**
     * 初始化webview加载布局
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void initWebView() {
        // Wide viewport plus overview mode scale a wide page down to the screen width; cache and
        // history are cleared so each opening starts from the network with no pages to go back to.
        WebSettings settings = investmentWebView.getSettings();
        //支持js
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        investmentWebView.clearCache(true);
        //不显示滚动条
        investmentWebView.setHorizontalScrollBarEnabled(false);
        //清楚webView浏览的历史记录
        investmentWebView.clearHistory();
        // The token parameter carries whatever SPUtil holds under the user id key, with an empty
        // default when nothing is saved.
        investmentWebView.loadUrl("https://cms.example/agency/banner_details.html?token=" + SPUtil.get(this, "sp_user_id_key", ""));
        investmentWebView.addJavascriptInterface(new JavaScriptInterface(this), "investment");
        investmentWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The page bridge is attached here, so only the agency site's own pages open in
                // this view; a link to any other site opens outside the app.
                if (!"cms.example".equals(Uri.parse(url).getHost())) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        investmentWebView.setWebChromeClient(new WebChromeClient());
    }

    /**
     * Bridge object exposed to page script; the WebView calls its methods off the main thread, so
     * webJump reposts its work to the UI thread before an activity is started.
     */
    private class JavaScriptInterface {
        private Context mContext;

        JavaScriptInterface(Context context) {
            this.mContext = context;
        }

        @JavascriptInterface
        public void webJump(final int isApply) {
            InvestmentWebDetailActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    toJump(isApply);
                }
            });

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_investment_web_detail;
    }

    @Override
    public Object newP() {
        return null;
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Chooses the screen from the page's flag: 0 opens the investment form, and any other value,
     * e.g. 1 or -1, opens the list of joined investments.
     */
    private void toJump(int isApply) {
        if (isApply == 0) {
            FillInvestmentJoinActivity.toFillInvestment(this);
        } else {
            InvestmentJoinListActivity.toInvestmentListActivity(this);
        }
    }

    public static void toInvestmentWebDetailActivity(Activity activity) {
        Router.newIntent(activity).to(InvestmentWebDetailActivity.class).launch();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((investmentWebView != null) && keyCode == KeyEvent.KEYCODE_BACK && investmentWebView.canGoBack()) {
            investmentWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // super runs first, then the WebView is handed to Helper for teardown.
        super.onDestroy();
        Helper.destroyWebView(investmentWebView);
    }
}
