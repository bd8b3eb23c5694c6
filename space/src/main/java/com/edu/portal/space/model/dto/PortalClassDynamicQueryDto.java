/*
 * Query filter for class-space dynamics, which narrows by class, by a list of dynamic IDs, and by
 * a liking user and like status, alongside the query fields inherited from BaseQueryDto.
 */
package com.edu.portal.space.model.dto;

import com.edu.common.base.dto.BaseQueryDto;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 班级空间-动态查询参数
 */
@Data
public class PortalClassDynamicQueryDto extends BaseQueryDto implements Serializable {
    private static final long serialVersionUID = -6511205794130551100L;

    /**
     * 班级ID
     */
    private Long classesId;

    /**
     * id数组
     */
    private List<Long> ids;

    /**
     * 点赞的用户
     */
    private Long likeUserId;

    /**
     * 点赞状态
     */
    private String likeStatus;
}
