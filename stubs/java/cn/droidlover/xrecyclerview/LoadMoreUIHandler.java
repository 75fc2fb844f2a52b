// Stand-in for the XRecyclerView library (cn.droidlover.xrecyclerview): a footer that shows the load-more state.
package cn.droidlover.xrecyclerview;

public interface LoadMoreUIHandler {
    void onLoading();

    void onLoadFinish(boolean hasMore);
}
