package com.edu.portal.cms.model.query.link;

import com.edu.cms.base.model.query.link.LinkTypeQueryDto;
import lombok.Data;

/**
 * 链接类型 查询DTO
 *
 */
@Data
public class PortalLinkTypeQueryDto extends LinkTypeQueryDto {
}
