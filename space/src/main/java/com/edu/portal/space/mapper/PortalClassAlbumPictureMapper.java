/*
 * Adds two operations for class album pictures to the generic entity mapper, a delete and a list
 * of view objects. Both are selected by a picture query DTO whose own field is the album id.
 */
package com.edu.portal.space.mapper;

import com.edu.common.core.mapper.IBaseMapper;
import com.edu.portal.space.model.dto.PortalClassAlbumPictureQueryDto;
import com.edu.portal.space.model.entity.PortalClassAlbumPicture;
import com.edu.portal.space.model.vo.PortalClassAlbumPictureVo;

import java.util.List;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
public interface PortalClassAlbumPictureMapper extends IBaseMapper<PortalClassAlbumPicture> {

    Integer deleteClassAlbumPicture(PortalClassAlbumPictureQueryDto queryDto);

    List<PortalClassAlbumPictureVo> listPortalClassAlbumPicture(PortalClassAlbumPictureQueryDto queryDto);
}
