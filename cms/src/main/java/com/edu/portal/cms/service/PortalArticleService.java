package com.edu.portal.cms.service;

import com.edu.common.base.vo.HandleResultVo;
import com.edu.common.base.vo.PageVo;
import com.edu.common.core.service.BaseService;
import com.edu.portal.cms.model.dto.content.PortalArticleDto;
import com.edu.portal.cms.model.entity.content.PortalArticle;
import com.edu.portal.cms.model.query.content.PortalArticleQueryDto;
import com.edu.portal.cms.model.vo.content.PortalArticleVo;

/**
 * 文章表 服务类
 *
 */
public interface PortalArticleService extends BaseService<PortalArticle> {
    //列表
    PageVo<PortalArticleVo> list(PortalArticleQueryDto queryDto);

    //文章管理-按类型统计条数
    Integer countArticles(PortalArticleQueryDto queryDto);

    //新增
    Boolean save(PortalArticleDto articleDto);

    //编辑
    Boolean update(PortalArticleDto articleDto);

    //批量删除
    HandleResultVo deleteByBatch(Long[] ids);

    //详情
    PortalArticleVo getById(Long id);

    //getById，完整存储结构体
    PortalArticle getNativeById(Long id);
}
