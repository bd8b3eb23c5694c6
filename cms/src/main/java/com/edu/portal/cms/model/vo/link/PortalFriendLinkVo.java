/*
 * Portal-side friend-link view object that inherits every field from FriendLinkVo unchanged.
 */
package com.edu.portal.cms.model.vo.link;

import com.edu.cms.base.model.vo.link.FriendLinkVo;

import lombok.Data;

@Data
public class PortalFriendLinkVo extends FriendLinkVo {
}
