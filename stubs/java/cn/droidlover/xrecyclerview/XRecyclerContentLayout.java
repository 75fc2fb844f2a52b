// Stand-in for the XRecyclerView library (cn.droidlover.xrecyclerview): an XRecyclerView inside a
// SwipeRefreshLayout, with an empty state view.
package cn.droidlover.xrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Pulling down runs the recycler's onRefresh; the spinner stops on setPage, on a data change or
 * on a state switch. The content comes back by itself once the adapter has rows.
 */
public class XRecyclerContentLayout extends FrameLayout {
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final XRecyclerView recyclerView;
    private View emptyView;

    public XRecyclerContentLayout(Context context) {
        this(context, null);
    }

    public XRecyclerContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new XRecyclerView(context);
        recyclerView.stateLayout = this;
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        swipeRefreshLayout.addView(recyclerView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                recyclerView.onRefresh();
            }
        });
        addView(swipeRefreshLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public XRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void emptyView(View view) {
        emptyView = stateView(emptyView, view);
    }

    private View stateView(View old, View view) {
        if (old != null) {
            removeView(old);
        }
        if (view != null) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.setVisibility(GONE);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return view;
    }

    public void showContent() {
        show(null);
    }

    public void showEmpty() {
        show(emptyView);
    }

    /** Shows the given state view, or the list when it is null. */
    private void show(View state) {
        refreshDone();
        if (emptyView != null) {
            emptyView.setVisibility(emptyView == state ? VISIBLE : GONE);
        }
        swipeRefreshLayout.setVisibility(state == null ? VISIBLE : GONE);
    }

    public void refreshEnabled(boolean enabled) {
        swipeRefreshLayout.setEnabled(enabled);
    }

    void refreshDone() {
        swipeRefreshLayout.setRefreshing(false);
    }

    void onDataChanged(int itemCount) {
        refreshDone();
        if (itemCount > 0) {
            showContent();
        }
    }
}
