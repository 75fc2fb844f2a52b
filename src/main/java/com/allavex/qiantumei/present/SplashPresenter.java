/*
 * Empty presenter type for the splash activity, adding nothing to BasePresent.
 */
package com.allavex.qiantumei.present;

import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.ui.activity.SplashActivity;

public class SplashPresenter extends BasePresent<SplashActivity>{
}
