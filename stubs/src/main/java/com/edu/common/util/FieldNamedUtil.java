package com.edu.common.util;

import cn.hutool.core.util.StrUtil;

/** Stand-in for the maker's framework (com.edu.common), written from its callers in this project. */
public class FieldNamedUtil {

    /** parentId gives parent_id. */
    public static String humpToUnderline(String name) {
        return StrUtil.toUnderlineCase(name);
    }
}
