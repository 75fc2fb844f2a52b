/*
 * A sharing helper whose setPlatform returns a Share, so the call can be chained before share.
 */
package com.allavex.qiantumei.net.model;

import com.allavex.qiantumei.net.bean.SharedBean;
import com.umeng.socialize.UMShareListener;

import java.util.List;

public interface Share {

    Share setPlatform(List<Integer> list);

    void share(SharedBean bean, UMShareListener listener);
}
