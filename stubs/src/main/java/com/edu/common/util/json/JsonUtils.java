package com.edu.common.util.json;

import cn.hutool.json.JSONUtil;

/** Stand-in for the maker's framework (com.edu.common), written from its callers in this project. */
public class JsonUtils {

    public static boolean isJson(String text) {
        return JSONUtil.isTypeJSON(text);
    }
}
