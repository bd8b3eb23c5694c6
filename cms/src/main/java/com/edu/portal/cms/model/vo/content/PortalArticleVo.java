package com.edu.portal.cms.model.vo.content;

import com.edu.cms.base.model.vo.content.ArticleVo;
import lombok.Data;

/**
 * 文章 响应VO
 *
 */
@Data
public class PortalArticleVo extends ArticleVo {
}
