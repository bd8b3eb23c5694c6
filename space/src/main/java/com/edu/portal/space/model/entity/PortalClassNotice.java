/*
 * Maps one class notice to the portal_space_class_notice table for JPA and MyBatis-Plus: its
 * class, its title, subhead, description and content, a state code, a sort number, the scope ids
 * as one text value, and who published it and when. Under JPA, content and scopeIdList are large
 * objects marked for lazy fetching, so loading a notice need not read either of them. When JPA
 * generates the schema, the column lengths limit title and subhead to 100 characters, description
 * to 200 and state to 2.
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
 * 班级通知
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Entity
@Table(name = "portal_space_class_notice")
@TableName(value = "portal_space_class_notice")
public class PortalClassNotice extends BaseUnitEntity implements Serializable {

    private static final long serialVersionUID = 2641765841802900232L;

    // 班级id
    @Column(length = 32)
    private Long classesId;
    // 标题
    @Column(length = 100)
    private String title;
    // 副标题
    @Column(length = 100)
    private String subhead;
    // 描述
    @Column(length = 200)
    private String description;
    // 内容
    @Lob
    @Basic(fetch = FetchType.LAZY)
    @Column
    private String content;
    // 状态
    @Column(length = 2)
    private String state;
    // 排序号
    @Column
    private Integer orderBy;
    // 通知范围ID
    @Lob
    @Basic(fetch = FetchType.LAZY)
    @Column
    private String scopeIdList;
    // 发布人
    @Column
    private Long publishUserId;
    // 发布时间
    @Column
    private LocalDateTime publishTime;
}
