/*
 * Fills a given item view with one data item of type T.
 */
package com.allavex.qiantumei.callback;

import android.view.View;

public interface PageHelperListener<T>{

    public void getItemView(View view, T t);
}
