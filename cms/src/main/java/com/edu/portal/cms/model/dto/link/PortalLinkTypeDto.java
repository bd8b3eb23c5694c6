package com.edu.portal.cms.model.dto.link;

import com.edu.cms.base.model.dto.link.LinkTypeDto;

import lombok.Data;

/**
 * 链接类型 DTO(传输层对象)
 */
@Data
public class PortalLinkTypeDto extends LinkTypeDto{}
