/*
 * Adds two operations for files attached to class notices to the generic entity mapper, a delete
 * and a list of view objects. Both are selected by a notice file query DTO.
 */
package com.edu.portal.space.mapper;

import com.edu.common.core.mapper.IBaseMapper;
import com.edu.portal.space.model.dto.PortalClassNoticeFileQueryDto;
import com.edu.portal.space.model.entity.PortalClassNoticeFile;
import com.edu.portal.space.model.vo.PortalClassNoticeFileVo;

import java.util.List;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
public interface PortalClassNoticeFileMapper extends IBaseMapper<PortalClassNoticeFile> {

    Integer deleteClassNoticeFile(PortalClassNoticeFileQueryDto queryDto);

    List<PortalClassNoticeFileVo> listPortalClassNoticeFile(PortalClassNoticeFileQueryDto queryDto);
}
