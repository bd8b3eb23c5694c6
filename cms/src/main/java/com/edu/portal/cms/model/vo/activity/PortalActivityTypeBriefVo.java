/*
 * Brief view of an activity type, adding a name to the fields from BaseBriefVo.
 */
package com.edu.portal.cms.model.vo.activity;

import com.edu.common.base.vo.BaseBriefVo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 活动类型 简要VO
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PortalActivityTypeBriefVo extends BaseBriefVo {
    private String name;
}
