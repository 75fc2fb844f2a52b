/*
 * Answers whether a list is absent or holds no elements.
 */
package com.allavex.qiantumei.utils;

import java.util.List;

public class ListUtil {
    public static boolean isEmpty(List list){
        if (list == null || list.size() ==0)
            return true;
        return false;
    }
}
