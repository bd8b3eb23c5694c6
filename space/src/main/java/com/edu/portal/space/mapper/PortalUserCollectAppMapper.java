/*
 * Declares data-access operations for the apps a user has collected, on top of the generic entity
 * mapper. Reads come as two list-and-count pairs, and each pair takes the same query DTO. Deletion
 * takes the entry DTO rather than a query DTO. getMaxOrderBy returns one Integer for a given query
 * DTO.
 */
package com.edu.portal.space.mapper;

import com.edu.common.core.mapper.IBaseMapper;
import com.edu.portal.space.model.dto.PortalUserCollectAppDto;
import com.edu.portal.space.model.dto.PortalUserCollectAppQueryDto;
import com.edu.portal.space.model.entity.PortalUserCollectApp;
import com.edu.portal.space.model.vo.PortalUserCollectAppVo;

import java.util.List;

/**
 * <p>
 * 用户收藏应用 Mapper 接口
 * </p>
 *
 */
public interface PortalUserCollectAppMapper extends IBaseMapper<PortalUserCollectApp> {

    List<PortalUserCollectAppVo> listCollectAppInfo(PortalUserCollectAppQueryDto queryDto);

    Integer countCollectAppInfo(PortalUserCollectAppQueryDto queryDto);

    List<PortalUserCollectAppVo> listAppInfoByUserId(PortalUserCollectAppQueryDto queryDto);

    Integer countAppInfoByUserId(PortalUserCollectAppQueryDto queryDto);

    Integer deleteCollectAppInfo(PortalUserCollectAppDto dto);

    Integer getMaxOrderBy(PortalUserCollectAppQueryDto portalUserCollectAppQueryDto);
}
