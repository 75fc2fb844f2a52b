/*
 * Shows one product's detail page and turns the user's choices into requests to GoodDetailP.
 * initData reads the goodsId from the launching intent and asks getOne for the product. The result
 * comes back through showDetail, which fills the banner, name, price, freight, the first review
 * and an optional HTML description. Tapping the format row, "add" or "begin" asks getSpecification
 * with flag 0, 2 or 1, and showFormatDialog then opens FormatDialog. The listener registered on
 * FormatDialog checks for a stored login, then either opens OneKeyCustomActivity or calls addWork
 * with "only_add" or "add_and_custom".
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.allavex.qiantumei.MainActivity;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.net.bean.GoodParamBean;
import com.allavex.qiantumei.net.bean.SingleGoodBean;
import com.allavex.qiantumei.net.bean.SpecificationsBean;
import com.allavex.qiantumei.present.GoodDetailP;
import com.allavex.qiantumei.ui.activity.customization.OneKeyCustomActivity;
import com.allavex.qiantumei.ui.dialog.CommonDialog;
import com.allavex.qiantumei.ui.dialog.FormatDialog;
import com.allavex.qiantumei.utils.Helper;
import com.allavex.qiantumei.utils.SPUtil;
import com.allavex.qiantumei.widget.BannerCycleViewPager;
import com.allavex.qiantumei.widget.CircleImageView;
import com.allavex.qiantumei.widget.ExpandableTextView;

import java.util.ArrayList;

public class GoodDetailActivity extends BaseActivity<GoodDetailP> {
    @BindView(R.id.banner_good_detail)
    BannerCycleViewPager bannerGoodDetail;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_good_fare)
    TextView tvGoodFare;
    @BindView(R.id.tv_good_format)
    TextView tvGoodFormat;
    @BindView(R.id.iv_format_back)
    ImageView ivFormatBack;
    @BindView(R.id.ll_good_format)
    RelativeLayout llGoodFormat;
    @BindView(R.id.tv_good_params)
    TextView tvGoodParams;
    @BindView(R.id.iv_params_back)
    ImageView ivParamsBack;
    @BindView(R.id.ll_good_params)
    RelativeLayout llGoodParams;
    @BindView(R.id.tv_good_evaluate)
    TextView tvGoodEvaluate;
    @BindView(R.id.civ_evaluate_head)
    CircleImageView civEvaluateHead;
    @BindView(R.id.tv_evaluate_name)
    TextView tvEvaluateName;
    @BindView(R.id.id_expand_textview)
    TextView idExpandTextview;
    @BindView(R.id.etv_good_evaluate_content)
    ExpandableTextView etvGoodEvaluateContent;
    @BindView(R.id.rv_evaluate_pic)
    RecyclerView rvEvaluatePic;
    @BindView(R.id.iv_good_evaluate_more)
    ImageView ivGoodEvaluateMore;
    @BindView(R.id.id_source_textview)
    TextView idSourceTextview;
    @BindView(R.id.ll_evaluate)
    LinearLayout llEvaluate;
    @BindView(R.id.ll_bottom_web)
    LinearLayout llBottomWeb;
    @BindView(R.id.gsv_view)
    ScrollView gsvView;
    @BindView(R.id.iv_good_detail_back)
    ImageView ivGoodDetailBack;

    /**
     * Handed to the banner in showDetail, so taps on banner images arrive here with the image's
     * info string and position.
     */
    private BannerCycleViewPager.ImageCycleViewListener mAdCycleViewListener = new BannerCycleViewPager.ImageCycleViewListener() {

        @Override
        public void onImageClick(String info, int position, View imageView) {
            if (bannerGoodDetail.isCycle()) {

            } else {

            }
        }
    };
    @BindView(R.id.tv_shop_normal)
    TextView tvShopNormal;
    @BindView(R.id.tv_user_service)
    TextView tvUserService;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_add_my)
    TextView tvAddMy;
    @BindView(R.id.tv_begin_diy)
    TextView tvBeginDiy;
    /**
     * Read once in initData and defaulting to 0 when the intent has no "goodsId"; every product
     * request and the review-detail screen use it.
     */
    private int goodsId;
    @BindView(R.id.ll_good_detail_bottom)
    LinearLayout llGoodDetailBottom;

    /**
     * Refreshed from the "sp_user_id_key" preference in initData and again in onResume; the dialog
     * handlers below read the preference again into their own locals instead of using this field.
     */
    private String token;

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        token = (String) SPUtil.get(this, "sp_user_id_key","");
        goodsId = getIntent().getIntExtra("goodsId", 0);
        // Only starts the load; the page stays empty until showDetail receives the product.
        getP().getOne(goodsId);
        etvGoodEvaluateContent.setListener(new ExpandableTextView.OnExpandStateChangeListener() {
            @Override
            public void onExpandStateChanged(boolean isExpanded) {
                // When the review text collapses, clearing the ellipsize on the source TextView
                // lets its text show in full again.
                if (!isExpanded) {
                    idSourceTextview.setEllipsize(null);
                }
            }
        });
        // Registered on the FormatDialog class rather than on a dialog instance, so it has to be
        // set before any specification dialog can report a choice.
        FormatDialog.OnclickItem(new FormatDialog.ItemListener() {
            @Override
            public void onAddWorkClick(int flag,int specificationId) {
                // The login is read fresh on each tap so a login made after this screen opened is
                // seen; with no stored value the user goes to LoginActivity and nothing is added.
                String token= (String) SPUtil.get(Helper.getContext(), "sp_user_id_key","");
                if (TextUtils.isEmpty(token)){
                    LoginActivity.toLoginActivity(GoodDetailActivity.this);
                    return;
                }
                getP().addWork(specificationId,"only_add");
            }

            @Override
            public void onBeginMakeClick(int flag,int specificationId, String specificationType) {
                String token= (String) SPUtil.get(Helper.getContext(), "sp_user_id_key","");
                if (TextUtils.isEmpty(token)){
                    LoginActivity.toLoginActivity(GoodDetailActivity.this);
                    return;
                }
                // Specifications of type "Image" go to OneKeyCustomActivity with flag 1 instead of
                // calling addWork; any other type is added with "add_and_custom".
                if (specificationType.equals("Image")) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("specificationId", specificationId);
                    bundle.putInt("flag", 1);
                    OneKeyCustomActivity.toOneKeyCustomActivity(GoodDetailActivity.this, bundle);
                }else {
                    getP().addWork(specificationId,"add_and_custom");
                }
            }

            @Override
            public void onConfrimClick(int flag,int specificationId,String specificationType) {
                String token= (String) SPUtil.get(Helper.getContext(), "sp_user_id_key","");
                if (TextUtils.isEmpty(token)){
                    LoginActivity.toLoginActivity(GoodDetailActivity.this);
                    return;
                }
                // Flag 1 follows the same routing as onBeginMakeClick and flag 2 only adds; any
                // other value, for example 0, starts nothing here.
                if (flag==1){
                    if (specificationType.equals("Image")){
                        Bundle bundle = new Bundle();
                        bundle.putInt("specificationId", specificationId);
                        bundle.putInt("flag", 1);
                        OneKeyCustomActivity.toOneKeyCustomActivity(GoodDetailActivity.this,bundle);
                    }else {
                    getP().addWork(specificationId,"add_and_custom");
                    }
                }else if (flag==2){
                    getP().addWork(specificationId,"only_add");
                }
            }
        });
    }

    private WebView mWebview;

    /**
     * Builds the description WebView at runtime and appends it to llBottomWeb, full width and as
     * tall as its content.
     */
    private void initWebView(String richTextResDtos) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Built on the application context instead of the activity; onDestroy passes this view to
        // Helper.destroyWebView.
        mWebview = new WebView(getApplicationContext());
        mWebview.setLayoutParams(params);
        llBottomWeb.addView(mWebview);
        // A null base URL loads the HTML string with no origin, so relative links in it have
        // nothing to resolve against.
        mWebview.loadDataWithBaseURL(null, richTextResDtos, "text/html", "utf-8", null);
        mWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebview.getSettings().setJavaScriptEnabled(true);
        // Links open inside this same WebView and return true so the system browser is not
        // launched; this builds the history that onKeyDown walks back through.
        mWebview.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        token= (String) SPUtil.get(Helper.getContext(), "sp_user_id_key","");
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so the WebView is handed to Helper.destroyWebView while the
        // activity is still alive.
        Helper.destroyWebView(mWebview);
        super.onDestroy();
    }

    @Override
    public GoodDetailP newP() {
        return new GoodDetailP();
    }


    @OnClick({R.id.ll_good_params, R.id.ll_good_format, R.id.tv_add_my,
            R.id.iv_good_evaluate_more, R.id.iv_good_detail_back, R.id.tv_begin_diy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The three format paths differ only in the flag passed to getSpecification: 0 for the
            // format row, 2 for "add", 1 for "begin".
            case R.id.ll_good_format:
                getP().getSpecification(goodsId, 0);
                break;
            case R.id.ll_good_params:
                getP().getProperty(goodsId);
                break;
            case R.id.iv_good_evaluate_more:
                //查看评价详情
                EvaluateDetailActivity.toEvaluateDetailActivity(GoodDetailActivity.this,goodsId);
                break;
            case R.id.iv_good_detail_back:
                finish();
                break;
            case R.id.tv_add_my:
                getP().getSpecification(goodsId, 2);
                break;
            case R.id.tv_begin_diy:
                getP().getSpecification(goodsId, 1);
                break;
            // tv_go_main is not in the @OnClick id list, so this case only runs if some other
            // listener forwards that view here.
            case R.id.tv_go_main:
                MainActivity.toMainActivity(this, 1);
                break;
            default:
                break;
        }
    }

    /**
     * The only argument is the product id, stored as the "goodsId" extra that initData reads.
     */
    public static void toGoodDetailActivity(Activity activity, int goodsId) {
        Router.newIntent(activity)
                .to(GoodDetailActivity.class)
                .putInt("goodsId", goodsId)
                .launch();
    }

    /**
     * 展示页面详情
     *
     * @param singleGoodBean
     */
    public void showDetail(SingleGoodBean singleGoodBean) {
        // Sets the yellow and normal dot images before setData so the indicators use them when the
        // banner builds its pages.
        bannerGoodDetail.setIndicators(R.mipmap.dot_yellow, R.mipmap.dot_normal);
        bannerGoodDetail.setData(singleGoodBean.getGoodsPictures(), mAdCycleViewListener);
        tvGoodName.setText(singleGoodBean.getGoods().getName());
        // The minimum price is divided by 100.0, so a stored 1990 shows as "¥ 19.9" and 2000 as "¥
        // 20.0".
        tvGoodPrice.setText("¥ " + singleGoodBean.getGoods().getPriceMin() / 100.0);
        tvGoodFare.setText(singleGoodBean.getGoods().getDefaultExpressage());
        // With no review the whole review block is GONE, so the header count, avatar, name and
        // text are left as they are.
        if (singleGoodBean.getAppraise() != null) {
            llEvaluate.setVisibility(View.VISIBLE);
            tvGoodEvaluate.setText("宝贝评价(" + singleGoodBean.getAppraiseSum() + ")");
            Glide.with(context).load(singleGoodBean.getAppraise().getAvatar()).into(civEvaluateHead);
            tvEvaluateName.setText(singleGoodBean.getAppraise().getNickname());
            etvGoodEvaluateContent.setText(singleGoodBean.getAppraise().getContent());
        } else {
            llEvaluate.setVisibility(View.GONE);
        }
        // Null or empty detail HTML means no WebView is created and mWebview stays null.
        if (!TextUtils.isEmpty(singleGoodBean.getGoodsDeail())){
            initWebView(singleGoodBean.getGoodsDeail());
        }
    }

    /**
     * The activity never calls this or showFormatDialog itself; they only forward the loaded lists
     * to the matching dialog.
     */
    public void showCommonDialog(ArrayList<GoodParamBean> goodParamBean) {
        CommonDialog.showDialog(this, goodParamBean);
    }

    public void showFormatDialog(ArrayList<SpecificationsBean> specificationsBeen, int flag) {
        FormatDialog.showDialog(this, specificationsBeen, flag);
    }

    /**
     * Clears the stored login, shows a message that the account expired or was used elsewhere, and
     * opens LoginActivity; this activity stays open underneath.
     */
    public void loginAgain() {
        SPUtil.remove(Helper.getContext(),"sp_user_id_key");
        SPUtil.remove(Helper.getContext(),"sp_user_id_key");
        showTs("该账户已失效或在别处登录，请重新登录！");
        LoginActivity.toLoginActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps back through pages opened inside the description WebView, and closes
        // the screen only when there is no history or no WebView.
        if ((mWebview != null) && (keyCode == KeyEvent.KEYCODE_BACK) && mWebview.canGoBack()) {
            mWebview.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }
}
