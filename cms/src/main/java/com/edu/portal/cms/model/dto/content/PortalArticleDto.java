package com.edu.portal.cms.model.dto.content;

import com.edu.cms.base.model.dto.content.ArticleDto;

import lombok.Data;

/**
 * 文章 DTO(传输层对象)
 */
@Data
public class PortalArticleDto extends ArticleDto {}
