package com.edu.portal.cms.model.vo.content;

import com.edu.common.base.file.BaseFileVo;
import lombok.Data;

/**
 * 文章附件 响应VO
 *
 */
@Data
public class PortalArticleFileVo extends BaseFileVo {
}
