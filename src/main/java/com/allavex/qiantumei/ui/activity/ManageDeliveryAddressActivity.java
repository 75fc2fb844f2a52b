/*
 * Lists the user's delivery addresses and handles editing, setting the default, deleting and
 * choosing one. initData loads the list through the presenter and builds the adapter with the flag
 * passed in by toManageDeliveryAddressActivity. It also reloads the list whenever a
 * NotifyUpdateEvent with flag Conf.UPDATEADDRESS arrives on the bus. Each row action comes back as
 * a numbered tag in the item callback. Choosing an address posts a filled UpdateAddressEvent and
 * closes the screen, while update posts one carrying only an id.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.allavex.qiantumei.Conf;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.event.NotifyUpdateEvent;
import com.allavex.qiantumei.event.UpdateAddressEvent;
import com.allavex.qiantumei.net.bean.AddAddressBean;
import com.allavex.qiantumei.present.ManageDeliveryAddressP;
import com.allavex.qiantumei.ui.adapter.DeliveryAddressAdapter;
import com.allavex.qiantumei.ui.dialog.ConfirmOperationDialog;
import com.allavex.qiantumei.widget.EmptyView;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ManageDeliveryAddressActivity extends BaseActivity<ManageDeliveryAddressP> {
    @BindView(R.id.xrecy_delivery_address)
    XRecyclerContentLayout xrecyDeliveryAddress;
    private DeliveryAddressAdapter adapter;
    @BindView(R.id.tv_add_new_address)
    TextView tvAddNewAddress;
    private EmptyView emptyView;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleBar(getString(R.string.text_manage_delivery_address));
        // Defaults to 0 when the caller gave no flag; it is only handed to DeliveryAddressAdapter.
        int flag = getIntent().getIntExtra("flag", 0);

        getP().getAll();
        initAdapter(flag);

        // Events whose flag is anything other than Conf.UPDATEADDRESS are ignored; matching ones
        // reload the whole list through getAll.
        BusProvider.getBus().toFlowable(NotifyUpdateEvent.class).compose(getLifecycleDestroy()).subscribe(new Consumer<NotifyUpdateEvent>() {
            @Override
            public void accept(NotifyUpdateEvent notifyUpdateEvent) throws Exception {
                if (notifyUpdateEvent.getFlag() == Conf.UPDATEADDRESS) {
                    getP().getAll();
                }
            }
        });
    }

    private void initAdapter(int flag) {
        xrecyDeliveryAddress.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        adapter = new DeliveryAddressAdapter(this, flag);
        xrecyDeliveryAddress.getRecyclerView().setAdapter(adapter);
        xrecyDeliveryAddress.getRecyclerView().setRefreshEnabled(false);
        xrecyDeliveryAddress.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Vertical gap above each row, in pixels: 10 above the first row and 30 above
                // every later one.
                int postion = parent.getChildLayoutPosition(view);
                if (postion == 0) {
                    outRect.top = 10;
                } else {
                    outRect.top = 30;
                }
            }
        });

        adapter.setRecItemClick(new RecyclerItemCallback<AddAddressBean, DeliveryAddressAdapter.DeliveryAddressViewHolder>() {

            @Override
            public void onItemClick(int position, AddAddressBean model, int tag, DeliveryAddressAdapter.DeliveryAddressViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                if (tag == 0) {
                    //编辑地址
                    EditAddressActivity.toEditAddressActivity(ManageDeliveryAddressActivity.this, model);
                } else if (tag == 1) {
                    //选择默认地址
                    adapter.select(position);
                    // The row is marked in the adapter first, and then its id is sent to the
                    // presenter's setDefault.
                    getP().setDefault(model.getId());
                } else if (tag == 2) {
                    //删除地址
                    ConfirmOperationDialog.showDialog(ManageDeliveryAddressActivity.this, getString(R.string.text_delete_address), getString(R.string.text_delete_address_tip), "deleteAddress");
                    // The confirm listener is registered right after showDialog and captures this
                    // row's id and position; deleteAddress runs only when the user confirms.
                    ConfirmOperationDialog.OnclickItem(new ConfirmOperationDialog.ItemListener() {
                        @Override
                        public void onConfirmClick(String flag) {
                            getP().deleteAddress(model.getId(), position);
                        }
                    });
                } else if (tag == 3) {
                    //选择地址

                    UpdateAddressEvent event = new UpdateAddressEvent();
                    // Area, street and detail address are joined with no separator; area "A",
                    // street "B" and address "C" give "ABC". The event also carries name, phone
                    // and id, and the screen closes once it is posted.
                    event.setAddress(model.getArea() + model.getStreet() + model.getAddress());
                    event.setName(model.getName());
                    event.setTel(model.getTel());
                    event.setId(model.getId());
                    BusProvider.getBus().post(event);
                    ManageDeliveryAddressActivity.this.finish();
                }
            }
        });

        // The empty view is built once with the no-address image and registered before any data
        // arrives, so showEmpty has something to display later.
        if (emptyView == null) {
            emptyView = new EmptyView(context);
            emptyView.setImg(R.mipmap.no_address);
        }
        xrecyDeliveryAddress.emptyView(emptyView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_delivery_address;
    }

    @OnClick({R.id.tv_add_new_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_add_new_address:
                //添加新的收货地址
                AddAddressActivity.toAddAddressActivity(ManageDeliveryAddressActivity.this);
                break;
        }
    }

    @Override
    public ManageDeliveryAddressP newP() {
        return new ManageDeliveryAddressP();
    }

    /**
     * Puts flag under the key "flag" that initData reads.
     */
    public static void toManageDeliveryAddressActivity(Activity activity, int flag) {
        Router.newIntent(activity).to(ManageDeliveryAddressActivity.class).putInt("flag", flag).launch();
    }

    public void showAddress(List<AddAddressBean> addAddressBeen) {
        // An empty result switches to the empty view, while a non-empty one replaces the adapter's
        // data.
        if (addAddressBeen.size() < 1) {
            xrecyDeliveryAddress.showEmpty();
        } else {
            adapter.setData(addAddressBeen);
        }
    }

    /**
     * Removes the row at position from the adapter at once and reloads the full list through
     * getAll. It then posts an UpdateAddressEvent carrying only addressId; the address, name and
     * tel setters are not called.
     */
    public void update(int position, int addressId) {
        adapter.delete(position);
        getP().getAll();
        UpdateAddressEvent event = new UpdateAddressEvent();
        event.setId(addressId);
        BusProvider.getBus().post(event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
