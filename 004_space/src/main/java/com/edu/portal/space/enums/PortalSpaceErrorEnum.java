package com.edu.portal.space.enums;

import com.edu.common.base.exception.CommonError;

/**
 * 班级空间异常码
 *
 */
public enum PortalSpaceErrorEnum implements CommonError {


    CLASS_NOTICE_SAVE_ERROR(63000,"班级通知新增失败"),
    CLASS_NOTICE_UPDATE_ERROR(63001,"班级通知修改失败"),
    CLASS_DYNAMIC_SAVE_ERROR(63100,"班级动态新增失败"),
    CLASS_DYNAMIC_UPDATE_ERROR(63101,"班级动态修改失败"),
    CLASS_ALBUM_SAVE_ERROR(63100,"班级相册新增失败"),
    CLASS_ALBUM_UPDATE_ERROR(63101,"班级相册修改失败"),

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
     * Changes the shared enum constant itself, so the new message stays for every later use of
     * this error, across all callers and threads.
     */
    @Override
    public CommonError setMsg(String msg) {
        this.msg = msg;
        return this;
    }
}
