package com.edu.portal.cms.model.query.activity;

import com.edu.cms.base.model.query.activity.ActivityTypeQueryDto;
import lombok.Data;

/**
 * 活动类型 查询DTO
 *
 */
@Data
public class PortalActivityTypeQueryDto extends ActivityTypeQueryDto {
}
