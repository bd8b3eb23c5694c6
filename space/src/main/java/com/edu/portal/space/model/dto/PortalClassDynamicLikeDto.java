/*
 * Holds one like on a class dynamic, with the dynamic ID, the liking user and the like status,
 * alongside the fields inherited from BaseDto.
 */
package com.edu.portal.space.model.dto;

import com.edu.common.base.dto.BaseDto;
import lombok.Data;

import java.io.Serializable;

/**
 * Lombok's generated equals and hashCode compare only the fields declared here.
 */
@Data
public class PortalClassDynamicLikeDto extends BaseDto implements Serializable {
    private static final long serialVersionUID = 5446489964743943053L;

    /**
     * 动态ID
     */
    private Long dynamicId;

    /**
     * 点赞状态
     */
    private String likeStatus;

    /**
     * 点赞的用户
     */
    private Long likeUserId;
}
