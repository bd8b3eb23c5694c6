package com.edu.portal.cms.model.query.activity;

import com.edu.cms.base.model.query.activity.ActivityQueryDto;
import lombok.Data;

/**
 * 活动 查询DTO
 *
 */
@Data
public class PortalActivityQueryDto extends ActivityQueryDto {
}
