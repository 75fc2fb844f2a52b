/*
 * Shows one message's HTML content. The launcher stores the message id under the "id" extra, and
 * initData passes it (0 if absent) to the presenter's getMessageDetail. showDetail is called from
 * outside this class with the fetched bean and loads its content into the WebView. When the
 * activity is destroyed, the WebView is handed to Helper.destroyWebView after super.onDestroy.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.net.bean.MessageDetailBean;
import com.allavex.qiantumei.present.MessageDetailP;
import com.allavex.qiantumei.utils.Helper;

public class MessageDetailActivity extends BaseActivity<MessageDetailP> {


    @BindView(R.id.message_webView)
    WebView messageWebView;


    @Override
    public void initData(Bundle savedInstanceState) {
        getP().getMessageDetail(getIntent().getIntExtra("id",0));
        setTitleBar(getString(R.string.text_agent_message_detail));
    }

    private void initWebView(String content) {
        // Loads the HTML string directly as UTF-8 text. With a null base URL, relative links
        // resolve against about:blank rather than any server.
        messageWebView.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        // SINGLE_COLUMN lays the content out to fit the view width, so wide message HTML does not
        // need horizontal scrolling.
        messageWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        messageWebView.getSettings().setJavaScriptEnabled(true);
        // This client keeps tapped links inside this WebView instead of handing them to an
        // external browser. It returns true because it has already called loadUrl itself.
        messageWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //使用WebView加载显示url
                view.loadUrl(url);
                //返回true
                return true;
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Override
    public MessageDetailP newP() {
        return new MessageDetailP();
    }


    /**
     * The "id" key must match the one read in initData, or the detail request falls back to id 0.
     */
    public static void toMessageDetailActivity(Activity activity,int id) {
        Router.newIntent(activity)
                .to(MessageDetailActivity.class)
                .putInt("id",id)
                .launch();
    }

    public void showDetail(MessageDetailBean messageDetailBean) {
        initWebView(messageDetailBean.getContent());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Helper.destroyWebView(messageWebView);
    }
}
