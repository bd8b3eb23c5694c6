package com.edu.portal.cms.mapper;

import com.edu.common.core.mapper.IBaseMapper;
import com.edu.portal.cms.model.entity.content.PortalArticle;

/**
 * 门户_文章
 */
public interface PortalArticleMapper extends IBaseMapper<PortalArticle>{

}
