package com.edu.common.util.date;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Stand-in for the maker's framework (com.edu.common), written from its callers in this project. */
public class RelativeDateFormatUtils {

    private static final long MINUTE = 60_000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /** How long ago the date was: 刚刚, N分钟前, N小时前, N天前, or the date itself after 30 days. */
    public static String format(Date date) {
        long delta = System.currentTimeMillis() - date.getTime();
        if (delta < MINUTE) {
            return "刚刚";
        }
        if (delta < HOUR) {
            return delta / MINUTE + "分钟前";
        }
        if (delta < DAY) {
            return delta / HOUR + "小时前";
        }
        if (delta < 30 * DAY) {
            return delta / DAY + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }
}
