/*
 * Shows one tab of the user's order list. The integer type from the arguments picks the status
 * string sent to MyOrderP: 0 All, 1 Create, 2 Pay, 3 Deliver, 4 Receive. Pages are requested in
 * lazyLoad, on load-more and on bus events, and showOrderData merges each result into the adapter.
 * The adapter's buttons call back the OrderItemListener methods, which either open another screen
 * or show a confirm dialog whose confirm runs a presenter action. The pay button asks the
 * presenter for wallet status, and showPayDialog turns that PayBean into the pay dialogs.
 */
package com.allavex.qiantumei.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.allavex.qiantumei.Conf;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.LazyFragment;
import com.allavex.qiantumei.event.NotifyUpdateEvent;
import com.allavex.qiantumei.net.bean.OrderBean;
import com.allavex.qiantumei.net.bean.PayBean;
import com.allavex.qiantumei.present.MyOrderP;
import com.allavex.qiantumei.ui.activity.LogisticsActivity;
import com.allavex.qiantumei.ui.activity.OrderDetailActivity;
import com.allavex.qiantumei.ui.activity.ReportEvaluationActivity;
import com.allavex.qiantumei.ui.adapter.MyOrderAdapter;
import com.allavex.qiantumei.ui.dialog.ConfirmOperationDialog;
import com.allavex.qiantumei.ui.dialog.ConfirmPayDialog;
import com.allavex.qiantumei.ui.dialog.InputPasswordDialog;
import com.allavex.qiantumei.utils.Helper;
import com.allavex.qiantumei.widget.EmptyView;

import io.reactivex.functions.Consumer;

/**
 * 我的订单
 */
public class MyOrderFragment extends LazyFragment<MyOrderP> implements MyOrderAdapter.OrderItemListener {

    /**
     * Recycler wrapper that holds both the order rows and the empty view set up in initAdapter.
     */
    @BindView(R.id.xrecy_my_order)
    XRecyclerContentLayout xrecyMyOrder;

    private MyOrderAdapter adapter;
    private EmptyView emptyView;
    /**
     * Tab index from the "type" argument; a value outside 0 to 4 matches no branch, so nothing is
     * loaded.
     */
    private int type;
    //余额不足是否可用
    private String isEnough;
    /**
     * Password mode from the last PayBean; "PwOpen" makes balance payment ask for a password
     * first.
     */
    private String pwType;

