package com.edu.common.base.enums;

/** Stand-in for the maker's framework (com.edu.common), written from its callers in this project. */
public class GlobalEnum {

    public enum IS_ENABLE_FLAG {
        是("1");
        private final String value;
        IS_ENABLE_FLAG(String value) { this.value = value; }
        public String getValue() { return value; }
    }

    public enum WHETHER {
        YES("1"), NO("0");
        private final String value;
        WHETHER(String value) { this.value = value; }
        public String getValue() { return value; }
    }

    public enum TRUE_FALSE {
        是("1"), 否("0");
        private final String value;
        TRUE_FALSE(String value) { this.value = value; }
        public String getValue() { return value; }
    }

    public enum NOTICE_MESSAGE_STATUS {
        发布("1");
        private final String value;
        NOTICE_MESSAGE_STATUS(String value) { this.value = value; }
        public String getValue() { return value; }
    }
}
