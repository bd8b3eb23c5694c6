package com.edu.common.base.enums;

/** Stand-in for the maker's framework (com.edu.common), written from its callers in this project. */
public enum ActionTypeEnum {
    ADD("新增"), UPDATE("修改"), DELETE("删除");

    private final String name;

    ActionTypeEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
