package com.edu.portal.cms.model.entity.content;

import com.baomidou.mybatisplus.annotation.TableName;
import com.edu.cms.base.model.entity.content.Channel;

import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;

/**
 * 门户_栏目
 */
@Entity
@Table(name="portal_cms_channel")
@TableName("portal_cms_channel")
@Data
public class PortalChannel extends Channel {

}
