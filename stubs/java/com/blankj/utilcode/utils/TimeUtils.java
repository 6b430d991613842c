// Stand-in for the utilcode library's TimeUtils (the served utilcode has other package names).
package com.blankj.utilcode.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {
    /** Null when the text does not match the format. */
    public static Date string2Date(String time, SimpleDateFormat format) {
        try {
            return format.parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static String date2String(Date date, SimpleDateFormat format) {
        return format.format(date);
    }
}
