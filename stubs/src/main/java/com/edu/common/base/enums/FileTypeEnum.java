package com.edu.common.base.enums;

/** Stand-in for the maker's framework (com.edu.common), written from its callers in this project. */
public enum FileTypeEnum {
    /** An application's small icon (the icon files table's file_type). */
    ICON_SMALL("icon_small");

    private final String code;

    FileTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
