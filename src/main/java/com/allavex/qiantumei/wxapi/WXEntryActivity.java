package com.allavex.qiantumei.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * Inherits all behaviour from the Umeng social library's WXCallbackActivity and adds nothing.
 */
public class WXEntryActivity extends WXCallbackActivity {

}
