package com.edu.portal.web.model.query;

import com.edu.portal.cms.model.query.content.PortalChannelQueryDto;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @description: 栏目
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = false)
public class WebChannelQueryDto extends PortalChannelQueryDto {
}
