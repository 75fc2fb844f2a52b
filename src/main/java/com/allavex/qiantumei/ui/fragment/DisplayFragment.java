/*
 * Shows finished custom product pictures in a ViewPager and lets the user add the product to the
 * cart or buy it. initData builds a pager adapter over the shared urls list, fills urls and
 * productionId from the arguments according to an integer flag, and registers the quantity dialog
 * callback. onStartLazy then requests pictures for that productionId, and the presenter's result
 * replaces urls through setListDatas. The add and buy views open the same quantity dialog with
 * different flag strings, which come back to the callback and decide between the cart request and
 * the confirm-order screen.
 */
package com.allavex.qiantumei.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.log.XLog;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseFragment;
import com.allavex.qiantumei.net.bean.AddWorkBean;
import com.allavex.qiantumei.net.bean.ProductionBean;
import com.allavex.qiantumei.net.bean.TargetPicBean;
import com.allavex.qiantumei.present.DisplayP;
import com.allavex.qiantumei.ui.activity.ConfirmOrderActivity;
import com.allavex.qiantumei.ui.activity.customization.PhotoEditActivity;
import com.allavex.qiantumei.ui.dialog.ModifyNumDialog;
import com.allavex.qiantumei.utils.Helper;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:展示页
 */
public class DisplayFragment extends BaseFragment<DisplayP> {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_go_main)
    TextView tvGoMain;
    @BindView(R.id.tv_add_my)
    TextView tvAddMy;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.ll_good_detail_bottom)
    LinearLayout llGoodDetailBottom;
    @BindView(R.id.banner_display)
    ViewPager bannerDisplay;
    /**
     * Taken from the arguments in initData and reused by the request, the cart call, the order
     * bundle and the photo edit screen; it stays 0 when no flag matches.
     */
    private int productionId;
    private int shopNum;
    private int buyNum;
    private PagerAdapter pagerAdapter;
    /**
     * Created up front so getCount works before any data arrives; the argument paths and
     * setListDatas all write into this same list.
     */
    private List<String> urls = new ArrayList<>();

    private TargetPicBean targetPicBeen;

    @Override
    public void initData(Bundle savedInstanceState) {

        setTitleBar("定制完成");
        //初始化   viewpager
        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so the key and the view
                // are the same object.
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public View instantiateItem(ViewGroup container, int position) {
                View v = Helper.getImageView(context, urls.get(position));
                container.addView(v);
                return v;
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager discard and rebuild every page on
                // notifyDataSetChanged, so replaced urls also show on pages that already exist.
                return POSITION_NONE;
            }
        };

        bannerDisplay.setAdapter(pagerAdapter);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing flag reads as 0 and matches neither branch, so urls stays empty and
            // productionId stays 0.
            int flag = bundle.getInt("flag");

            if (flag == 1) {

                targetPicBeen = bundle.getParcelable("targetPicBean");
                if (targetPicBeen != null) {
                    // Each picture is appended in order; an empty list adds nothing, but
                    // productionId is still taken.
                    if (targetPicBeen.getPic().size() != 0) {
                        for (int i = 0; i < targetPicBeen.getPic().size(); i++) {
                            urls.add(targetPicBeen.getPic().get(i));
                        }
                    }
                    productionId = targetPicBeen.getId();
                }
                // Notifies even when targetPicBean was absent, which leaves an empty pager.
                pagerAdapter.notifyDataSetChanged();
            } else if (flag == 2) {
                AddWorkBean bean = (AddWorkBean) bundle.getSerializable("addWorkBean");
                if (bean != null) {
                    productionId = bean.getProductionId();
                    // Appends the user pictures to urls, which is still empty at this point on the
                    // first call.
                    urls.addAll(bean.getUserPics());
                    pagerAdapter.notifyDataSetChanged();
                }
            }

        }

        //使用选择数量的方法，根据参数进行相关判断，buy_num_flag立即购买，shop_num_flag加入购物车
        ModifyNumDialog.OnclickItem(new ModifyNumDialog.ItemListener() {
            @Override
            public void onConfirm(int num, String flag) {
                // "shop_num_flag" comes from the add-to-cart view; any other flag, such as
                // "buy_num_flag" from buy now, takes the order path.
                if (flag.equals("shop_num_flag")) {
                    //加入购物车
                    getP().addShopCar(num, productionId);
                } else {
                    //跳转到立即确认订单页面
                    Bundle bundle = new Bundle();
                    bundle.putInt("flag", 1);
                    bundle.putInt("num", num);
                    bundle.putInt("productionId", productionId);
                    ConfirmOrderActivity.toConfrimActivity(getActivity(), bundle);
                    // The hosting activity is closed right after the order screen is started.
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    protected void onStartLazy() {
        // The request below uses the productionId set in initData, so with no matching flag it
        // asks for 0.
        super.onStartLazy();

        //获取定制产品图片
        getP().reqData(productionId);
        XLog.e("网络请求：===========");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_display;
    }

    @Override
    public DisplayP newP() {
        return new DisplayP();
    }


    @OnClick({R.id.tv_add_my, R.id.tv_go_main, R.id.tv_buy_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_go_main:
                // Opens photo editing for the same productionId.
                PhotoEditActivity.toPotoEditActivity(getActivity(), productionId);
                break;
            case R.id.tv_add_my:
                //加入购物车
                //1.选择数量
                //2.网路请求
                ModifyNumDialog.showDialog((AppCompatActivity) getActivity(), "shop_num_flag");
                break;
            case R.id.tv_buy_now:
                //立即购买
                //1.选择数量
                //2.跳转页面
                ModifyNumDialog.showDialog((AppCompatActivity) getActivity(), "buy_num_flag");
                break;
        }
    }

    //设置成品图片
    public void setListDatas(List<ProductionBean> productionBeen) {
        // Collects each bean's result picture in order, then clears and refills urls so the pager
        // shows only these; three beans give three pages, and an empty list empties the pager.
        List<String> photos = new ArrayList<>();
        for (ProductionBean bean : productionBeen) {
            photos.add(bean.getResultPic());
        }
        urls.clear();
        urls.addAll(photos);
        pagerAdapter.notifyDataSetChanged();
    }
}
