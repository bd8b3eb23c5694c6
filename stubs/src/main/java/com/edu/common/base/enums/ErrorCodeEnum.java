package com.edu.common.base.enums;

import com.edu.common.base.exception.CommonError;

/** Stand-in for the maker's framework (com.edu.common), written from its callers in this project. */
public enum ErrorCodeEnum implements CommonError {
    OPERATION_FAILED(500, "操作失败"),
    ILLEGAL_ARGUMENT(400, "参数错误"),
    USER_NOT_LOGIN(401, "用户未登录"),
    PL99990406(99990406, "文件上传失败"),
    PL99990407(99990407, "文件删除失败"),
    DELETE_ID_MUST_EXIST(99990001, "删除的ID不能为空"),
    DETAIL_ID_MUST_EXIST(99990002, "详情的ID不能为空"),
    ACTION_TYPE_ERROR(99990003, "操作类型错误");

    private final Integer code;
    private String msg;

    ErrorCodeEnum(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String msg() {
        return msg;
    }

    @Override
    public Integer getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    /** An error with this code and the given message; the shared enum constant keeps its own. */
    @Override
    public CommonError setMsg(String msg) {
        return new CommonError() {
            @Override
            public Integer getCode() {
                return ErrorCodeEnum.this.getCode();
            }

            @Override
            public String getMsg() {
                return msg;
            }

            @Override
            public CommonError setMsg(String newMsg) {
                return ErrorCodeEnum.this.setMsg(newMsg);
            }
        };
    }
}
