/*
 * Supplies the pages of a RollPagerView banner from a list of image URLs, one ImageView per page.
 * Each page is built fresh in getView, loaded through Glide and stretched to fill the page. A tap
 * reports the page index to the listener set through setOnPicClickListener, if there is one.
 * getCount gives the list size, so the page count follows the list passed to the constructor.
 */
package com.allavex.qiantumei.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;
import com.allavex.qiantumei.R;

import java.util.ArrayList;

public class RollPicAdapter extends StaticPagerAdapter {
    /**
     * Held by reference, not copied.
     */
    private ArrayList<String> picRes;
    private Context mContext;
    private onPicClickListener onPicClickListener;

    public interface onPicClickListener {
        void clickPic(int pos);
    }

    public void setOnPicClickListener(onPicClickListener onPicClickListener) {
        this.onPicClickListener = onPicClickListener;
    }

    public RollPicAdapter(Context ctx, RollPagerView viewPager, ArrayList<String> picRes) {
        this.picRes = picRes;
        mContext = ctx;
    }

    @Override
    public View getView(ViewGroup container, final int position) {
        ImageView view = new ImageView(container.getContext());
        // FIT_XY stretches the picture to the page, ignoring its aspect ratio. dontAnimate shows
        // it without a fade, and the loading placeholder stays until then.
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(mContext).load(picRes.get(position)).dontAnimate()
                .placeholder(R.mipmap.banner_loading_normal)
                .into(view);
        view.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (onPicClickListener != null) {
                    onPicClickListener.clickPic(position);
                }
            }
        });
        return view;
    }

    @Override
    public int getCount() {
        return picRes.size();
    }
}
