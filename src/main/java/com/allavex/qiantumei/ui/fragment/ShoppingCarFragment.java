/*
 * Shows the signed-in user's shopping cart in a paged, pull-to-refresh list, keeps a running total
 * for the checked rows, and handles checkout, deletion and quantity changes. ShoppingP fetches
 * pages and passes them back through showShopData, which replaces or appends adapter data,
 * collects "Invalid" rows for a clear-invalid footer, and updates the title count and empty state.
 * Row selection, select-all and quantity edits change the adapter's rows in place and then call
 * calulate, which rebuilds the total price and the checkout count from each row's chosen flag. The
 * edit toggle held in flag swaps which bottom panel is visible and is copied onto every row,
 * including rows loaded later.
 */
package com.allavex.qiantumei.ui.fragment;

import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.allavex.qiantumei.Conf;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.application.QtmApplication;
import com.allavex.qiantumei.base.LazyFragment;
import com.allavex.qiantumei.net.bean.ShopCarBean;
import com.allavex.qiantumei.present.ShoppingP;
import com.allavex.qiantumei.ui.activity.ConfirmOrderActivity;
import com.allavex.qiantumei.ui.activity.LoginActivity;
import com.allavex.qiantumei.ui.adapter.ShopCarAdapter;
import com.allavex.qiantumei.ui.dialog.ModifyNumDialog;
import com.allavex.qiantumei.utils.Helper;
import com.allavex.qiantumei.utils.SPUtil;
import com.allavex.qiantumei.widget.EmptyView;
import com.allavex.qiantumei.widget.MySimpleLoadMoreFooter;
import com.allavex.qiantumei.widget.WrapContentLinearLayoutManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ShoppingCarFragment extends LazyFragment<ShoppingP> implements ShopCarAdapter.ModifyCountInterface {

    @BindView(R.id.tv_car_edit)
    TextView tvCarEdit; //编辑
    @BindView(R.id.xrecy_shop_car)
    XRecyclerContentLayout xrecyShopCar;
    @BindView(R.id.go_pay)
    TextView goPay;  //支付
    @BindView(R.id.cb_all)
    CheckBox cbAll; //全选
    @BindView(R.id.total_price)
    TextView totalPrice;//总计
    @BindView(R.id.share_info)
    RelativeLayout shareInfo; //分享
    @BindView(R.id.order_info)
    LinearLayout orderInfo; //价格
    @BindView(R.id.del_goods)
    TextView delGoods;//删除
    @BindView(R.id.tv_fare)
    TextView tvFare;//运费
    @BindView(R.id.ll_car)
    LinearLayout llCar;
    @BindView(R.id.tv_car_title)
    TextView tvCarTitle; //购物车数量

    /**
     * True while the cart is in edit mode; onViewClicked flips it, updateDeleteUi resets it, and
     * showShopData stamps it onto each newly loaded row.
     */
    private boolean flag = false; //编辑与完成标志
    /**
     * Number of checked rows as of the last calulate call; the pay and delete buttons both refuse
     * to act while it is 0.
     */
    private int mtotalCount = 0; //总计
    private ShopCarAdapter adapter;

    private ArrayList<Integer> ids = new ArrayList<>();
    private EmptyView emptyView;
    private MySimpleLoadMoreFooter footerView;
    /**
     * Rows of type "Invalid" collected across the loaded pages. A page-0 load and the
     * clear-invalid footer action empty it.
     */
    private ArrayList<ShopCarBean.ContentBean> been = new ArrayList<>();

    public static ShoppingCarFragment newInstance() {

        Bundle args = new Bundle();

        ShoppingCarFragment fragment = new ShoppingCarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initAdapter();
    }

    @Override
    protected void lazyLoad() {
    }

    /**
     * Runs each time the lazy fragment starts, so the cart is reloaded from page 0 on every return
     * to this tab, not only on first display.
     */
    @Override
    protected void onStartLazy() {
        super.onStartLazy();
        // An empty stored user id counts as signed out; the login screen is opened and the host
        // activity is closed instead of loading the cart.
        String token = (String) SPUtil.get(QtmApplication.getContext(), "sp_user_id_key", "");
        if (TextUtils.isEmpty(token)) {
            LoginActivity.toLoginActivity(getActivity());
            getActivity().finish();
        } else {
            //初始化获取数据
            getP().getAll(0, Conf.SIZE, 1);
            // Select-all is cleared because the reload replaces every row, and calulate is run at
            // once so the totals match that reset state.
            cbAll.setChecked(false);
            calulate();
        }
    }


    /**
     * Sets up the list, refresh and load-more callbacks, row click handling and the empty view; it
     * must run before any data arrives, since showShopData and calulate use the adapter created
     * here.
     */
    private void initAdapter() {
        xrecyShopCar.getRecyclerView().setLayoutManager(new WrapContentLinearLayoutManager(getContext()));
        adapter = new ShopCarAdapter(getContext());
        //自定义的接口
        adapter.setModifyCountInterface(this);
        xrecyShopCar.getRecyclerView().setAdapter(adapter);
        xrecyShopCar.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Puts a 10-pixel gap above every row.
                outRect.top = 10;
            }
        });
        xrecyShopCar.getRecyclerView().setRefreshEnabled(true);
        // A refresh reloads page 0 with tag 1, which makes showShopData replace the data;
        // load-more asks for the given page with tag 2, which appends.
        xrecyShopCar.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                getP().getAll(0, Conf.SIZE, 1);
            }

            @Override
            public void onLoadMore(int page) {
                getP().getAll(page, Conf.SIZE, 2);
            }
        });

        //点击事件
        adapter.setRecItemClick(new RecyclerItemCallback<ShopCarBean.ContentBean, ShopCarAdapter.ShopCarViewHolder>() {
            @Override
            public void onItemClick(int position, ShopCarBean.ContentBean model, int tag, ShopCarAdapter.ShopCarViewHolder holder) {
                // Tag 1 toggles the row's selection, tag 0 opens the quantity dialog; other tags
                // are ignored.
                if (tag == 1) {
                    adapter.Select(model.getId());
                    calulate();
                    // Select-all is shown checked only when the selected-id list is as long as the
                    // whole list; with 5 rows and 5 selected it checks, with 4 of 5 it unchecks.
                    if (adapter.getDataSource().size() == adapter.getGoodArray().size()) {
                        cbAll.setChecked(true);
                    } else {
                        cbAll.setChecked(false);
                    }

                } else if (tag == 0) {
                    //修改数量
                    ModifyNumDialog.showDialog((AppCompatActivity) getActivity(), null);
                    // The listener is registered after the dialog is shown and keeps the clicked
                    // position, so confirming writes the new number into the row that was tapped.
                    ModifyNumDialog.OnclickItem(new ModifyNumDialog.ItemListener() {
                        @Override
                        public void onConfirm(int num, String name) {
                            List<ShopCarBean.ContentBean> good = adapter.getDataSource();
                            ShopCarBean.ContentBean goodsInfo = good.get(position);
                            goodsInfo.setNum(num);
                            adapter.notifyItemChanged(position);
                            // The full row list is sent to the presenter, not just the changed
                            // row.
                            getP().updateShopCar(adapter.getDataSource());
                            calulate();
                        }
                    });
                }
            }
        });
        // The empty view is built only once and reused across calls.
        if (emptyView == null) {
            emptyView = new EmptyView(context);
            emptyView.setImg(R.mipmap.nothing);
        }
        xrecyShopCar.emptyView(emptyView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shopping_car;
    }

    @Override
    public ShoppingP newP() {
        return new ShoppingP();
    }


    @OnClick({R.id.tv_car_edit, R.id.go_pay, R.id.del_goods, R.id.cb_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_car_edit:
                // Each tap switches between edit and done; the bottom panels and every row's edit
                // state are updated to match.
                flag = !flag;
                setVisiable();
                setActionBarEditor(flag);
                break;
            case R.id.cb_all: //全选
                doCheckAll();
                break;
            case R.id.go_pay://结算
                // With nothing checked a hint is shown instead of opening checkout.
                if (mtotalCount == 0) {
                    showTs("您还没有选择商品哦");
                } else {
                    Bundle bundle = new Bundle();
                    // Checkout receives flag 2 and the adapter's list of selected ids.
                    bundle.putInt("flag", 2);

                    bundle.putIntegerArrayList("ids", adapter.getGoodArray());
                    ConfirmOrderActivity.toConfrimActivity(getActivity(), bundle);
                }
                break;
            case R.id.del_goods://删除

                if (mtotalCount == 0) {
                    showTs("请选择要删除的商品");
                } else {
                    // Deletion only proceeds after the positive button; the negative button just
                    // closes the dialog.
                    AlertDialog dialog = new AlertDialog.Builder(getContext()).create();
                    dialog.setMessage("确认要删除该商品吗?");
                    dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            doDelete();
                        }
                    });
                    dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.show();

                }
                break;
        }
    }

    /**
     * 删除购物车操作
     */
    private void doDelete() {
        // Sends the selected ids to the presenter with false, the same flag used for single-row
        // deletes; the clear-invalid footer passes true.
        getP().deleteShopCar(adapter.getGoodArray(), false);
    }


    /**
     * 判断状态
     */
    private void setVisiable() {
        // Edit mode hides the price panel and shows the other panel, and the header button reads
        // 完成 instead of 编辑.
        if (flag) {
            orderInfo.setVisibility(View.GONE);
            shareInfo.setVisibility(View.VISIBLE);
            tvCarEdit.setText("完成");
        } else {
            orderInfo.setVisibility(View.VISIBLE);
            shareInfo.setVisibility(View.GONE);
            tvCarEdit.setText("编辑");
        }

    }

    /**
     * 全选操作
     */
    private void doCheckAll() {

        for (int i = 0; i < adapter.getDataSource().size(); i++) {
            ShopCarBean.ContentBean goodsInfo = adapter.getDataSource().get(i);
            // Only rows of type "Usable" follow the box; other rows keep their chosen state. A
            // CheckBox has already toggled when its click arrives, so isChecked gives the new
            // state.
            if (goodsInfo.getType().equals("Usable")) {
                goodsInfo.setChoosed(cbAll.isChecked());
                adapter.notifyItemChanged(i);
            }
        }
        calulate();
    }


    /**
     * 计算金额
     */
    private void calulate() {
        // Walks every row, not only the visible ones, so the total also covers rows loaded by
        // earlier pages.
        double mtotalPrice = 0.00;
        mtotalCount = 0;
        for (int i = 0; i < adapter.getDataSource().size(); i++) {
            ShopCarBean.ContentBean goodsInfo = adapter.getDataSource().get(i);
            if (goodsInfo.isChoosed()) {
                // Prices are integers in hundredths; a price of 1999 with quantity 2 adds 19.99 ×
                // 2 = 39.98 and shows as ¥39.98.
                double price = (double) goodsInfo.getGoodsVo().getPrice() / 100;
                mtotalPrice += (price * goodsInfo.getNum());
                mtotalCount++;
            }
        }

        // Always prints two decimals and at least one integer digit, so an empty selection reads
        // ¥0.00.
        DecimalFormat df = new DecimalFormat("######0.00");
        totalPrice.setText("¥" + df.format(mtotalPrice));
        goPay.setText("结算(" + mtotalCount + ")");

    }


    /**
     * Stamps the edit state on every loaded row and redraws the whole list so each row can switch
     * its layout.
     */
    private void setActionBarEditor(boolean isEdit) {
        for (int i = 0; i < adapter.getDataSource().size(); i++) {
            ShopCarBean.ContentBean goodInfo = adapter.getDataSource().get(i);
            goodInfo.setActionBarEditor(isEdit);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Raises the row's quantity by one, with no upper bound here, shows it in the count view,
     * sends the list to the presenter and recomputes totals.
     */
    @Override
    public void doIncrease(int childPosition, View showCountView, boolean isChecked) {
        List<ShopCarBean.ContentBean> good = adapter.getDataSource();
        ShopCarBean.ContentBean goodsInfo = good.get(childPosition);
        int count = goodsInfo.getNum();
        count++;
        goodsInfo.setNum(count);
        ((TextView) showCountView).setText(String.valueOf(count));
        //对cardview的商品数量进行更新
        adapter.notifyItemChanged(childPosition);
        getP().updateShopCar(adapter.getDataSource());
        //更新选中商品的视图
        calulate();

    }

    @Override
    public void doDecrease(int childPosition, View showCountView, boolean isChecked) {
        List<ShopCarBean.ContentBean> good = adapter.getDataSource();
        ShopCarBean.ContentBean goodsInfo = good.get(childPosition);
        int count = goodsInfo.getNum();

        // A quantity of 1 is the floor; the method returns without any update, so the count never
        // reaches 0 through this path.
        if (count == 1) {
            return;
        }
        count--;
        goodsInfo.setNum(count);
        ((TextView) showCountView).setText(count + "");
        //当数量发生变化的时候，刷新适配器
        adapter.notifyItemChanged(childPosition);
        getP().updateShopCar(adapter.getDataSource());
        //更新选中商品显示的视图
        calulate();
    }

    /**
     * Redraws the count from the number already stored on the row and recomputes totals; unlike
     * increase and decrease it makes no presenter call.
     */
    @Override
    public void doUpdate(int childPosition, View showCountView, boolean isChecked) {
        List<ShopCarBean.ContentBean> good = adapter.getDataSource();
        ShopCarBean.ContentBean goodsInfo = good.get(childPosition);
        int count = goodsInfo.getNum();
        ((TextView) showCountView).setText(String.valueOf(count));
        //对cardview的商品数量进行更新
        adapter.notifyItemChanged(childPosition);
        calulate();
    }

    /**
     * Removes one row at once, before the server delete, so the list and totals change without
     * waiting for a reload.
     */
    @Override
    public void childDelete(int childPosition) {
        List<Integer> ids = new ArrayList<>();
        ids.add(adapter.getDataSource().get(childPosition).getId());
        // The id is read before the row is removed, since removing shifts later rows into this
        // position.
        adapter.getDataSource().remove(childPosition);
        adapter.notifyItemRemoved(childPosition);
        calulate();
        getP().deleteShopCar(ids, false);
    }

    /**
     * Receives each loaded page from the presenter; page 0 replaces the list, any other page is
     * appended.
     */
    public void showShopData(ShopCarBean shopCarBean, Integer page, int tag) {
        // A first-page load starts the invalid-row list afresh so rows from a previous load are
        // not cleared twice.
        if (page == 0) {
            been.clear();
        }
        if (shopCarBean.getContent() != null && shopCarBean.getContent().size() != 0) {
            llCar.setVisibility(View.VISIBLE);
            for (int i = 0; i < shopCarBean.getContent().size(); i++) {
                ShopCarBean.ContentBean goodInfo = shopCarBean.getContent().get(i);
                // New rows take the current edit state so they match rows already on screen.
                goodInfo.setActionBarEditor(flag);
                if (goodInfo.getType().equals("Invalid")) {
                    been.add(goodInfo);
                }
            }
        }
        if (page == 0) {
            adapter.setData(shopCarBean.getContent());
        } else {
            adapter.addData(shopCarBean.getContent());
        }
        // Tells the list which page was loaded and the last page derived from the server's total
        // element count, which governs further load-more calls.
        xrecyShopCar.getRecyclerView().setPage(page, Helper.getLoadMoreMaxPage(shopCarBean.getTotalElements()));
        // Uses the server total rather than the loaded row count, so the title shows the full cart
        // size; a total of 0 switches to the empty state.
        setCartNum(shopCarBean.getTotalElements());
        // The footer is created once and added again on each load that holds invalid rows; its
        // click handler is replaced each time.
        if (been.size() > 0) {
            if (footerView == null) {
                footerView = new MySimpleLoadMoreFooter(context);
                footerView.setImg();
            }
            xrecyShopCar.getRecyclerView().addFooterView(footerView);
            footerView.setClearInvalid(new MySimpleLoadMoreFooter.clearInvalid() {
                @Override
                public void onClearInvalidClick() {
                    List<Integer> ids = new ArrayList<>();
                    for (int i = 0; i < been.size(); i++) {
                        ShopCarBean.ContentBean goodInfo = been.get(i);
                        ids.add(goodInfo.getId());
                    }
                    // Drops the invalid rows from the list by equality, then asks the presenter to
                    // delete their ids with true, and empties the list so a second tap sends
                    // nothing.
                    adapter.getDataSource().removeAll(been);
                    adapter.notifyDataSetChanged();
                    getP().deleteShopCar(ids, true);
                    been.clear();

                }
            });
            }
        calulate();
    }

    /**
     * A size of 0 clears the cart display; any other size shows the count in the title and makes
     * the edit button visible.
     */
    private void setCartNum(int size) {
        if (size == 0) {
            clearCart();
        } else {
            tvCarTitle.setText("购物车(" + size + ")");
            tvCarEdit.setVisibility(View.VISIBLE);
        }
    }

    private void clearCart() {
        tvCarTitle.setText("购物车");
        tvCarEdit.setVisibility(View.GONE);
        llCar.setVisibility(View.GONE);
        xrecyShopCar.showEmpty();
    }

    /**
     * Clears the stored user id, shows a notice and opens the login screen; unlike onStartLazy it
     * leaves the host activity open.
     */
    public void loginAgain() {
        SPUtil.remove(getContext(), "sp_user_id_key");
        SPUtil.remove(getContext(), "sp_user_id_key");
        showTs("该账户已失效或在别处登录，请重新登录！");
        LoginActivity.toLoginActivity(getActivity());

    }

    /**
     * 删除管理
     */
    public void updateDeleteUi() {
        // Resets the adapter's delete state, reloads page 0 and leaves edit mode; the reload will
        // also reset rows' edit flags because flag is false by the time showShopData runs.
        adapter.updateDeleteUi();
        getP().getAll(0, Conf.SIZE, 1);
        flag = false;
        setVisiable();
    }

    /**
     * 加载更多隐藏提示
     */
    public void hintIcon() {
        // Hides the footer only if it was ever created.
        if (footerView != null) {
            footerView.setVisibility(View.GONE);
        }

    }
}
