package com.edu.portal.cms.model.vo.activity;

import com.edu.cms.base.model.vo.activity.ActivityTypeVo;

import io.swagger.annotations.ApiModel;
import lombok.Data;

/**
 * 活动类型 响应VO
 *
 */
@Data
@ApiModel("活动类型")
public class PortalActivityTypeVo extends ActivityTypeVo {
}
