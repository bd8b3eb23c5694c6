/*
 * Names the upload modules and gives each a storage value, which the file controller exposes as a
 * name-to-value map.
 */
package com.edu.portal.common.enums;

import java.util.HashMap;
import java.util.Map;

public enum FileModuleEnum {

    /**
     * 栏目
     */
    CHANNEL("portal-cms-files"),
    /**
     * 文章
     */
    ARTICLE("portal-cms-files"),
    /**
     * 活动
     */
    ACTIVITY("portal-cms-files"),
    /**
     * 友情链接
     */
    FRIEND_LINK("portal-cms-files"),
    /**
     * 班级通知
     */
    CLASS_NOTICE("portal-space-files");

    private String value;
    public static Map<String, String> map;

    static {
        // Filled once during class initialization, after all constants exist; keys are constant
        // names, so four of the five keys share the value portal-cms-files.
        map = new HashMap<>();
        for (FileModuleEnum fileModule : FileModuleEnum.values()) {
            map.put(fileModule.name(), fileModule.value);
        }
    }

    public String getValue() {
        return value;
    }

    FileModuleEnum(String value) {
        this.value = value;
    }

    /**
     * Prints each map entry; HashMap gives no fixed order.
     */
    public static void main(String[] args) {
        for (Map.Entry<String, String> entry : FileModuleEnum.map.entrySet()) {
            System.out.println("key---:" + entry.getKey() + ", value---:" + entry.getValue());
        }
    }

}
