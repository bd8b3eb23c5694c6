/*
 * Maps one favourite app of one user to the portal_space_user_collect_app table for JPA and
 * MyBatis-Plus, linking a user id to an app id with a sort number. Lombok's equals and hashCode
 * compare only these three fields and none of those from BaseUnitEntity.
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
 * 用户收藏应用
 */
@Data
@EqualsAndHashCode(callSuper = false)
@Entity
@Table(name = "portal_space_user_collect_app")
@TableName(value = "portal_space_user_collect_app")
public class PortalUserCollectApp extends BaseUnitEntity implements Serializable {

    private static final long serialVersionUID = -3343494511720317944L;

    // 应用id
    @Column
    private Long appId;
    // 用户id
    @Column
    private Long userId;
    // 排序号
    @Column
    private Integer orderBy;
}
