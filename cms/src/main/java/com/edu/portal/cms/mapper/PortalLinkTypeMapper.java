package com.edu.portal.cms.mapper;

import com.edu.common.core.mapper.IBaseMapper;
import com.edu.portal.cms.model.entity.link.PortalLinkType;

/**
 * 门户_链接分类
 */
public interface PortalLinkTypeMapper extends IBaseMapper<PortalLinkType>{

}
