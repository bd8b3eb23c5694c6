package com.edu.common.util;

import cn.hutool.core.util.IdUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stand-in for the maker's framework (com.edu.common), written from its callers in this project. */
public class PubUtils {

    /** True when any of the values is null or a blank string. */
    public static boolean isNull(Object... values) {
        if (values == null) {
            return true;
        }
        for (Object value : values) {
            if (value == null || value instanceof CharSequence && value.toString().trim().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isNotNull(Object value) {
        return !isNull(value);
    }

    public static Long snowFlakeId() {
        return IdUtil.getSnowflakeNextId();
    }

    /** A list that add and remove work on. */
    public static <T> List<T> asList(T[] array) {
        return new ArrayList<>(Arrays.asList(array));
    }
}
