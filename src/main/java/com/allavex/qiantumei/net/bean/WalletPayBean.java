/*
 * A wallet payment response with no fields beyond those of BaseBean.
 */
package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

public class WalletPayBean extends BaseBean {
}
