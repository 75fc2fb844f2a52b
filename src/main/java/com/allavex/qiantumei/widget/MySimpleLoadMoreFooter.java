/*
 * Footer view for a paged list that implements the xrecyclerview load-more UI hooks. It inflates a
 * layout with a message row and an image. It shows itself while loading, hides itself when more
 * pages remain, and otherwise shows a no-more-data message. setImg swaps the message row for a
 * clickable image whose clicks go to the listener set through setClearInvalid.
 */
package com.allavex.qiantumei.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.xrecyclerview.LoadMoreUIHandler;

import com.allavex.qiantumei.R;

public class MySimpleLoadMoreFooter extends RelativeLayout implements LoadMoreUIHandler {
    public MySimpleLoadMoreFooter(Context context) {
        this(context, null);
    }

    public MySimpleLoadMoreFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private TextView tvMsg;
    private ImageView ivMsg;
    private LinearLayout linearLayout;
    /**
     * Listener for image clicks. It stays null until setClearInvalid is called.
     */
    private clearInvalid clearInvalid;

    public MySimpleLoadMoreFooter(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setupView();
    }

    public void setClearInvalid(MySimpleLoadMoreFooter.clearInvalid clearInvalid) {
        this.clearInvalid = clearInvalid;
    }

    public interface clearInvalid {
        void onClearInvalidClick();
    }

    private void setupView() {
        inflate(getContext(), R.layout.recyx_load_more, this);
        tvMsg = (TextView) findViewById(R.id.tv_msg);
        linearLayout = (LinearLayout) findViewById(R.id.ll_msg);
        ivMsg = (ImageView) findViewById(R.id.iv_msg);
    }

    /**
     * Null or empty messages are ignored, so the current text stays.
     */
    public void setMsg(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            tvMsg.setText(msg);
        }
    }

    public void setImg() {
        linearLayout.setVisibility(LinearLayout.GONE);
        ivMsg.setVisibility(VISIBLE);
        ivMsg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // setClearInvalid must have been called before the image is clicked, since the
                // listener is called directly.
                clearInvalid.onClearInvalidClick();
            }
        });
    }

    @Override
    public void onLoading() {
        //正在加载
        setVisibility(VISIBLE);
        // The message row stays hidden while loading. onLoadFinish shows it again only once there
        // is no more data.
        linearLayout.setVisibility(LinearLayout.GONE);
    }

    @Override
    public void onLoadFinish(boolean hasMoreData) {
        // When more pages remain, the whole footer is hidden rather than just its message.
        if (hasMoreData) {
            setVisibility(GONE);
        } else {
            //没有更多数据了
            setVisibility(VISIBLE);
            tvMsg.setText(getResources().getString(R.string.tips_no_more_data));
            linearLayout.setVisibility(LinearLayout.VISIBLE);
        }

    }
}
