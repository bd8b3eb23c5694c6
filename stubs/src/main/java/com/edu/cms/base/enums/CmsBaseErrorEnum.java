package com.edu.cms.base.enums;

import com.edu.common.base.exception.CommonError;

/** Stand-in for the maker's CMS library (com.edu.cms.base), written from its callers in this project. */
public enum CmsBaseErrorEnum implements CommonError {
    ARTICLE_ID_NOT_NULL(61000, "文章ID不能为空"),
    ARTICLE_NOT_EXISTED(61001, "文章不存在"),
    CHANNEL_NOT_EXISTED(61002, "栏目不存在"),
    CHANNEL_ARTICLE_RELATION(61003, "栏目下存在文章"),
    ACTIVITY_NOT_EXISTED(61004, "活动不存在"),
    ACTIVITY_TYPE_NOT_EXISTED(61005, "活动类型不存在"),
    TYPE_ACTIVITY_RELATION(61006, "活动类型下存在活动"),
    LINK_TYPE_NOT_EXISTED(61007, "链接类型不存在"),
    TYPE_LINK_RELATION(61008, "链接类型下存在友情链接"),
    FRIEND_LINK_NOT_EXISTED(61009, "友情链接不存在");

    private final Integer code;
    private String msg;

    CmsBaseErrorEnum(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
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
                return CmsBaseErrorEnum.this.getCode();
            }

            @Override
            public String getMsg() {
                return msg;
            }

            @Override
            public CommonError setMsg(String newMsg) {
                return CmsBaseErrorEnum.this.setMsg(newMsg);
            }
        };
    }
}
