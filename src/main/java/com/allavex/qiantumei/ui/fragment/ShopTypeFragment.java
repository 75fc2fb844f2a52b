/*
 * Lays out a two-pane category screen: a vertical list of category labels on the left and, on the
 * right, a vertical list whose rows each hold a three-column grid. Every list and grid draws from
 * in-memory string lists that setTypeData fills with fixed placeholder counts. The adapters must
 * exist before those lists are filled, which initView ensures by calling setTypeData last. The
 * left list highlights the row at currentPosition, and a right row's grid adapter is rebuilt each
 * time that row is bound.
 */
package com.allavex.qiantumei.ui.fragment;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseFragment;
import com.allavex.qiantumei.present.ShopTypePresent;
import com.allavex.qiantumei.widget.adapter.WQRecycleAdapter;
import com.allavex.qiantumei.widget.adapter.WQViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * @function:店铺分类
 */
public class ShopTypeFragment extends BaseFragment<ShopTypePresent> {
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_search_bar)
    LinearLayout llSearchBar;
    @BindView(R.id.main_left_recycle)
    RecyclerView leftRecycle;
    /**
     * The adapters hold the list objects below, so adding to a list and then notifying is how new
     * items appear.
     */
    WQRecycleAdapter leftAdapter;
    WQRecycleAdapter rightAdapter;
    /**
     * Only the grid adapter from the most recently bound right row is kept here.
     */
    private WQRecycleAdapter detailsAdapter;
    @BindView(R.id.main_right_recycle)
    RecyclerView rightRecycle;
    List<String> leftList = new ArrayList<>();
    List<String> rightList = new ArrayList<>();
    List<String> detailsList = new ArrayList<>();
    /**
     * Index of the highlighted left row; it starts at the first row.
     */
    int currentPosition = 0;

    public static Fragment newInstance() {
        ShopTypeFragment fragment = new ShopTypeFragment();
        return fragment;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initData(Bundle savedInstanceState) {
        initView();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void initView() {
        //设置布局管理器
        leftRecycle.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        rightRecycle.setLayoutManager(new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false));
        //设置适配器
        leftAdapter = new WQRecycleAdapter(getActivity(), R.layout.item_main_left, leftList);
        leftRecycle.setAdapter(leftAdapter);
        rightAdapter = new WQRecycleAdapter(getActivity(), R.layout.item_main_right, rightList);
        rightRecycle.setAdapter(rightAdapter);
        leftAdapter.setCallBack(new WQRecycleAdapter.CallBack() {
            @Override
            public <T> void convert(WQViewHolder viewHolder, T mData, int position) {
                LinearLayout layout = (LinearLayout) viewHolder.getView(R.id.item_main_left_layout);
                TextView textView=(TextView) viewHolder.getView(R.id.item_main_left_type);
                textView.setText((String) mData);
                // With currentPosition 0, row 0 gets a white background and accent text, and every
                // other row gets light grey with dark grey text. Both branches set both colors
                // because a recycled holder keeps whatever colors it had last.
                if (position == currentPosition) {
                    layout.setBackgroundColor(Color.WHITE);
                    textView.setTextColor(getResources().getColor(R.color.colorAccent));
                } else {
                    layout.setBackgroundColor(0xffeeeeee);
                    textView.setTextColor(Color.DKGRAY);
                }
            }
        });
        leftAdapter.setOnItemClickListner(new WQRecycleAdapter.OnItemClickListner() {
            @Override
            public void onItemClickListner(View view, int positon) {
            }
        });
        rightAdapter.setCallBack(new WQRecycleAdapter.CallBack() {
            @Override
            public <T> void convert(WQViewHolder viewHolder, T mData, int position) {
                viewHolder.setText(R.id.item_main_right_type, (String) mData);
                RecyclerView detailsRecycle = (RecyclerView) viewHolder.getView(R.id.item_main_right_recycle);
                // Each bind gives the nested grid a fresh adapter and layout manager over the
                // shared details list.
                updateDetailsRecycle(detailsRecycle);
            }
        });
        //填充数据并刷新
        setTypeData();
    }

    public void updateDetailsRecycle(RecyclerView detailsRecycle) {
        // Every grid reads the same detailsList, so all grids show the same items.
        detailsAdapter = new WQRecycleAdapter(getActivity(), R.layout.item_main_details, detailsList);
        // Nine items in three columns give three rows per grid.
        detailsRecycle.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        detailsRecycle.setAdapter(detailsAdapter);
    }

    public void setTypeData() {
        // Each call appends 19 left labels "0" to "18" and 19 empty right rows; nothing is cleared
        // first, so a second call would double both lists.
        for (int i = 0; i < 19; i++) {
            leftList.add(i + "");
            rightList.add("");
        }
        for (int i = 0; i < 9; i++) {
            detailsList.add("");
        }
        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
        // The grid adapter exists only after a right row has been bound, which may not have
        // happened yet.
        if (detailsAdapter != null) {
            detailsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop_type;
    }

    @Override
    public ShopTypePresent newP() {
        return new ShopTypePresent();
    }


}
