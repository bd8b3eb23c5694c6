package com.edu.portal.common.model.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.edu.common.base.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.experimental.FieldNameConstants;

/**
 * 字典数据
 */
@Data
@EqualsAndHashCode(callSuper = false)
@FieldNameConstants
@TableName("base_dict_data")
public class DictData extends BaseEntity {
    /** 字典类型 */
    private String type;
    /** 字典编码 */
    private String code;
    /** 字典名称 */
    private String name;
    /** 父节点ID */
    private Long parentId;
    /** 是否启用 */
    private String isEnabled;
    /** 排序号 */
    private Integer orderBy;
}
