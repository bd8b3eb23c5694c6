package com.edu.portal.cms.service;

import com.edu.common.base.vo.HandleResultVo;
import com.edu.common.base.vo.PageVo;
import com.edu.common.core.service.BaseService;
import com.edu.portal.cms.model.dto.link.PortalFriendLinkDto;
import com.edu.portal.cms.model.entity.link.PortalFriendLink;
import com.edu.portal.cms.model.query.link.PortalFriendLinkQueryDto;
import com.edu.portal.cms.model.vo.link.PortalFriendLinkVo;

/**
 * 友情链接表 服务类
 *
 */
public interface PortalFriendLinkService extends BaseService<PortalFriendLink> {
    //列表查询
    PageVo<PortalFriendLinkVo> list(PortalFriendLinkQueryDto queryDto);

    //新增
    Boolean save(PortalFriendLinkDto linkDto);

    //编辑
    Boolean update(PortalFriendLinkDto linkDto);

    //批量删除
    HandleResultVo deleteByBatch(Long[] ids);

    //详情
    PortalFriendLinkVo getById(Long id);

    //详情-PortalFriendLink
    PortalFriendLink getNativeById(Long id);
}
