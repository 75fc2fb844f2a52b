/*
 * Lets a fragment send any number of values to its host.
 */
package com.allavex.qiantumei.callback;

public interface OnFragmentListener {

    void onFragmentRespon(Object... objects);
}
