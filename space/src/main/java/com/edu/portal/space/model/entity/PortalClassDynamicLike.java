/*
 * Maps one like or dislike on a class dynamic to table portal_space_class_dynamic_like, linked to
 * its post through dynamicId.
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

@Data
@EqualsAndHashCode(callSuper = false)
@Entity
@Table(name = "portal_space_class_dynamic_like")
@TableName(value = "portal_space_class_dynamic_like")
public class PortalClassDynamicLike extends BaseUnitEntity implements Serializable {


    private static final long serialVersionUID = 8787434297106775505L;

    // 班级动态id
    @Column
    private Long dynamicId;

    /**
     * Held as text of at most two characters, and this class puts no limit on which values it may
     * hold.
     */
    @Column(length = 2)
    private String likeStatus;

    // 点赞/踩 人
    @Column(length = 32)
    private Long likeUserId;
}
