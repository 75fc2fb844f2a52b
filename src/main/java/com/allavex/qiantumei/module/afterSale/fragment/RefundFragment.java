/*
 * Declares an empty public class with no fields, methods or declared superclass.
 */
package com.allavex.qiantumei.module.afterSale.fragment;

public class RefundFragment {
}
