// Stand-in for the utilcode library's RegularUtils (the served utilcode has other package names):
// mainland China mobile numbers and 18-digit resident ID card numbers.
package com.blankj.utilcode.utils;

import java.util.regex.Pattern;

public class RegularUtils {
    private static final String MOBILE = "^1(3\\d|4[57]|5[0-35-9]|7[035-8]|8\\d)\\d{8}$";
    private static final String ID_CARD_18 =
            "^[1-9]\\d{5}(18|19|20)\\d{2}(0[1-9]|1[0-2])(0[1-9]|[12]\\d|3[01])\\d{3}[\\dXx]$";

    public static boolean isMobileExact(CharSequence input) {
        return input != null && Pattern.matches(MOBILE, input);
    }

    public static boolean isIDCard18(CharSequence input) {
        return input != null && Pattern.matches(ID_CARD_18, input);
    }
}
