package com.edu.portal.cms.model.vo.content;

import com.edu.cms.base.model.vo.content.ChannelBriefVo;
import lombok.Data;

/**
 * 栏目 响应VO
 *
 */
@Data
public class PortalChannelBriefVo extends ChannelBriefVo {
}
