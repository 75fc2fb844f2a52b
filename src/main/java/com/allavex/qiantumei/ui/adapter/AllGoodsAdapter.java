/*
 * Drives a goods list whose first row is a banner header and whose other rows use the goods item
 * layout. Position picks the view type, and the type picks which layout is inflated and which
 * holder is made. Binding fills only the header, loading a fixed list of four banner images and
 * starting the banner. Goods rows get no data. The item count is fixed at 21, so the list shows
 * one header and twenty goods rows.
 */
package com.allavex.qiantumei.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bannerlayout.model.BannerModel;
import com.bannerlayout.widget.BannerLayout;
import com.bannerlayout.widget.BannerRound;
import com.allavex.qiantumei.R;

import java.util.ArrayList;
import java.util.List;

public class AllGoodsAdapter extends RecyclerView.Adapter {

    /**
     * The two type codes must differ, because onCreateViewHolder tells header from goods rows only
     * by comparing against HEAD_TYPE.
     */
    public static int HEAD_TYPE = 1;
    public static int GOOD_TYPE = 2;

    private Context mContext;

    public AllGoodsAdapter(Context pContext) {
        mContext = pContext;
    }

    @Override
    public int getItemViewType(int position) {

        // Only position 0 is the header; for example, position 5 gives GOOD_TYPE.
        return position == 0 ? HEAD_TYPE : GOOD_TYPE;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder;

        if (viewType == HEAD_TYPE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_good_head, parent, false);
            holder = new HeadHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_good, parent, false);
            holder = new GoodHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0){

            // The banner list is rebuilt and the banner set up and restarted every time row 0 is
            // bound, for example when it scrolls back into view.
            List<BannerModel> mDatas = new ArrayList<>();
            mDatas.add(new BannerModel("http://ww2.sinaimg.cn/bmiddle/0060lm7Tgw1f94c6kxwh0j30dw099ta3.jpg", ""));
            mDatas.add(new BannerModel("http://ww4.sinaimg.cn/bmiddle/0060lm7Tgw1f94c6qyhzgj30dw07t75g.jpg", ""));
            mDatas.add(new BannerModel("http://ww1.sinaimg.cn/bmiddle/0060lm7Tgw1f94c6f7f26j30dw0ii76k.jpg", ""));
            mDatas.add(new BannerModel("http://ww4.sinaimg.cn/bmiddle/0060lm7Tgw1f94c63dfjxj30dw0hjjtn.jpg", ""));

            HeadHolder headHolder = (HeadHolder) holder;

            // Each call returns the banner so the next can chain; the image list comes first and
            // start comes last. initRound places the indicator in the bottom container, centered.
            headHolder.mBanner.initImageListResources(mDatas)
                    .initAdapter()
                    .initRound(false, true, false
                            , BannerLayout.BANNER_ROUND_CONTAINER_POSITION.BOTTOM
                            , BannerRound.BANNER_ROUND_POSITION.CENTERED
                            , null)
                    .start(true);

        }
    }

    @Override
    public int getItemCount() {
        // The count does not depend on any data: always one header plus twenty goods rows.
        return 21;
    }


    public class HeadHolder extends RecyclerView.ViewHolder {

        public BannerLayout mBanner;

        public HeadHolder(View itemView) {

            super(itemView);

            // The cast throws ClassCastException if the view with id ll_banner is not a
            // BannerLayout.
            mBanner = (BannerLayout) itemView.findViewById(R.id.ll_banner);

        }
    }

    /**
     * Holds no view references, so goods rows are inflated but never filled.
     */
    public class GoodHolder extends RecyclerView.ViewHolder {


        public GoodHolder(View itemView) {
            super(itemView);

        }
    }
}
