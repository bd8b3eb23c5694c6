package com.edu.portal.cms.model.dto.activity;

import com.edu.cms.base.model.dto.activity.ActivityTypeDto;

import io.swagger.annotations.ApiModel;
import lombok.Data;

/**
 * 活动类型 DTO
 */
@ApiModel("活动")
@Data
public class PortalActivityTypeDto extends ActivityTypeDto{}
