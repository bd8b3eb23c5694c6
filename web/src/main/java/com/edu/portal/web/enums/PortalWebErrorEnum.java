/*
 * Portal website error codes, each constant pairing a numeric code with a message behind
 * CommonError, the type BusinessException and ResultMapper.error accept.
 */
package com.edu.portal.web.enums;

import com.edu.common.base.exception.CommonError;

/**
 * 门户网站异常码
 *
 */
public enum PortalWebErrorEnum implements CommonError {

    APPS_NOT_EXISTED(64000,"应用不存在"),
    /**
     * The lone semicolon closes the constant list so the constructor and fields can follow.
     */
    ;
    PortalWebErrorEnum(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /**
     * 异常码
     */
    private Integer code;
    /**
     * 异常信息
     */
    private String msg;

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
        // A new anonymous error per call, so the shared constant's msg is never overwritten and
        // callers cannot see each other's messages.
        return new CommonError() {
            @Override
            public Integer getCode() {
                return PortalWebErrorEnum.this.getCode();
            }

            @Override
            public String getMsg() {
                return msg;
            }

            @Override
            public CommonError setMsg(String newMsg) {
                // Chaining goes back to the constant, so the code stays fixed and only the newest
                // message is kept.
                return PortalWebErrorEnum.this.setMsg(newMsg);
            }
        };
    }
}
