// Stand-in for the XRecyclerView library (cn.droidlover.xrecyclerview): RecyclerView with header/footer views,
// refresh and paged load-more.
package cn.droidlover.xrecyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * setPage(current, total) records the last page loaded; when the end of the list is shown and
 * current < total, onLoadMore(current + 1) is asked for once, until the next setPage. Footers
 * (and the load-more view) that are LoadMoreUIHandlers are told of each load.
 */
public class XRecyclerView extends RecyclerView {
    private static final int HEADER_TYPE = 100000;
    private static final int FOOTER_TYPE = 200000;

    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();
    private View loadMoreView;
    private WrapperAdapter wrapper;
    private OnRefreshAndLoadMoreListener listener;
    private int currentPage;
    private int totalPage;
    private boolean loading;
    XRecyclerContentLayout stateLayout;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface OnRefreshAndLoadMoreListener {
        void onRefresh();

        void onLoadMore(int page);
    }

    public void setOnRefreshAndLoadMoreListener(OnRefreshAndLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        wrapper = adapter == null ? null : new WrapperAdapter(adapter);
        super.setAdapter(wrapper);
        spanFullRows();
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        spanFullRows();
    }

    public void addHeaderView(View view) {
        if (view != null && !headers.contains(view)) {
            headers.add(view);
            refreshWrapper();
        }
    }

    /** A footer already added (or null) is left as it is. */
    public void addFooterView(View view) {
        if (view != null && !footers.contains(view)) {
            footers.add(view);
            refreshWrapper();
        }
    }

    /** Shows the given view (a LoadMoreUIHandler, to follow the loads) below the footers. */
    public void loadMoreFooterView(View view) {
        loadMoreView = view;
        refreshWrapper();
    }

    public void useDefLoadMoreView() {
        loadMoreFooterView(new DefLoadMoreView(getContext()));
    }

    public void setRefreshEnabled(boolean enabled) {
        if (stateLayout != null) {
            stateLayout.refreshEnabled(enabled);
        }
    }

    /** Runs the listener's refresh, as a pull-to-refresh does. */
    public void onRefresh() {
        loading = false;
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public void setPage(int currentPage, int totalPage) {
        this.currentPage = currentPage;
        this.totalPage = totalPage;
        loading = false;
        for (LoadMoreUIHandler handler : loadMoreHandlers()) {
            handler.onLoadFinish(currentPage < totalPage);
        }
        if (stateLayout != null) {
            stateLayout.refreshDone();
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (listener == null || loading || currentPage >= totalPage || wrapper == null
                || lastVisiblePosition() < headers.size() + wrapper.inner.getItemCount() - 1) {
            return;
        }
        loading = true;
        for (LoadMoreUIHandler handler : loadMoreHandlers()) {
            handler.onLoading();
        }
        final int page = currentPage + 1;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLoadMore(page);
                }
            }
        });
    }

    private int lastVisiblePosition() {
        LayoutManager layout = getLayoutManager();
        if (layout instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layout).findLastVisibleItemPosition();
        }
        if (layout instanceof StaggeredGridLayoutManager) {
            int last = NO_POSITION;
            for (int position : ((StaggeredGridLayoutManager) layout).findLastVisibleItemPositions(null)) {
                last = Math.max(last, position);
            }
            return last;
        }
        return NO_POSITION;
    }

    private List<LoadMoreUIHandler> loadMoreHandlers() {
        List<LoadMoreUIHandler> handlers = new ArrayList<>();
        for (View footer : footers) {
            if (footer instanceof LoadMoreUIHandler) {
                handlers.add((LoadMoreUIHandler) footer);
            }
        }
        if (loadMoreView instanceof LoadMoreUIHandler) {
            handlers.add((LoadMoreUIHandler) loadMoreView);
        }
        return handlers;
    }

    private void refreshWrapper() {
        if (wrapper != null) {
            wrapper.notifyDataSetChanged();
        }
    }

    /** Header and footer rows take a whole row in a grid. */
    private void spanFullRows() {
        if (wrapper != null && getLayoutManager() instanceof GridLayoutManager
                && !(((GridLayoutManager) getLayoutManager()).getSpanSizeLookup() instanceof FullRowLookup)) {
            GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
            grid.setSpanSizeLookup(new FullRowLookup(grid));
        }
    }

    private class FullRowLookup extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager grid;
        private final GridLayoutManager.SpanSizeLookup inner;

        FullRowLookup(GridLayoutManager grid) {
            this.grid = grid;
            this.inner = grid.getSpanSizeLookup();
        }

        @Override
        public int getSpanSize(int position) {
            return wrapper == null || !wrapper.isExtra(position) ? inner.getSpanSize(position - headers.size())
                    : grid.getSpanCount();
        }
    }

    private class WrapperAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        WrapperAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                    dataChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start + headers.size(), count);
                    dataChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count, Object payload) {
                    notifyItemRangeChanged(start + headers.size(), count, payload);
                    dataChanged();
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start + headers.size(), count);
                    dataChanged();
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start + headers.size(), count);
                    dataChanged();
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                    dataChanged();
                }
            });
        }

        private void dataChanged() {
            if (stateLayout != null) {
                stateLayout.onDataChanged(inner.getItemCount());
            }
        }

        private List<View> tail() {
            List<View> tail = new ArrayList<>(footers);
            if (loadMoreView != null) {
                tail.add(loadMoreView);
            }
            return tail;
        }

        boolean isExtra(int position) {
            return position < headers.size() || position >= headers.size() + inner.getItemCount();
        }

        @Override
        public int getItemCount() {
            return headers.size() + inner.getItemCount() + tail().size();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) {
                return HEADER_TYPE + position;
            }
            int innerPosition = position - headers.size();
            if (innerPosition < inner.getItemCount()) {
                return inner.getItemViewType(innerPosition);
            }
            return FOOTER_TYPE + innerPosition - inner.getItemCount();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType >= FOOTER_TYPE && viewType - FOOTER_TYPE < tail().size()) {
                view = tail().get(viewType - FOOTER_TYPE);
            } else if (viewType >= HEADER_TYPE && viewType - HEADER_TYPE < headers.size()) {
                view = headers.get(viewType - HEADER_TYPE);
            } else {
                return inner.onCreateViewHolder(parent, viewType);
            }
            // a frame per row, so that a footer set GONE takes no room
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            FrameLayout frame = new FrameLayout(parent.getContext());
            frame.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            frame.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT));
            ViewHolder holder = new ViewHolder(frame) {
            };
            holder.setIsRecyclable(false);
            return holder;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (!isExtra(position)) {
                inner.onBindViewHolder(holder, position - headers.size());
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (!isExtra(position)) {
                inner.onBindViewHolder(holder, position - headers.size(), payloads);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            inner.onAttachedToRecyclerView(recyclerView);
        }
    }

    /** The footer of useDefLoadMoreView: a line of text while loading and after the last page. */
    private static class DefLoadMoreView extends TextView implements LoadMoreUIHandler {
        DefLoadMoreView(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
            setVisibility(GONE);
        }

        @Override
        public void onLoading() {
            setText("正在加载…");
            setVisibility(VISIBLE);
        }

        @Override
        public void onLoadFinish(boolean hasMore) {
            setText("没有更多数据了");
            setVisibility(hasMore ? GONE : VISIBLE);
        }
    }
}
