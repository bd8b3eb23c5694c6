package com.edu.portal.cms.mapper;

import com.edu.common.core.mapper.IBaseMapper;
import com.edu.portal.cms.model.entity.content.PortalArticleFile;

/**
 * 门户_文章关联文件
 */
public interface PortalArticleFileMapper extends IBaseMapper<PortalArticleFile>{

}
