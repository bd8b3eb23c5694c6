package com.edu.common.base.vo;

import com.edu.common.base.exception.CommonError;

/** Stand-in for the maker's framework (com.edu.common), written from its callers in this project. */
public class ResultMapper {

    public static final int SUCCESS = 200;

    public static <T> ResultVo<T> ok() {
        return ok(null);
    }

    public static <T> ResultVo<T> ok(T data) {
        return new ResultVo<>(SUCCESS, "success", data);
    }

    public static <T> ResultVo<T> error(Integer code, String msg) {
        return new ResultVo<>(code, msg, null);
    }

    public static <T> ResultVo<T> error(CommonError error) {
        return error(error.getCode(), error.getMsg());
    }
}
