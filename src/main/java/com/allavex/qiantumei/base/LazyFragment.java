package com.allavex.qiantumei.base;

import android.os.Bundle;

/**
 * A BaseFragment that loads its data in lazyLoad, called once for each content view: the first
 * time the fragment is both initialised (view bound, presenter attached, initData run) and visible
 * to the user. When the view is destroyed and made again, the new view loads again.
 */
public abstract class LazyFragment<P extends BasePresent> extends BaseFragment<P> {

    private boolean isPrepared;
    private boolean isLoaded;

    /**
     * Loads the fragment's data. Runs on the main thread.
     */
    protected abstract void lazyLoad();

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        isPrepared = true;
        tryLazyLoad();
    }

    @Override
    protected void onDestroyViewLazy() {
        isPrepared = false;
        isLoaded = false;
        super.onDestroyViewLazy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    private void tryLazyLoad() {
        if (isPrepared && !isLoaded && getUserVisibleHint()) {
            isLoaded = true;
            lazyLoad();
        }
    }
}
