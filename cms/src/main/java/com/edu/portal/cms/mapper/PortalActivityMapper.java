package com.edu.portal.cms.mapper;

import com.edu.common.core.mapper.IBaseMapper;
import com.edu.portal.cms.model.entity.activity.PortalActivity;

/**
 * 门户_活动
 */
public interface PortalActivityMapper extends IBaseMapper<PortalActivity>{
}
