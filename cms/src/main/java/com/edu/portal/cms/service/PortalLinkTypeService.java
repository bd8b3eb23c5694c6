package com.edu.portal.cms.service;

import com.edu.common.base.vo.HandleResultVo;
import com.edu.common.base.vo.PageVo;
import com.edu.common.core.service.BaseService;
import com.edu.portal.cms.model.dto.link.PortalLinkTypeDto;
import com.edu.portal.cms.model.entity.link.PortalLinkType;
import com.edu.portal.cms.model.query.link.PortalLinkTypeQueryDto;
import com.edu.portal.cms.model.vo.link.PortalLinkTypeBriefVo;
import com.edu.portal.cms.model.vo.link.PortalLinkTypeVo;

import java.util.List;
import java.util.Map;

/**
 * 友情链接类型表 服务类
 *
 */
public interface PortalLinkTypeService extends BaseService<PortalLinkType> {
    //列表查询
    PageVo<PortalLinkTypeVo> list(PortalLinkTypeQueryDto queryDto);

    //简单结构体
    List<PortalLinkTypeBriefVo> briefList(PortalLinkTypeQueryDto queryDto);

    //新增
    Boolean save(PortalLinkTypeDto linkTypeDto);

    //编辑
    Boolean update(PortalLinkTypeDto linkTypeDto);

    //批量删除
    HandleResultVo deleteByBatch(Long[] ids);

    //详情
    PortalLinkTypeVo getById(Long id);

    //详情-PortalLinkType
    PortalLinkType getNativeById(Long id);

    //根据链接类型ID统计链接数
    Map<Long, Long> countLinksByTypeIds(Long[] linkTypeIds);
}
