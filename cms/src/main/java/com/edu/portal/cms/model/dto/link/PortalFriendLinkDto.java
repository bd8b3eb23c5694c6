package com.edu.portal.cms.model.dto.link;

import com.edu.cms.base.model.dto.link.FriendLinkDto;

import lombok.Data;

/**
 * 友情链接 DTO(传输层对象)
 */
@Data
public class PortalFriendLinkDto extends FriendLinkDto {}
