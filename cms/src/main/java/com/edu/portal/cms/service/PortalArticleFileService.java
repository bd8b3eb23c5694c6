package com.edu.portal.cms.service;

import com.edu.common.base.dto.BaseFileDto;
import com.edu.common.base.file.BaseFileVo;
import com.edu.common.core.service.BaseService;
import com.edu.portal.cms.model.entity.content.PortalArticleFile;
import com.edu.portal.cms.model.query.content.PortalArticleFileQueryDto;

import java.util.List;

/**
 * 文章附件表 服务类
 *
 */
public interface PortalArticleFileService extends BaseService<PortalArticleFile> {
    //列表查询
    public List<BaseFileVo> list(PortalArticleFileQueryDto queryDto);

    //删除指定文章ID对应的附件，keptFiles 中的存储文件保留
    Boolean deleteFiles(Long articleId, List<BaseFileDto> keptFiles);

    //批量删除
    Boolean deleteFiles(Long[] ids);

}
