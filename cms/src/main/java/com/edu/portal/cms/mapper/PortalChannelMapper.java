package com.edu.portal.cms.mapper;

import com.edu.common.core.mapper.IBaseMapper;
import com.edu.portal.cms.model.entity.content.PortalChannel;

/**
 * 门户_栏目
 */
public interface PortalChannelMapper extends IBaseMapper<PortalChannel>{
}
