/*
 * Input for saving a user's favourite app: which app, which user and its sort number; Lombok
 * generates the accessors, and equals and hashCode compare only these three fields, not those of
 * BaseDto.
 */
package com.edu.portal.space.model.dto;

import com.edu.common.base.dto.BaseDto;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户收藏应用入参实体
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PortalUserCollectAppDto extends BaseDto implements Serializable {

    private static final long serialVersionUID = -4531540329019801238L;

    /**
     * 应用id
     */
    private Long appId;

    /**
     * 用户id
     */
    private Long userId;

    /**
     * 排序号
     */
    private Integer orderBy;
}
