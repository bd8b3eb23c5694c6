/*
 * Maps one class dynamic post to table portal_space_class_dynamic for both JPA and MyBatis-Plus.
 * The body is a lob marked for lazy fetching, and publishTime is a LocalDateTime with no zone,
 * stored as given.
 */
package com.edu.portal.space.model.entity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.edu.common.base.entity.BaseUnitEntity;

import java.io.Serializable;
import java.time.LocalDateTime;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Lob;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Lombok generates accessors and toString, and equals and hashCode use only the five fields
 * declared here.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Entity
@Table(name = "portal_space_class_dynamic")
@TableName(value = "portal_space_class_dynamic")
public class PortalClassDynamic extends BaseUnitEntity implements Serializable {

    private static final long serialVersionUID = 9050670405043337200L;

    // 班级id
    @Column(length = 32)
    private Long classesId;

    // 标题
    @Column(length = 100)
    private String title;

    // 内容
    @Lob
    @Basic(fetch = FetchType.LAZY)
    @Column
    private String content;

    // 发布人
    @Column
    private Long publishUserId;

    // 发布日期时间
    @Column
    private LocalDateTime publishTime;
}
