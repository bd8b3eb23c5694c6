package com.edu.portal.cms.model.vo.content;

import com.edu.cms.base.model.vo.content.ChannelVo;
import lombok.Data;

/**
 * 栏目 响应VO
 *
 */
@Data
public class PortalChannelVo extends ChannelVo {
}
