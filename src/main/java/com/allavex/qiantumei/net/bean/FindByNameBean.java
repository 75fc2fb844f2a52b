package com.allavex.qiantumei.net.bean;

/**
 * Goods found by name: the same page of goods as FindByTypeBean.
 */
public class FindByNameBean extends FindByTypeBean {
}
