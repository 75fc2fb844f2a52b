/*
 * Builds and at once shows a bottom dialog of share targets laid out in a grid. The constructor
 * inflates the layout, stretches it to the screen width, turns the given platform codes into
 * icon-and-label options, and sets up the grid before showing. A tap on an option looks up the
 * platform code at that position in the given list, passes it to the listener set by
 * setOnShareClickListener, and then closes the dialog.
 */
package com.allavex.qiantumei.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.allavex.qiantumei.Conf;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.net.bean.BottomShareBean;
import com.allavex.qiantumei.ui.adapter.DialogAdapter;

import java.util.ArrayList;
import java.util.List;

public class BottomSharedDialog {
    private Dialog dialog;
    private View dialogView;
    private ImageView cancleBtn;
    private RecyclerView rlView;
    private DialogAdapter mAdapter;
    private Context mContext;
    /**
     * Options in the order the checks in initSharedData add them, which is also their order in the
     * grid.
     */
    private List<BottomShareBean> selectOptions = new ArrayList<>();
    private List<Integer> mPlatforms = new ArrayList<>();
    private OnShareClickListener onShareClickListener;

    public BottomSharedDialog(Context mContext,List<Integer> mPlatforms) {
        this.mContext = mContext;
        this.mPlatforms=mPlatforms;
        dialog = new Dialog(mContext, R.style.dialog);
        dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_share, null);
        dialog.setContentView(dialogView);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        // The view was inflated with no parent, so it has layout params only after setContentView;
        // reading them here and widening them to the display width makes the sheet span the
        // screen.
        ViewGroup.LayoutParams layoutParams = dialogView.getLayoutParams();
        layoutParams.width = mContext.getResources().getDisplayMetrics().widthPixels;
        dialogView.setLayoutParams(layoutParams);
        rlView = dialogView.findViewById(R.id.rl_view);
        cancleBtn = dialogView.findViewById(R.id.iv_share_close);
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Options must exist before initRecycleData hands them to the adapter.
        initSharedData(mPlatforms);
        initRecycleData();
        dialog.show();
    }

    private void initSharedData(List<Integer> mPlatforms) {
        // The WEIXIN code adds two options, friends and moments, so one platform code can yield
        // two grid cells.
        if(mPlatforms.contains(Conf.WEIXIN)) {
            selectOptions.add(new BottomShareBean(R.mipmap.share_wechat_normal,"微信好友"));
            selectOptions.add(new BottomShareBean(R.mipmap.share_circle_normal,"朋友圈"));
        }
        if(mPlatforms.contains(Conf.QQ)) {
            selectOptions.add(new BottomShareBean(R.mipmap.share_qq_normal,"QQ好友"));
        }
        if(mPlatforms.contains(Conf.QQ_ZONE)) {
            selectOptions.add(new BottomShareBean(R.mipmap.share_qqzone_icon,"QQ空间"));
        }
        if(mPlatforms.contains(Conf.SINA)) {
            selectOptions.add(new BottomShareBean(R.mipmap.share_sina_normal,"新浪微博"));
        }
    }

    private void initRecycleData() {
        // One column per platform code given; an empty list gives a span count of 0, which
        // GridLayoutManager rejects with an exception.
        rlView.setLayoutManager(new GridLayoutManager(mContext,mPlatforms.size()));
        mAdapter = new DialogAdapter(mContext,selectOptions);
        mAdapter.setOnShareClickListener(new DialogAdapter.OnShareClickListener() {
            @Override
            public void shareTo(int position) {
                // With no listener set, a tap does nothing and the dialog stays open.
                if(onShareClickListener!=null){
                    // The grid position indexes mPlatforms directly, and the code found there, not
                    // the position, is what the listener receives.
                    onShareClickListener.shareTo(mPlatforms.get(position));
                    dialog.dismiss();
                }
            }
        });
        rlView.setAdapter(mAdapter);
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    /**
     * Its argument is the platform code taken from the given list, not a grid position.
     */
    public interface OnShareClickListener{
        void shareTo(int position);
    }
}
