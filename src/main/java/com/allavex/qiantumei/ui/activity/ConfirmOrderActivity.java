/*
 * Shows the order confirmation screen. It asks the presenter for a preview of goods, address and
 * totals, either for one product (flag 1, with num and productionId) or for a list of cart ids,
 * and renders the reply in showConfrimOrderByShop. Address changes arrive over the event bus and
 * lead to an area postage request, and changePostage rebuilds the payable price from
 * totalNotPostage plus a postage amount. Submitting sends addressId, the stored goods and the
 * buyer note to the presenter. showPayDialog then opens the pay dialog, whose choice goes to
 * balance, Alipay or WeChat payment, and each cancel or unsupported path ends on the order detail
 * screen.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.allavex.qiantumei.Conf;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.event.NotifyUpdateEvent;
import com.allavex.qiantumei.event.UpdateAddressEvent;
import com.allavex.qiantumei.net.bean.AddOrderByShopBean;
import com.allavex.qiantumei.net.bean.AreaPostageBean;
import com.allavex.qiantumei.net.bean.PayBean;
import com.allavex.qiantumei.present.ConfirmOrderP;
import com.allavex.qiantumei.ui.adapter.ConfirmOrderAdapter;
import com.allavex.qiantumei.ui.dialog.ConfirmPayDialog;
import com.allavex.qiantumei.ui.dialog.InputPasswordDialog;
import com.allavex.qiantumei.utils.Helper;
import com.allavex.qiantumei.utils.SystemBarTintManager;
import com.allavex.qiantumei.widget.ShowAllRecyclerView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the preview state between presenter callbacks; every amount field is in hundredths of the
 * displayed currency unit.
 */
