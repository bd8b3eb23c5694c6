package com.edu.portal.cms.model.vo.activity;

import com.edu.cms.base.model.vo.activity.ActivityVo;

import io.swagger.annotations.ApiModel;
import lombok.Data;

/**
 * 活动 响应VO
 *
 */
@Data
@ApiModel("活动")
public class PortalActivityVo extends ActivityVo {
}
