package com.edu.portal.cms.mapper;

import com.edu.common.core.mapper.IBaseMapper;
import com.edu.portal.cms.model.entity.activity.PortalActivityType;

/**
 * 门户_活动分类
 */
public interface PortalActivityTypeMapper extends IBaseMapper<PortalActivityType>{
}
