package com.edu.portal.cms.model.entity.activity;

import com.baomidou.mybatisplus.annotation.TableName;
import com.edu.cms.base.model.entity.activity.ActivityFile;

import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;

/**
 * 门户_活动关联文件
 */
@Entity
@Table(name="portal_cms_activity_file")
@TableName("portal_cms_activity_file")
@Data
public class PortalActivityFile extends ActivityFile {

}
