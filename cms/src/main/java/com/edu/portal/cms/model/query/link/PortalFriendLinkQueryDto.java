package com.edu.portal.cms.model.query.link;

import com.edu.cms.base.model.query.link.FriendLinkQueryDto;
import lombok.Data;

/**
 * 友情链接 查询DTO
 *
 */
@Data
public class PortalFriendLinkQueryDto extends FriendLinkQueryDto {
}
