/*
 * Shows one order fetched by id, switches its action buttons by the order's status string, and
 * turns the payment, password and confirm dialogs into presenter calls. initData reads the order
 * id, requests the detail, and registers listeners on three dialogs. It also subscribes to the bus
 * so the order is fetched again when an update or payment-success event arrives. showDetailData
 * fills the screen and showPayDialog opens the pay dialog; showPayDialog must run before the pay
 * dialog's confirm callback, which picks the balance path from the isEnough and pwType fields it
 * stores. Cancel, delete and confirm-receipt requests travel as string flags that onConfirmClick
 * maps back to presenter calls.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.allavex.qiantumei.Conf;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.event.NotifyUpdateEvent;
import com.allavex.qiantumei.net.bean.OrderDetailBean;
import com.allavex.qiantumei.net.bean.PayBean;
import com.allavex.qiantumei.present.OrderDetailP;
import com.allavex.qiantumei.ui.adapter.OrderDetailAdapter;
import com.allavex.qiantumei.ui.dialog.ConfirmOperationDialog;
import com.allavex.qiantumei.ui.dialog.ConfirmPayDialog;
import com.allavex.qiantumei.ui.dialog.InputPasswordDialog;
import com.allavex.qiantumei.utils.Helper;
import com.allavex.qiantumei.widget.ShowAllRecyclerView;

import io.reactivex.functions.Consumer;

/**
 * Also acts as the adapter's item listener, so after-sale taps on goods rows arrive at
 * onServiceClick.
 */
