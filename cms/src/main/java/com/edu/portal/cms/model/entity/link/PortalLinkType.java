package com.edu.portal.cms.model.entity.link;

import com.baomidou.mybatisplus.annotation.TableName;
import com.edu.cms.base.model.entity.link.LinkType;
import lombok.Data;

import javax.persistence.Entity;
import javax.persistence.Table;

/**
 * 链接类型 实体
 *
 */
@Data
@Entity
@Table(name = "portal_cms_link_type")
@TableName("portal_cms_link_type")
public class PortalLinkType extends LinkType {
}
