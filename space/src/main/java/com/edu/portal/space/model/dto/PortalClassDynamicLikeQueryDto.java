/*
 * Query filter for likes on class dynamics, which narrows by dynamic ID and by liking user on top
 * of the query fields inherited from BaseQueryDto.
 */
package com.edu.portal.space.model.dto;

import com.edu.common.base.dto.BaseQueryDto;
import lombok.Data;

import java.io.Serializable;

@Data
public class PortalClassDynamicLikeQueryDto extends BaseQueryDto implements Serializable {
    private static final long serialVersionUID = 1951621900885000516L;

    /**
     * 动态ID
     */
    private Long dynamicId;

    /**
     * 点赞的用户
     */
    private Long likeUserId;
}
