/*
 * A response that carries the wallet balance as a whole int.
 */
package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

public class MyWalletBean extends BaseBean {
    // fen
    private int wallet;

    public int getWallet() {
        return wallet;
    }
}
