package com.edu.portal.cms.model.entity.activity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.edu.cms.base.model.entity.activity.Activity;

import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;

/**
 * 门户_活动
 */
@Entity
@Table(name="portal_cms_activity")
@TableName("portal_cms_activity")
@Data
public class PortalActivity extends Activity {

}
