package com.edu.portal.common.model.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.edu.common.base.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 系统基础配置
 */
@Data
@EqualsAndHashCode(callSuper = false)
@TableName("base_system_config")
public class SystemBaseConfig extends BaseEntity {
    /** 系统名称 */
    private String systemName;
    /** 学校名称 */
    private String schoolName;
}
