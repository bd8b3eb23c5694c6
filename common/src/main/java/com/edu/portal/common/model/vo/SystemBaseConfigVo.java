/*
 * Response with the system name and school name, on top of the fields BaseVo supplies.
 */
package com.edu.portal.common.model.vo;

import com.edu.common.base.vo.BaseVo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 系统基础配置 响应VO
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SystemBaseConfigVo extends BaseVo {
    private String systemName;
    private String schoolName;
}
