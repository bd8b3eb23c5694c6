package com.edu.portal.cms.model.dto.activity;

import com.edu.cms.base.model.dto.activity.ActivityDto;

import io.swagger.annotations.ApiModel;
import lombok.Data;

/**
 * 活动 DTO
 */
@ApiModel("活动")
@Data
public class PortalActivityDto extends ActivityDto{}
