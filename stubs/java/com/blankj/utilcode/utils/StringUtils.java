// Stand-in for the utilcode library's StringUtils (the served utilcode has other package names).
package com.blankj.utilcode.utils;

public class StringUtils {
    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }
}
