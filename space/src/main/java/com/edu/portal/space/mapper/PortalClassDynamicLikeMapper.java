/*
 * Adds one lookup for likes on class dynamics to the generic entity mapper. It takes the like DTO
 * itself, not a query DTO, and returns a single view object.
 */
package com.edu.portal.space.mapper;

import com.edu.common.core.mapper.IBaseMapper;
import com.edu.portal.space.model.dto.PortalClassDynamicLikeDto;
import com.edu.portal.space.model.entity.PortalClassDynamicLike;
import com.edu.portal.space.model.vo.PortalClassDynamicLikeVo;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
public interface PortalClassDynamicLikeMapper extends IBaseMapper<PortalClassDynamicLike> {

    PortalClassDynamicLikeVo getClassDynamicLike(PortalClassDynamicLikeDto classDynamicLike);
}
