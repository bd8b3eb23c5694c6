package com.edu.common.base.enums;

/** Stand-in for the maker's framework (com.edu.common), written from its callers in this project. */
public enum DictTypeEnum {
    应用分类("app_type");

    private final String value;

    DictTypeEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
