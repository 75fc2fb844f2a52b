/*
 * Shows goods in a two-column grid: onCreateView inflates the layout and finds the RecyclerView,
 * and onActivityCreated then sets the grid layout and adapter on it, so the view lookup comes
 * first.
 */
package com.allavex.qiantumei.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.ui.adapter.AllGoodsAdapter;

public class AllGoodsFragment extends Fragment {

    RecyclerView mRvView;
    private View one;
    private AllGoodsAdapter mAdapter;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        one = inflater.inflate(R.layout.fragment_all_goods, null);
        mRvView = (RecyclerView) one.findViewById(R.id.rv_view);
        return one;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView has assigned mRvView, which initView needs.
        initView();
    }

    private void initView() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(),2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 spans both columns as a full-width first row; later items take one
                // column each, so positions 1 and 2 share the second row and 3 and 4 the third.
                return position == 0 ? 2 : 1;
            }
        });
        mRvView.setLayoutManager(manager);
        mAdapter = new AllGoodsAdapter(getActivity());
        mRvView.setAdapter(mAdapter);
    }
}
