package com.edu.portal.cms.model.query.content;

import com.edu.cms.base.model.query.content.ArticleQueryDto;
import lombok.Data;

/**
 * 文章 查询DTO
 *
 */
@Data
public class PortalArticleQueryDto extends ArticleQueryDto {
}
