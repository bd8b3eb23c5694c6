/*
 * Defines the class-space error codes as enum constants, each pairing a fixed integer code with a
 * message and exposing both through the CommonError interface. Message overrides produce separate
 * wrapper objects, leaving the constants unchanged.
 */
package com.edu.portal.space.enums;

import com.edu.common.base.exception.CommonError;

/**
 * 班级空间异常码
 *
 */
public enum PortalSpaceErrorEnum implements CommonError {


    /**
     * Codes are grouped by hundreds: 630xx notices, 631xx dynamics, 632xx albums; within a group,
     * 0 is save, 1 is update and 2 is not found.
     */
    CLASS_NOTICE_SAVE_ERROR(63000,"班级通知新增失败"),
    CLASS_NOTICE_UPDATE_ERROR(63001,"班级通知修改失败"),
    CLASS_NOTICE_NOT_EXISTED(63002,"班级通知不存在"),
    CLASS_DYNAMIC_SAVE_ERROR(63100,"班级动态新增失败"),
    CLASS_DYNAMIC_UPDATE_ERROR(63101,"班级动态修改失败"),
    CLASS_DYNAMIC_NOT_EXISTED(63102,"班级动态不存在"),
    CLASS_ALBUM_SAVE_ERROR(63200,"班级相册新增失败"),
    CLASS_ALBUM_UPDATE_ERROR(63201,"班级相册修改失败"),
    CLASS_ALBUM_NOT_EXISTED(63202,"班级相册不存在"),

    ;
    PortalSpaceErrorEnum(Integer code, String msg) {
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

    /**
     * Returns an error with this code and the given message; the shared enum constant keeps its own.
     */
    @Override
    public CommonError setMsg(String msg) {
        return new CommonError() {
            @Override
            public Integer getCode() {
                return PortalSpaceErrorEnum.this.getCode();
            }

            @Override
            public String getMsg() {
                return msg;
            }

            @Override
            public CommonError setMsg(String newMsg) {
                // Delegates to the enum, so chaining builds a fresh wrapper from the constant:
                // CLASS_ALBUM_NOT_EXISTED.setMsg("a").setMsg("b") has code 63202 and message "b".
                return PortalSpaceErrorEnum.this.setMsg(newMsg);
            }
        };
    }
}
