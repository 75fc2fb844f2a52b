package com.allavex.qiantumei.widget.bubble;

/**
 * Five public string constants whose values are the lowercase forms of their names.
 */
public class OperateConstants {
    public static final String ZKKL = "zkkl";
    public static final String ZKKH = "zkkh";
    public static final String PMZD = "pmzd";
    public static final String GDH = "gdh";
    public static final String XDXWZ = "xdxwz";

}
