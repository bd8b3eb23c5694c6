/*
 * Response for one dictionary entry: id, type, code, name, parent id and sort order, without the
 * enabled flag.
 */
package com.edu.portal.common.model.vo;

import lombok.Data;

/**
 * 字典数据 响应VO
 */
@Data
public class DictDataVo {
    private Long id;
    private String type;
    private String code;
    private String name;
    private Long parentId;
    private Integer orderBy;
}
