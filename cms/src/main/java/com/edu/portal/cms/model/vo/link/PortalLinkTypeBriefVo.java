/*
 * Brief view of a friend link type, adding a name to BaseBriefVo's fields.
 */
package com.edu.portal.cms.model.vo.link;

import com.edu.common.base.vo.BaseBriefVo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 链接类型 简要VO
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PortalLinkTypeBriefVo extends BaseBriefVo {
    private String name;
}
