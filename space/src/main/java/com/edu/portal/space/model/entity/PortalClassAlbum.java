/*
 * Maps one class album record to table portal_space_class_album. It is annotated for both JPA and
 * MyBatis-Plus, so either layer reads the same columns. The recipient scope list is a lob column
 * marked for lazy fetching.
 */
package com.edu.portal.space.model.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.edu.common.base.entity.BaseUnitEntity;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Lob;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * With callSuper false, generated equals and hashCode skip fields inherited from BaseUnitEntity.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Entity
@Table(name = "portal_space_class_album")
@TableName(value = "portal_space_class_album")
public class PortalClassAlbum extends BaseUnitEntity implements Serializable {

    private static final long serialVersionUID = 8080628894425065399L;

    // 所属班级id
    @Column(length = 32)
    private Long classesId;

    // 相册名称
    @Column(length = 100)
    private String name;

    // 相册描述
    @Column(length = 200)
    private String description;

    // 创建人
    @Column(length = 32)
    private Long ownerId;

    // 发送的人（对应的范围）
    @Lob
    @Basic(fetch = FetchType.LAZY)
    @Column
    private String scopeIdList;

    // 封面
    @Column
    private String coverFilePath;

    /**
     * Cover columns set no length, so the JPA default of 255 applies to them.
     */
    @Column
    private String coverFileName;

    @Column
    private String coverFileOriginalName;
}
