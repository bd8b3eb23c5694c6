/*
 * Adds two operations for files attached to class dynamics to the generic entity mapper, a delete
 * and a list of view objects. Both are selected by a query DTO that carries the dynamic id.
 */
package com.edu.portal.space.mapper;

import com.edu.common.core.mapper.IBaseMapper;
import com.edu.portal.space.model.dto.PortalClassDynamicFileQueryDto;
import com.edu.portal.space.model.entity.PortalClassDynamicFile;
import com.edu.portal.space.model.vo.PortalClassDynamicFileVo;

import java.util.List;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
public interface PortalClassDynamicFileMapper extends IBaseMapper<PortalClassDynamicFile> {

    Integer deleteClassDynamicFile(PortalClassDynamicFileQueryDto queryDto);

    List<PortalClassDynamicFileVo> listPortalClassDynamicFile(PortalClassDynamicFileQueryDto queryDto);
}
