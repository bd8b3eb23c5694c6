package com.edu.portal.cms.model.query.content;

import com.edu.cms.base.model.query.content.ChannelQueryDto;
import lombok.Data;

/**
 * 栏目 查询DTO
 *
 */
@Data
public class PortalChannelQueryDto extends ChannelQueryDto {
}
