/*
 * Data-access contract for portal articles: one query lists matching rows and one counts them for
 * the same filter.
 */
package com.edu.portal.web.mapper;

import com.edu.portal.web.model.query.WebArticleQueryDto;
import com.edu.portal.web.model.vo.WebArticleVo;

import java.util.List;

/**
 * @description: 门户网站新闻
 */
public interface WebArticleMapper {
    List<WebArticleVo> listArticles(WebArticleQueryDto queryDto);

    /**
     * Boxed Integer, so the result may be null.
     */
    Integer countArticles(WebArticleQueryDto queryDto);
}
