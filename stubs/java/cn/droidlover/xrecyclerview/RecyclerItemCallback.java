// Stand-in for the XRecyclerView library (cn.droidlover.xrecyclerview): row click callback of a RecyclerAdapter.
package cn.droidlover.xrecyclerview;

public abstract class RecyclerItemCallback<T, F> {
    public void onItemClick(int position, T model, int tag, F holder) {
    }
}