public class OrderDetailActivity extends BaseActivity<OrderDetailP> implements OrderDetailAdapter.onItemListener {

    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.iv_order_status_icon)
    ImageView ivOrderStatusIcon;
    @BindView(R.id.tv_order_receiver)
    TextView tvOrderReceiver;
    @BindView(R.id.tv_order_photo)
    TextView tvOrderPhoto;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.rv_my_good)
    ShowAllRecyclerView rvMyGood;

    /**
     * showDetailData sets this to 1 to 4 for the Create, Pay, Deliver and Receive states and to 0
     * for Complete; Close leaves the previous value.
     */
    private int type = 0;
    @BindView(R.id.iv_order_status)
    ImageView ivOrderStatus;
    @BindView(R.id.iv_order_operate)
    ImageView ivOrderOperate;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_order_postage)
    TextView tvOrderPostage;
    @BindView(R.id.tv_pay_total)
    TextView tvPayTotal;
    @BindView(R.id.rl_order)
    RelativeLayout rlOrder;
    @BindView(R.id.iv_order_status_more)
    ImageView ivOrderStatusMore;
    @BindView(R.id.ll_order_more)
    LinearLayout llOrderMore;
    @BindView(R.id.tv_buyer_words)
    TextView tvBuyerWords;
    @BindView(R.id.ll_words)
    LinearLayout llWords;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_order_rebate)
    TextView tvOrderRebate;
    @BindView(R.id.rl_rebate)
    RelativeLayout rlRebate;
    @BindView(R.id.iv_order_nonagency)
    ImageView ivOrderNonagency;
    private OrderDetailAdapter adapter;
    private int orderId;//订单id
    /**
     * Filled from the last PayBean; only the literal "FALSE" blocks balance payment, and null lets
     * it through.
     */
    private String isEnough;//余额是否充足
    /**
     * Only the value "PwOpen" makes balance payment ask for a password first.
     */
    private String pwType;//密码是否开启

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleBar(getString(R.string.texts_order_detail));
        initAdapter();

        // A missing extra yields 0, which the check below treats as no order, so nothing is
        // fetched.
        orderId = getIntent().getIntExtra("orderId", 0);

        if (orderId != 0) {
            getP().getOrderDetail(orderId);
        }

        // Bound to the destroy lifecycle so the subscription ends with the activity; the
        // status-update flag and the payment-success flag both fetch the current orderId again.
        BusProvider.getBus().toFlowable(NotifyUpdateEvent.class).compose(this.<NotifyUpdateEvent>getLifecycleDestroy())
                .subscribe(new Consumer<NotifyUpdateEvent>() {
                    @Override
                    public void accept(NotifyUpdateEvent notifyUpdateEvent) throws Exception {
                        if (notifyUpdateEvent.getFlag() == Conf.UPDATEORDERSTATUS) {
                            getP().getOrderDetail(orderId);
                        } else if (notifyUpdateEvent.getFlag() == Conf.PAYSUCCESS_DETAIL) {
                            getP().getOrderDetail(orderId);
                        }
                    }
                });

        // The dialog listeners are registered through static methods on each dialog class. The
        // useBalance code picks the payment method: 0 means balance, 1 means Alipay, and any other
        // value means WeChat Pay.
        ConfirmPayDialog.OnclickItem(new ConfirmPayDialog.ItemListener() {
            @Override
            public void onConfirmPayClick(int useBalance, int orderId) {
                if (useBalance == 0) {
                    //使用余额支付
                    if (isEnough != null && isEnough.equals("FALSE")) {
                        // The balance path stops here with a toast when the stored flag says funds
                        // are short.
                        showTs(getString(R.string.text_balance_not_enough));
                    } else {
                        if ("PwOpen".equals(pwType)) {
                            //密码开启
                            InputPasswordDialog.showDialog(OrderDetailActivity.this, orderId);
                        } else {
                            // With no password configured, balance payment runs directly and
                            // passes null as the password.
                            getP().balancePay(orderId, null);
                        }
                    }
                } else if (useBalance == 1) {
                    //使用支付宝支付
                    getP().alipay(orderId);
                } else {
                    // WeChat Pay is requested only when Helper reports the client can pay;
                    // otherwise a toast says WeChat is missing or its version cannot pay.
                    if (Helper.isPaySupported(OrderDetailActivity.this))
                        getP().WXPay(orderId);
                    else
                        showTs("没有微信客户端或者微信版本不支持支付功能");
                }
            }

            @Override
            public void cancelPayClick(int orderId) {
                //点击取消支付，刷新订单详情
                getP().getOrderDetail(orderId);
            }
        });

        //输入密码并验证
        InputPasswordDialog.OnclickItem(new InputPasswordDialog.ItemListener() {
            @Override
            public void onCheckPassword(String pwd, int orderId) {
                // Hands the entered password to the same balancePay call used for password-free
                // payment.
                getP().balancePay(orderId,pwd);
            }

            @Override
            public void cancelPayClick(int orderId) {
                //点击关闭提示框，刷新订单详情
                getP().getOrderDetail(orderId);
            }
        });

        // These flag strings must match the ones passed to ConfirmOperationDialog.showDialog in
        // showDetailData; an unmatched flag does nothing.
        ConfirmOperationDialog.OnclickItem(new ConfirmOperationDialog.ItemListener() {
            @Override
            public void onConfirmClick(String flag) {
                if (flag.equals("deleteOrder")) {
                    //执行删除订单
                    getP().deleteOrder(orderId);
                } else if (flag.equals("cancelOrder")) {
                    //执行取消订单
                    getP().closeOrder(orderId);
                } else if (flag.equals("confirmReceiver")) {
                    getP().confirmReceiver(orderId);
                }
            }
        });
    }

    /**
     * Sets up the goods list with a vertical layout, the adapter, a 2-pixel gap above every row
     * except the first, and click routing.
     */
    private void initAdapter() {
        rvMyGood.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderDetailAdapter(this);
        rvMyGood.setAdapter(adapter);
        rvMyGood.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Position 0 keeps a zero top offset, so with three rows the gaps fall above rows
                // 1 and 2 only.
                if (parent.getChildLayoutPosition(view) != 0) {
                    outRect.top = 2;
                }
            }
        });
        adapter.setRecItemClick(new RecyclerItemCallback<OrderDetailBean.GoodsListBean, OrderDetailAdapter.OrderViewHolder>() {
            @Override
            public void onItemClick(int position, OrderDetailBean.GoodsListBean model, int tag, OrderDetailAdapter.OrderViewHolder holder) {
                super.onItemClick(position, model, tag, holder);

                // Only tag 1 is handled, opening the after-sale application for the tapped goods;
                // other tags are ignored.
                switch (tag) {
                    case 1:  // 售後
                        ApplyServiceActivity.toApplyServiceActivity(OrderDetailActivity.this, model);
                        break;
                }
            }
        });
        adapter.setOnItemListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public OrderDetailP newP() {
        return new OrderDetailP();
    }

    /**
     * Passes the id as the "orderId" extra that initData reads; use a non-zero id, because 0
     * suppresses the fetch.
     */
    public static void toOrderActivity(Activity activity, int orderId) {
        Router.newIntent(activity)
                .to(OrderDetailActivity.class)
                .putInt("orderId", orderId)
                .launch();
    }

    /**
     * Null input leaves the screen unchanged. Otherwise this fills the rebate, agency marker,
     * receiver, status text, status-specific buttons, amounts, goods list, trade number and
     * remark. Click listeners are set again on every call and replace the ones from the previous
     * state.
     */
    public void showDetailData(OrderDetailBean orderDetailBean) {
        if (orderDetailBean != null) {
            if (orderDetailBean.getRebate() == 0) {
                rlRebate.setVisibility(View.GONE);
            } else {
                rlRebate.setVisibility(View.VISIBLE);
                // The rebate is in hundredths and divided as a double, so 1250 shows as 返利12.5元
                // and 1200 as 返利12.0元.
                tvOrderRebate.setText("返利" + orderDetailBean.getRebate() / 100d + "元");
            }

            // Only the exact string "FALSE" shows the non-agency icon; any other value hides it.
            if (orderDetailBean.getProxyType().equals("FALSE")) {
                ivOrderNonagency.setVisibility(View.VISIBLE);
            } else {
                ivOrderNonagency.setVisibility(View.GONE);
            }


            String orderType = orderDetailBean.getType();//订单类型
            //判断是否显示售后功能
            adapter.setOrderType(orderType);

            tvOrderReceiver.setText("收货人：" + orderDetailBean.getExpressage().getName());
            tvOrderPhoto.setText(orderDetailBean.getExpressage().getPhone());
            tvOrderAddress.setText("收货地址：" + orderDetailBean.getExpressage().getAddress());
            tvOrderStatus.setText(orderDetailBean.getKd());
            // Each status string selects which bottom buttons show, their icons and what they do;
            // an unlisted status changes none of these views.
            if (orderDetailBean.getType().equals("Create")) {
                //订单生成时候
                type = 1;
                rlOrder.setVisibility(View.VISIBLE);
                ivOrderOperate.setImageResource(R.mipmap.cancel);
                ivOrderStatus.setImageResource(R.mipmap.payment);
                ivOrderStatusIcon.setImageResource(R.mipmap.user_big_pay);
                ivOrderStatusMore.setVisibility(View.GONE);
                // Cancel goes through a confirmation dialog tagged "cancelOrder", which
                // onConfirmClick turns into closeOrder.
                ivOrderOperate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConfirmOperationDialog.showDialog(OrderDetailActivity.this,
                                getString(R.string.text_cancel_order),
                                getString(R.string.text_cancel_order_tip),
                                "cancelOrder");
                    }
                });
                ivOrderStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Payment starts with a wallet status request for this order rather than
                        // opening the pay dialog directly.
                        getP().getWalletStatus(orderId);
                    }
                });
            } else if (orderDetailBean.getType().equals("Pay")) {
                //订单已支付
                type = 2;
                ivOrderStatusIcon.setImageResource(R.mipmap.user_big_received);
                // Paid orders hide the action bar and the more-details arrow.
                rlOrder.setVisibility(View.GONE);
                ivOrderStatusMore.setVisibility(View.GONE);
            } else if (orderDetailBean.getType().equals("Deliver")) {
                //订单已发货
                type = 3;
                rlOrder.setVisibility(View.VISIBLE);
                ivOrderOperate.setImageResource(R.mipmap.logistics);
                ivOrderStatus.setImageResource(R.mipmap.harvest);
                ivOrderStatusIcon.setImageResource(R.mipmap.user_big_send);
                // When the order is delivered, the left button and the more row both open
                // logistics, and the right button asks the user to confirm receipt.
                ivOrderOperate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogisticsActivity.toLogisticsActivity(OrderDetailActivity.this, orderId);
                    }
                });
                ivOrderStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConfirmOperationDialog.showDialog(OrderDetailActivity.this,
                                getString(R.string.text_confirm_receiver),
                                getString(R.string.text_confirm_receiver_order),
                                "confirmReceiver");
                    }
                });
                ivOrderStatusMore.setVisibility(View.VISIBLE);
                llOrderMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogisticsActivity.toLogisticsActivity(OrderDetailActivity.this, orderId);
                    }
                });
            } else if (orderDetailBean.getType().equals("Receive")) {
                //订单已收货
                type = 4;
                rlOrder.setVisibility(View.VISIBLE);
                // Received orders offer delete, through the "deleteOrder" confirmation, and
                // evaluation.
                ivOrderOperate.setImageResource(R.mipmap.delete);
                ivOrderStatus.setImageResource(R.mipmap.evaluate);
                ivOrderStatusIcon.setImageResource(R.mipmap.user_big_evaluated);
                ivOrderOperate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ConfirmOperationDialog.showDialog(OrderDetailActivity.this,
                                getString(R.string.text_delete_order),
                                getString(R.string.text_confirm_delete_order),
                                "deleteOrder");
                    }
                });
                ivOrderStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ReportEvaluationActivity.toReportEvaluationActivity(OrderDetailActivity.this, orderId);
                    }
                });
                ivOrderStatusMore.setVisibility(View.VISIBLE);
                llOrderMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogisticsActivity.toLogisticsActivity(OrderDetailActivity.this, orderId);
                    }
                });
            } else if (orderDetailBean.getType().equals("Complete")) {
                //订单完成，已评价
                type = 0;
                // Completed orders keep only the logistics link.
                ivOrderStatusIcon.setImageResource(R.mipmap.user_big_complete);
                rlOrder.setVisibility(View.GONE);
                ivOrderStatusMore.setVisibility(View.VISIBLE);
                llOrderMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogisticsActivity.toLogisticsActivity(OrderDetailActivity.this, orderId);
                    }
                });
            } else if (orderDetailBean.getType().equals("Close")) {
                //订单关闭
                ivOrderStatusIcon.setImageResource(R.mipmap.user_big_close);
                rlOrder.setVisibility(View.GONE);
                ivOrderStatusMore.setVisibility(View.GONE);
            }

            // Postage and total are also in hundredths; for example, 800 shows as ¥8.0.
            tvOrderPostage.setText("¥" + orderDetailBean.getPostage() / 100d);
            tvPayTotal.setText("¥" + orderDetailBean.getTotal() / 100d);

            adapter.setData(orderDetailBean.getGoodsList());

            tvOrderNum.setText(orderDetailBean.getTradeNum());
            // A null remark or the placeholder 无 hides the buyer-words row.
            if (orderDetailBean.getRemark() != null && !orderDetailBean.getRemark().equals("无")) {
                llWords.setVisibility(View.VISIBLE);
                tvBuyerWords.setText(orderDetailBean.getRemark());
            } else {
                llWords.setVisibility(View.GONE);
            }

            // The back arrow just finishes the activity.
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }

    }

    /**
     * 商品售后操作
     *
     * @param goods
     */
    @Override
    public void onServiceClick(OrderDetailBean.GoodsListBean goods) {
        // The sale type "Sale" is treated as not yet applied and opens the application form; any
        // other value opens the existing request by the goods id.
        if (goods.getSaleType().equals("Sale")) {
            //点击申请售后
            ApplyServiceActivity.toApplyServiceActivity(OrderDetailActivity.this, goods);
        } else {
            //查看售后
            ServicingActivity.toServicingActivity(OrderDetailActivity.this, goods.getId());
        }
    }

    /**
     * 展示支付弹框
     *
     * @param payBean 弹框的数据json
     */
    public void showPayDialog(PayBean payBean) {
        // The flags are stored before the dialog opens because the confirm callback registered in
        // initData reads them later.
        isEnough = payBean.getFlag();//余额是否充足
        pwType = payBean.getPwType();//密码是否开启
        // The amount arrives in hundredths and is converted to a double; for example, 4590 becomes
        // 45.9.
        ConfirmPayDialog.showDialog(OrderDetailActivity.this,
                payBean.getPay() / 100d, payBean.getId(), isEnough);
    }

    /**
     * Closes the password dialog through its static dismiss method.
     */
    public void dissmissInputDialog() {
        InputPasswordDialog.dissInputDialog();
    }
}
