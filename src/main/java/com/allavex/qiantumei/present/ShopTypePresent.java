/*
 * Presenter for ShopTypeFragment that adds nothing to BasePresent.
 */
package com.allavex.qiantumei.present;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.ui.fragment.ShopTypeFragment;

public class ShopTypePresent extends BasePresent<ShopTypeFragment> {
}
