/*
 * Shared presenter base for this app, adding nothing to XPresent.
 */
package com.allavex.qiantumei.base;

import cn.droidlover.xdroidmvp.mvp.IView;
import cn.droidlover.xdroidmvp.mvp.XPresent;

public abstract class BasePresent<V extends IView> extends XPresent<V> {


}
