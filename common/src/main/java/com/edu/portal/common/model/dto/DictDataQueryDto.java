/*
 * Query input for dictionary data: type and isEnabled are exact-match conditions through
 * QueryField, while parentIsNotNull carries no QueryField annotation.
 */
package com.edu.portal.common.model.dto;

import com.edu.common.base.dto.BaseQueryDto;
import com.edu.common.base.query.annotation.QueryField;
import com.edu.common.base.query.dto.QueryType;

import lombok.Data;

/**
 * 字典数据 查询DTO
 */
@Data
public class DictDataQueryDto extends BaseQueryDto {
    @QueryField(type = QueryType.EQ)
    private String type;
    @QueryField(type = QueryType.EQ)
    private String isEnabled;
    /** 只查有父节点的数据 */
    private Boolean parentIsNotNull;
}
