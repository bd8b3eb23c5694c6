package com.edu.portal.cms.model.dto.content;

import com.edu.cms.base.model.dto.content.ChannelDto;

import lombok.Data;

/**
 * 栏目 DTO(传输层对象)
 */
@Data
public class PortalChannelDto extends ChannelDto {}
