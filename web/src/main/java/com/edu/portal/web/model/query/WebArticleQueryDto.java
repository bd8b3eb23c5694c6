package com.edu.portal.web.model.query;

import com.edu.portal.cms.model.query.content.PortalArticleQueryDto;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @description: 文章
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = false)
public class WebArticleQueryDto extends PortalArticleQueryDto {
}