public class ConfirmOrderActivity extends BaseActivity<ConfirmOrderP> {
    @BindView(R.id.tv_confirm_back)
    ImageView tvConfirmBack;
    @BindView(R.id.tv_confirm_receiver)
    TextView tvConfirmReceiver;
    @BindView(R.id.tv_confirm_phone)
    TextView tvConfirmPhone;
    @BindView(R.id.tv_confirm_address)
    TextView tvConfirmAddress;
    @BindView(R.id.iv_confirm_address_more)
    ImageView ivConfirmAddressMore;
    @BindView(R.id.tv_confirm_shipping_method)
    TextView tvConfirmShippingMethod;
    @BindView(R.id.tv_confirm_fare)
    TextView tvConfirmFare;
    @BindView(R.id.tv_confirm_buyer_words)
    TextView tvConfirmBuyerWords;
    @BindView(R.id.et_confirm_buyer_words)
    EditText etConfirmBuyerWords;
    @BindView(R.id.tv_confirm_goods_num)
    TextView tvConfirmGoodsNum;
    @BindView(R.id.tv_confirm_total)
    TextView tvConfirmTotal;
    @BindView(R.id.tv_confirm_money)
    TextView tvConfirmMoney;
    @BindView(R.id.tv_submit_order)
    TextView tvSubmitOrder;
    @BindView(R.id.rv_my_good)
    ShowAllRecyclerView rvMyGood;
    @BindView(R.id.rl_receiver_info)
    RelativeLayout rlReceiverInfo;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.ll_no_address)
    LinearLayout llNoAddress;
    @BindView(R.id.tv_confirm_title)
    TextView tvConfirmTitle;
    @BindView(R.id.tv_order_rebate)
    TextView tvOrderRebate;
    @BindView(R.id.tv_franking)
    TextView tvFranking;

    private ConfirmOrderAdapter adapter;
    /**
     * Goods from the latest preview; emptied and refilled in showConfrimOrderByShop and passed
     * unchanged to addOrder on submit.
     */
    private List<AddOrderByShopBean.GoodsVosBean> been = new ArrayList<>();
    /**
     * Payable amount in hundredths, so 12345 is shown as ¥123.45; set from the preview total and
     * replaced in changePostage.
     */
    private int price;
    /**
     * Stays 0 while no address is known; onResume reloads the preview only in that state, and the
     * address event compares incoming ids against it.
     */
    private int addressId;
    /**
     * Set when a payment choice is made, so the order status event opens the right order; it is 0
     * until then.
     */
    private int mOrderId;
    /**
     * Preview total without postage, the base that changePostage adds the area postage to.
     */
    private int totalNotPostage;
    /**
     * Set in showPayDialog and compared against "FALSE" when balance payment is chosen.
     */
    private String isEnough;//余额是否充足
    /**
     * Only the value "PwOpen" makes balance payment ask for a password.
     */
    private String pwType;//余额支付密码是否开启
    private int flag;//1,商品详情  其他，购物车
    /**
     * num, shoppingIds and productionId are kept so the preview can be requested again, in the
     * same mode, from onResume and from the address event.
     */
    private int num;
    private ArrayList<Integer> shoppingIds;
    private int productionId;

    @Override
    public ConfirmOrderP newP() {
        return new ConfirmOrderP();
    }

    /**
     * Reads the entry mode from the extras and starts the first preview request. It then
     * subscribes to two bus events for the activity's lifetime and installs listeners on both
     * payment dialogs.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Helper.setTranslucentStatus(this, true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.drawable.round);
        }
        initAdapter();
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Any flag other than 1 is handled as cart entry, which reads the "ids" list instead.
        flag = bundle.getInt("flag");
        if (flag == 1) {//商品详情进入要传数量和id
            num = bundle.getInt("num");
            productionId = bundle.getInt("productionId");
            getP().getStartByProduction(num, productionId);
        } else {//购物车进入要传购物车id
            shoppingIds = bundle.getIntegerArrayList("ids");
            getP().getStartByShopping(shoppingIds);
        }
        //监听收货地址修改后
        BusProvider.getBus().toFlowable(UpdateAddressEvent.class)
                .compose(getLifecycleDestroy())
                .subscribe(new Consumer<UpdateAddressEvent>() {
                    @Override
                    public void accept(UpdateAddressEvent updateAddressEvent) throws Exception {
                        // A non-empty address is shown at once, its id is adopted, and an area
                        // postage request is made for it. An empty address whose id matches the
                        // current one re-requests the whole preview in the mode chosen in
                        // initData.
                        if (updateAddressEvent.getAddress() != null && !updateAddressEvent.getAddress().equals("")) {
                            llNoAddress.setVisibility(View.GONE);
                            rlReceiverInfo.setVisibility(View.VISIBLE);
                            tvConfirmAddress.setText("收货地址：" + updateAddressEvent.getAddress());
                            tvConfirmReceiver.setText("收货人：" + updateAddressEvent.getName());
                            tvConfirmPhone.setText(updateAddressEvent.getTel());
                            addressId = updateAddressEvent.getId();
                            getP().areaType(addressId);
                        } else {
                            if (updateAddressEvent.getId() == addressId) {
                                if (flag == 1) {
                                    getP().getStartByProduction(num, productionId);
                                } else {
                                    getP().getStartByShopping(shoppingIds);
                                }
                            }
                        }
                    }
                });
        //标记为2时跳转到订单详情
        BusProvider.getBus().toFlowable(NotifyUpdateEvent.class)
                .compose(getLifecycleDestroy())
                .subscribe(new Consumer<NotifyUpdateEvent>() {
                    @Override
                    public void accept(NotifyUpdateEvent notifyUpdateEvent) throws Exception {
                        // Opens the detail page for mOrderId and closes this screen, so the user
                        // cannot return to confirm the same order again.
                        if (notifyUpdateEvent.getFlag() == Conf.UPDATEORDERSTATUS) {
                            OrderDetailActivity.toOrderActivity(ConfirmOrderActivity.this, mOrderId);
                            finish();
                        }
                    }
                });

        //支付对话框监听
        ConfirmPayDialog.OnclickItem(new ConfirmPayDialog.ItemListener() {
            @Override
            public void onConfirmPayClick(int payWay, int orderId) {
                // Stored before branching so that a later order status event refers to this order.
                mOrderId = orderId;
                if (payWay == 0) {//余额支付
                    //余额是否充足
                    if (isEnough.equals("FALSE")) {
                        // isEnough and pwType are only filled by showPayDialog, so balance payment
                        // relies on that call having happened first.
                        showTs(getString(R.string.text_balance_not_enough));
                    }
                    //余额充足、判断支付密码是否开启
                    else {
                        // The constant is on the left, so a null pwType falls through to payment
                        // without a password.
                        if ("PwOpen".equals(pwType)) {//如果支付密码开启就弹窗输入
                            InputPasswordDialog.showDialog(ConfirmOrderActivity.this, orderId);
                        } else {
                            //支付密码没开启就请求支付接口
                            getP().balancePay(orderId, null);
                        }
                    }
                } else if (payWay == 1) {//支付宝支付
                    getP().alipay(orderId);
                } else {//微信支付
                    if (Helper.isPaySupported(ConfirmOrderActivity.this)) {//判断微信版本是否支持支付功能
                        getP().WXPay(orderId);
                    } else {
                        // Without WeChat support no payment is requested; the user is sent to the
                        // order's detail screen and this screen closes before the message is
                        // shown.
                        OrderDetailActivity.toOrderActivity(ConfirmOrderActivity.this, orderId);
                        finish();
                        showTs("没有微信客户端或者微信版本不支持支付功能");
                    }
                }
            }

            @Override
            public void cancelPayClick(int orderId) {
                OrderDetailActivity.toOrderActivity(ConfirmOrderActivity.this, orderId);
                finish();
            }
        });

        //密码输入监听
        InputPasswordDialog.OnclickItem(new InputPasswordDialog.ItemListener() {
            @Override
            public void onCheckPassword(String password, int orderId) {
                // The password typed in the dialog goes to the same balancePay call used without a
                // password, which there receives null.
                getP().balancePay(orderId, password);
            }

            @Override
            public void cancelPayClick(int orderId) {
                OrderDetailActivity.toOrderActivity(ConfirmOrderActivity.this, orderId);
                finish();
            }
        });
    }

    private void initAdapter() {
        rvMyGood.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ConfirmOrderAdapter(this);
        rvMyGood.setAdapter(adapter);
        // Every row except the first gets a 2 pixel top offset, which gives gaps between goods but
        // none above the list.
        rvMyGood.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildLayoutPosition(view) != 0) {
                    outRect.top = 2;
                }
            }
        });
        // The callback only defers to the default handler, so tapping a goods row has no effect on
        // this screen.
        adapter.setRecItemClick(new RecyclerItemCallback<AddOrderByShopBean.GoodsVosBean, ConfirmOrderAdapter.OrderViewHolder>() {
            @Override
            public void onItemClick(int position, AddOrderByShopBean.GoodsVosBean model, int tag, ConfirmOrderAdapter.OrderViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confrim_order;
    }


    @OnClick({R.id.rl_receiver_info, R.id.tv_confirm_fare, R.id.tv_submit_order, R.id.tv_confirm_back, R.id.ll_no_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_back://返回
                finish();
                break;
            // Both address views open the same address manager with mode 4; the chosen address
            // comes back through the UpdateAddressEvent subscription.
            case R.id.rl_receiver_info://添加修改地址
                ManageDeliveryAddressActivity.toManageDeliveryAddressActivity(this, 4);
                break;
            case R.id.ll_no_address://无地址界面
                ManageDeliveryAddressActivity.toManageDeliveryAddressActivity(this, 4);
                break;
            case R.id.tv_submit_order://提交订单
                // Sends the current addressId (0 while none is set), the goods of the last preview
                // and the trimmed buyer note.
                getP().addOrder(addressId, been,
                        etConfirmBuyerWords.getText().toString().trim());
                break;
        }
    }

    /**
     * Callers must put "flag" in the bundle, plus "num" and "productionId" for flag 1 or an "ids"
     * integer list otherwise, because initData reads these keys.
     */
    public static void toConfrimActivity(Activity activity, Bundle bundle) {
        Router.newIntent(activity)
                .to(ConfirmOrderActivity.class)
                .putExtras(bundle)
                .launch();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the preview on each resume while no address id is known, so adding a first
        // address elsewhere shows up on return. Once an id is set, updates come only through the
        // bus event.
        if (addressId == 0) {
            if (flag == 1) {
                getP().getStartByProduction(num, productionId);
            } else {
                getP().getStartByShopping(shoppingIds);
            }
        }

    }

    /**
     * Replaces the whole preview: rebate, address block, goods list, freight text and totals.
     */
    public void showConfrimOrderByShop(AddOrderByShopBean addOrderByShopBean) {
        if (been.size() != 0) {
            been.clear();
        }
        if (addOrderByShopBean != null) {
            // A rebate of 250 is shown as "返利2.5元"; a rebate of 0 hides the line.
            if (addOrderByShopBean.getRebate() == 0) {
                tvOrderRebate.setVisibility(View.GONE);
            } else {
                tvOrderRebate.setVisibility(View.VISIBLE);
                tvOrderRebate.setText("返利" + addOrderByShopBean.getRebate()/100.0 + "元");
            }
            // Address id 0 marks a preview without an address, so addressId goes back to 0 and
            // onResume keeps reloading.
            if (addOrderByShopBean.getAddressVo().getId() == 0) {//没有收货地址
                rlReceiverInfo.setVisibility(View.GONE);
                llNoAddress.setVisibility(View.VISIBLE);
                addressId = addOrderByShopBean.getAddressVo().getId();
            } else {//有收货地址
                rlReceiverInfo.setVisibility(View.VISIBLE);
                llNoAddress.setVisibility(View.GONE);
                addressId = addOrderByShopBean.getAddressVo().getId();
                tvConfirmReceiver.setText("收货人：" + addOrderByShopBean.getAddressVo().getName());
                tvConfirmAddress.setText("收货地址：" + addOrderByShopBean.getAddressVo().getArea()
                        + addOrderByShopBean.getAddressVo().getStreet() +
                        addOrderByShopBean.getAddressVo().getAddress());
                tvConfirmPhone.setText(addOrderByShopBean.getAddressVo().getTel());
            }
            adapter.setData(addOrderByShopBean.getGoodsVos());
            tvConfirmFare.setText(addOrderByShopBean.getFreight());
            // price and totalNotPostage are kept separately so a postage change can rebuild the
            // total without a new preview.
            price=addOrderByShopBean.getTotal();
            tvConfirmMoney.setText("¥"+price / 100.0);
            totalNotPostage=addOrderByShopBean.getTotalNotPostage();
            tvConfirmGoodsNum.setText("共" + addOrderByShopBean.getSum() + "件商品 小计:");
            tvConfirmTotal.setText("¥" + price / 100.0);
            // The same goods list given to the adapter is copied into been, so the submitted goods
            // match the rows on screen.
            been.addAll(addOrderByShopBean.getGoodsVos());
        }
    }


    public void showPayDialog(PayBean payBean) {
        // Cached for onConfirmPayClick, which runs later when the user picks a payment way.
        isEnough = payBean.getFlag();//余额是否充足
        pwType = payBean.getPwType();//支付密码是否开启
        ConfirmPayDialog.showDialog(ConfirmOrderActivity.this, price / 100.0, payBean.getId(), isEnough);
    }

    public void toMyOrderActivity(int orderId) {
        OrderDetailActivity.toOrderActivity(this, orderId);
        finish();
    }

    public void dissmissInputDialog() {
        InputPasswordDialog.dissInputDialog();
    }

    public void setFrankingTips(String tips) {
        tvFranking.setText(tips);
    }

    /**
     * Example: totalNotPostage 10000 and postage 800 give price 10800, shown as ¥108.0 in both
     * totals, with the tip ending in "：8元".
     */
    public void changePostage(AreaPostageBean areaPostageBean) {
        price=totalNotPostage+areaPostageBean.getPostage();
        setFrankingTips(areaPostageBean.getName() + "：" + areaPostageBean.getPostage() / 100 + "元");
        tvConfirmMoney.setText("¥"+price / 100.0);
        tvConfirmTotal.setText("¥" + price / 100.0);
    }


}
