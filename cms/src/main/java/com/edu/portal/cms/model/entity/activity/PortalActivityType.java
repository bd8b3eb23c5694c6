package com.edu.portal.cms.model.entity.activity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.edu.cms.base.model.entity.activity.ActivityType;

import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;

/**
 * 门户_活动分类
 */
@Entity
@Table(name="portal_cms_activity_type")
@TableName("portal_cms_activity_type")
@Data
public class PortalActivityType extends ActivityType{
}
