package com.edu.portal.cms.model.entity.link;

import com.baomidou.mybatisplus.annotation.TableName;
import com.edu.cms.base.model.entity.link.FriendLink;
import lombok.Data;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 友情链接 实体
 *
 */
@Data
@Entity
@Table(name = "portal_cms_friend_link")
@TableName("portal_cms_friend_link")
public class PortalFriendLink extends FriendLink {
}
