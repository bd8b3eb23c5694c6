/*
 * Declares data-access operations for class notices on the generic entity mapper. Each one takes
 * the same notice query DTO: a conditional list of view objects, a count for those conditions, a
 * delete, and a single-notice lookup.
 */
package com.edu.portal.space.mapper;

import com.edu.common.core.mapper.IBaseMapper;
import com.edu.portal.space.model.dto.PortalClassNoticeQueryDto;
import com.edu.portal.space.model.entity.PortalClassNotice;
import com.edu.portal.space.model.vo.PortalClassNoticeVo;

import java.util.List;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
public interface PortalClassNoticeMapper extends IBaseMapper<PortalClassNotice> {

    List<PortalClassNoticeVo> listClassNoticeByCondition(PortalClassNoticeQueryDto queryDto);

    Integer countClassNoticeByCondition(PortalClassNoticeQueryDto queryDto);

    Integer deleteClassNotice(PortalClassNoticeQueryDto queryDto);

    PortalClassNoticeVo getClassNotice(PortalClassNoticeQueryDto queryDto);
}