    /**
     * The type is stored under "type", which both initData and lazyLoad read back, so the fragment
     * must be built here.
     */
    public static MyOrderFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MyOrderFragment fragment = new MyOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() is dereferenced directly, so a fragment not built by newInstance fails
        // here.
        type = getArguments().getInt("type");
        initAdapter();
        // The subscription ends when the fragment is destroyed. The All tab reloads its first page
        // on any event. Another tab reloads when the event flag picks its own status.
        BusProvider.getBus()
                .toFlowable(NotifyUpdateEvent.class)
                .compose(this.<NotifyUpdateEvent>getLifecycleDestroy())
                .subscribe(new Consumer<NotifyUpdateEvent>() {
                    @Override
                    public void accept(NotifyUpdateEvent notifyUpdateEvent) throws Exception {
                        if (type == 0) {
                            getP().getAll("All", 0, Conf.SIZE);
                        } else if (type == 1 && notifyUpdateEvent.getFlag() == Conf.PAYSUCCESS_ORDER) {
                            getP().getAll("Create", 0, Conf.SIZE);
                        } else if (type == 3 && notifyUpdateEvent.getFlag() == Conf.RECEIVESUCCESS_ORDER) {
                            getP().getAll("Deliver", 0, Conf.SIZE);
                        } else if (type == 4 && notifyUpdateEvent.getFlag() == Conf.DELETESUCCESS_ORDER) {
                            getP().getAll("Receive", 0, Conf.SIZE);
                        } else if (type == 1 && notifyUpdateEvent.getFlag() == Conf.CANCELSUCCESS_ORDER) {
                            getP().getAll("Create", 0, Conf.SIZE);
                        } else if (type == 4 && notifyUpdateEvent.getFlag() == Conf.EVALUATESUCCESS_ORDER) {
                            getP().getAll("Receive", 0, Conf.SIZE);
                        } else if (type == 1 && notifyUpdateEvent.getFlag() == Conf.UPDATEORDERSTATUS) {
                            getP().getAll("Create", 0, Conf.SIZE);
                        }
                    }
                });
    }

    /**
     * Sets up the list: linear layout, adapter with this fragment as its button listener, a top
     * gap per row, row taps, paging callbacks and the empty view.
     */
    private void initAdapter() {
        xrecyMyOrder.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyOrderAdapter(getContext());
        // Order buttons in each row call back the onOrderClick methods of this fragment.
        adapter.OnclickItem(this);
        xrecyMyOrder.getRecyclerView().setAdapter(adapter);
        // Pull-to-refresh is off, so page 0 comes from lazyLoad and bus events.
        xrecyMyOrder.getRecyclerView().setRefreshEnabled(false);
        xrecyMyOrder.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 30 raw pixels above every row, the first one included.
                outRect.top = 30;
            }
        });
        adapter.setRecItemClick(new RecyclerItemCallback<OrderBean.ContentBean, MyOrderAdapter.MyOrderViewHolder>() {
            @Override
            public void onItemClick(int position, OrderBean.ContentBean model, int tag, MyOrderAdapter.MyOrderViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Tag 0 is a tap on the row itself and opens the detail screen by order id; other
                // tags do nothing here.
                if (tag == 0) {
                    OrderDetailActivity.toOrderActivity(getActivity(), model.getId());
                }
            }
        });

        xrecyMyOrder.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                if (type == 0) {
                    //全部
                    getP().getAll("All", 0, Conf.SIZE);
                } else if (type == 1) {
                    //待付款
                    getP().getAll("Create", 0, Conf.SIZE);
                } else if (type == 2) {
                    //已付款
                    getP().getAll("Pay", 0, Conf.SIZE);
                } else if (type == 3) {
                    //待收货
                    getP().getAll("Deliver", 0, Conf.SIZE);
                } else if (type == 4) {
                    //已收货
                    getP().getAll("Receive", 0, Conf.SIZE);
                }
            }

            @Override
            public void onLoadMore(int page) {
                if (type == 0) {
                    //全部
                    getP().getAll("All", page, Conf.SIZE);
                } else if (type == 1) {
                    //待付款
                    getP().getAll("Create", page, Conf.SIZE);
                } else if (type == 2) {
                    //已付款
                    getP().getAll("Pay", page, Conf.SIZE);
                } else if (type == 3) {
                    //待收货
                    getP().getAll("Deliver", page, Conf.SIZE);
                } else if (type == 4) {
                    //已收货
                    getP().getAll("Receive", page, Conf.SIZE);
                }
            }
        });

        // The empty view is created once and reused if initAdapter runs again; it uses the base
        // class's context field.
        if (emptyView == null) {
            emptyView = new EmptyView(context);
            emptyView.setImg(R.mipmap.no_order);
        }
        xrecyMyOrder.emptyView(emptyView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_order;
    }

    @Override
    public MyOrderP newP() {
        return new MyOrderP();
    }

    @Override
    protected void lazyLoad() {
        // Reads the type again rather than relying on the field set in initData.
        type = getArguments().getInt("type");
        if (type == 0) {
            //全部
            getP().getAll("All", 0, Conf.SIZE);
        } else if (type == 1) {
            //待付款
            getP().getAll("Create", 0, Conf.SIZE);
        } else if (type == 2) {
            //已付款
            getP().getAll("Pay", 0, Conf.SIZE);
        } else if (type == 3) {
            //待收货
            getP().getAll("Deliver", 0, Conf.SIZE);
        } else if (type == 4) {
            //已收货
            getP().getAll("Receive", 0, Conf.SIZE);
        }
    }

    /*
    *获取订单列表
    * */
    public void showOrderData(OrderBean orderBean, Integer page) {
        // Page 0 replaces the rows and any other page appends. Example: page 0 with 10 orders
        // shows 10, then page 1 with 10 more shows 20.
        if (page == 0) {
            adapter.setData(orderBean.getContent());
        } else {
            adapter.addData(orderBean.getContent());
        }
        // Tells the recycler the current page and the last page Helper derives from the total
        // count, so load-more stops there.
        xrecyMyOrder.getRecyclerView().setPage(page, Helper.getLoadMoreMaxPage(orderBean.getTotalElements()));

        // The empty view is shown only when no rows remain after the merge.
        if (adapter.getItemCount() < 1) {
            xrecyMyOrder.showEmpty();
        }
    }

    @Override
    public void onOrderClickCancel(int orderId) {
        // The last argument is the tag for this action; the listener registered next runs the
        // presenter call matching it, here closeOrder.
        ConfirmOperationDialog.showDialog((AppCompatActivity) getActivity(), getString(R.string.text_cancel_order),
                getString(R.string.text_cancel_order_tip), "cancelOrder");

        ConfirmOperationDialog.OnclickItem(new ConfirmOperationDialog.ItemListener() {
            @Override
            public void onConfirmClick(String method) {
                // Each branch matches one of the three tags this class passes to showDialog, and
                // orderId is captured from the enclosing call.
                if (method.equals("deleteOrder")) {
                    //删除订单
                    getP().deleteOrder(orderId);
                } else if (method.equals("cancelOrder")) {
                    //取消订单
                    getP().closeOrder(orderId);
                } else if (method.equals("confirmReceiver")) {
                    //确认收货
                    getP().confirmReceiver(orderId);
                }
            }
        });
    }

    @Override
    public void onOrderClickDelete(int orderId) {
        // Same dialog flow as cancel, but tagged "deleteOrder", so a confirm calls deleteOrder.
        ConfirmOperationDialog.showDialog((AppCompatActivity) getActivity(), getString(R.string.text_delete_order),
                getString(R.string.text_confirm_delete_order), "deleteOrder");
        ConfirmOperationDialog.OnclickItem(new ConfirmOperationDialog.ItemListener() {
            @Override
            public void onConfirmClick(String method) {
                if (method.equals("deleteOrder")) {
                    //删除订单
                    getP().deleteOrder(orderId);
                } else if (method.equals("cancelOrder")) {
                    //取消订单
                    getP().closeOrder(orderId);
                } else if (method.equals("confirmReceiver")) {
                    //确认收货
                    getP().confirmReceiver(orderId);
                }
            }
        });
    }

    /**
     * Only orderId is passed on; the wallet status reply is what showPayDialog takes, and price
     * and description are not read here.
     */
    @Override
    public void onOrderClickPay(int orderId, int price, String tradeDescription) {
        //获取余额状态和支付状态
        getP().getWalletStatus(orderId);
    }

    @Override
    public void onOrderClickLogistics(int orderId) {
        LogisticsActivity.toLogisticsActivity(getActivity(), orderId);
    }

    @Override
    public void onOrderClickReceiver(int orderId) {
        // Tagged "confirmReceiver", so a confirm calls confirmReceiver for this order.
        ConfirmOperationDialog.showDialog((AppCompatActivity) getActivity(), getString(R.string.text_confirm_receiver),
                getString(R.string.text_confirm_receiver_order), "confirmReceiver");
        ConfirmOperationDialog.OnclickItem(new ConfirmOperationDialog.ItemListener() {
            @Override
            public void onConfirmClick(String method) {
                if (method.equals("deleteOrder")) {
                    //删除订单
                    getP().deleteOrder(orderId);
                } else if (method.equals("cancelOrder")) {
                    //取消订单
                    getP().closeOrder(orderId);
                } else if (method.equals("confirmReceiver")) {
                    //确认收货
                    getP().confirmReceiver(orderId);
                }
            }
        });
    }

    @Override
    public void onOrderClickEvaluate(int orderId) {
        //去评价
        ReportEvaluationActivity.toReportEvaluationActivity(getActivity(), orderId);
    }

    public void showPayDialog(PayBean payBean) {
        // Kept in fields because the pay listener below reads them later, when the user picks a
        // method.
        isEnough = payBean.getFlag();
        pwType = payBean.getPwType();
        // The amount is divided by 100.0 for display, so a pay of 1999 is shown as 19.99.
        ConfirmPayDialog.showDialog((AppCompatActivity) getActivity(), payBean.getPay() / 100.0, payBean.getId(), isEnough);
        // A password entered in the input dialog starts balance payment for that order id.
        // Cancelling does nothing here. Registered with each pay dialog, as the order detail
        // screen registers its own.
        InputPasswordDialog.OnclickItem(new InputPasswordDialog.ItemListener() {
            @Override
            public void onCheckPassword(String password, int orderId) {
                getP().balancePay(orderId, password);
            }

            @Override
            public void cancelPayClick(int orderId) {

            }
        });

        ConfirmPayDialog.OnclickItem(new ConfirmPayDialog.ItemListener() {
            @Override
            public void onConfirmPayClick(int payWay, int id) {
                // payWay 0 is balance, 1 goes to alipay, and any other value goes to WXPay.
                if (payWay == 0) {
                    // A "FALSE" flag only shows a toast and sends no request; a null flag is
                    // treated as enough balance.
                    if (isEnough != null && isEnough.equals("FALSE")) {
                        //余额不足
                        showTs(getString(R.string.text_balance_not_enough));
                    } else if ("PwOpen".equals(pwType)) {
                        //余额支付验证密码
                        InputPasswordDialog.showDialog((AppCompatActivity) getActivity(), id);
                    } else {
                        //直接用余额支付
                        getP().balancePay(id, null);
                    }
                } else if (payWay == 1) {
                    getP().alipay(id);
                } else {
                    // WXPay is only called when Helper reports the device supports that payment;
                    // otherwise a toast says the client is missing or too old.
                    if (Helper.isPaySupported(getContext())) {
                        getP().WXPay(id);
                    } else {
                        showTs("没有微信客户端或者微信版本不支持支付功能");
                    }
                }
            }

            @Override
            public void cancelPayClick(int orderId) {

            }
        });

    }

    //    关闭输入密码的Dialog
    public void dissmissInputDialog() {
        // Closes the password dialog through the dialog class's static call, public so it can be
        // closed from outside this fragment.
        InputPasswordDialog.dissInputDialog();
    }
}
