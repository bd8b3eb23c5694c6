/*
 * Maps one attachment of a class dynamic to the portal_space_class_dynamic_file table, with the
 * same name given to JPA and MyBatis-Plus so both read and write the same rows. dynamicId links it
 * to its dynamic; fileOrder ranks it among that dynamic's files. Equality ignores the fields of
 * BaseUnitEntity.
 */
package com.edu.portal.space.model.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.edu.common.base.entity.BaseUnitEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 班级动态附件
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Entity
@Table(name = "portal_space_class_dynamic_file")
@TableName(value = "portal_space_class_dynamic_file")
public class PortalClassDynamicFile extends BaseUnitEntity implements Serializable {

    private static final long serialVersionUID = 2334804477438267776L;

    // 班级动态id
    @Column
    private Long dynamicId;
    // 文件原始名称
    @Column
    private String fileOriginalName;
    // 文件存储路径
    @Column
    private String filePath;
    // 文件存储名称
    @Column
    private String fileName;
    // 文件顺序
    @Column
    private Integer fileOrder;
}
