package com.edu.cms.base.enums;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the maker's CMS library (com.edu.cms.base), written from its callers in this project. */
public class CmsBaseActivityEnum {

    public enum ActivityNature {
        ONLINE("线上"), OFFLINE("线下");

        public static final Map<String, String> map = new LinkedHashMap<>();

        static {
            for (ActivityNature item : values()) {
                map.put(item.name(), item.value);
            }
        }

        private final String value;

        ActivityNature(String value) {
            this.value = value;
        }
    }

    public enum ActivityWay {
        SIGN_UP("报名"), OPEN("公开");

        public static final Map<String, String> map = new LinkedHashMap<>();

        static {
            for (ActivityWay item : values()) {
                map.put(item.name(), item.value);
            }
        }

        private final String value;

        ActivityWay(String value) {
            this.value = value;
        }
    }
}
