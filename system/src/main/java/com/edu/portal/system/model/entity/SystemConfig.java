package com.edu.portal.system.model.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.edu.common.base.entity.BaseEntity;

import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * <p>
 * 系统参数配置表
 * </p>
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Entity
@Table(name = "portal_system_config")
@TableName("portal_system_config")
public class SystemConfig extends BaseEntity {

    /**
     * 文章新天数限制
     */
    private Integer articleNewDays;
}
