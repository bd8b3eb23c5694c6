/*
 * Declares data-access operations for class albums on top of the generic entity mapper. Every
 * method takes the same album query DTO: one returns a filtered list of view objects, one a count
 * for those conditions, one deletes, and one returns a single view object.
 */
package com.edu.portal.space.mapper;

import com.edu.common.core.mapper.IBaseMapper;
import com.edu.portal.space.model.dto.PortalClassAlbumQueryDto;
import com.edu.portal.space.model.entity.PortalClassAlbum;
import com.edu.portal.space.model.vo.PortalClassAlbumVo;

import java.util.List;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
public interface PortalClassAlbumMapper extends IBaseMapper<PortalClassAlbum> {

    List<PortalClassAlbumVo> listClassAlbumByCondition(PortalClassAlbumQueryDto queryDto);

    Integer countClassAlbumByCondition(PortalClassAlbumQueryDto queryDto);

    Integer deleteClassAlbum(PortalClassAlbumQueryDto queryDto);

    PortalClassAlbumVo getClassAlbum(PortalClassAlbumQueryDto queryDto);
}
