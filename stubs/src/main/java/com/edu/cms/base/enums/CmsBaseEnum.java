package com.edu.cms.base.enums;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the maker's CMS library (com.edu.cms.base), written from its callers in this project. */
public class CmsBaseEnum {

    public enum ArticleType {
        NEWS("新闻"), NOTICE("公告"), LINK("外链");

        public static final Map<String, String> map = new LinkedHashMap<>();

        static {
            for (ArticleType item : values()) {
                map.put(item.name(), item.value);
            }
        }

        private final String value;

        ArticleType(String value) {
            this.value = value;
        }
    }

    public enum LinkKind {
        TEXT("文字链接"), IMAGE("图片链接");

        public static final Map<String, String> map = new LinkedHashMap<>();

        static {
            for (LinkKind item : values()) {
                map.put(item.name(), item.value);
            }
        }

        private final String value;

        LinkKind(String value) {
            this.value = value;
        }
    }
}
