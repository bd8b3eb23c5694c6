/*
 * Declares data-access operations for class dynamics on the generic entity mapper. All four take
 * one query DTO type: a conditional list of view objects, a count under the same conditions, a
 * delete, and a lookup returning a single view object.
 */
package com.edu.portal.space.mapper;

import com.edu.common.core.mapper.IBaseMapper;
import com.edu.portal.space.model.dto.PortalClassDynamicQueryDto;
import com.edu.portal.space.model.entity.PortalClassDynamic;
import com.edu.portal.space.model.vo.PortalClassDynamicVo;

import java.util.List;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
public interface PortalClassDynamicMapper extends IBaseMapper<PortalClassDynamic> {

    List<PortalClassDynamicVo> listClassDynamicByCondition(PortalClassDynamicQueryDto queryDto);

    Integer countClassDynamicByCondition(PortalClassDynamicQueryDto queryDto);

    Integer deleteClassDynamic(PortalClassDynamicQueryDto queryDto);

    PortalClassDynamicVo getClassDynamic(PortalClassDynamicQueryDto queryDto);
}
