package com.edu.portal.web.model.vo;

import com.edu.portal.cms.model.vo.content.PortalChannelBriefVo;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @description: 门户网站栏目
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = false)
public class WebChannelVo extends PortalChannelBriefVo {
}
