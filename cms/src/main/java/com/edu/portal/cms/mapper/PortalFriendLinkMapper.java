package com.edu.portal.cms.mapper;

import com.edu.common.core.mapper.IBaseMapper;
import com.edu.portal.cms.model.entity.link.PortalFriendLink;

/**
 * 门户_友情链接
 */
public interface PortalFriendLinkMapper extends IBaseMapper<PortalFriendLink>{

}
