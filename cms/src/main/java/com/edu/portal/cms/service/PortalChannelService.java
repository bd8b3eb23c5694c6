package com.edu.portal.cms.service;

import com.edu.common.base.vo.BaseTree;
import com.edu.common.base.vo.HandleResultVo;
import com.edu.common.base.vo.PageVo;
import com.edu.common.core.service.BaseService;
import com.edu.portal.cms.model.dto.content.PortalChannelDto;
import com.edu.portal.cms.model.entity.content.PortalChannel;
import com.edu.portal.cms.model.query.content.PortalChannelQueryDto;
import com.edu.portal.cms.model.vo.content.PortalChannelBriefVo;
import com.edu.portal.cms.model.vo.content.PortalChannelVo;

import java.util.List;
import java.util.Map;

/**
 * 栏目表 服务类
 *
 */
public interface PortalChannelService extends BaseService<PortalChannel> {
    //树型结构
    List<BaseTree> tree(PortalChannelQueryDto queryDto);

    //列表查询
    PageVo<PortalChannelVo> list(PortalChannelQueryDto queryDto);

    //简单结构体
    List<PortalChannelBriefVo> briefList(PortalChannelQueryDto queryDto);

    //新增
    Boolean save(PortalChannelDto channelDto);

    //编辑
    Boolean update(PortalChannelDto channelDto);

    //批量删除
    HandleResultVo deleteByBatch(Long[] ids);

    //栏目详情
    PortalChannelVo getById(Long id);

    //详情-PortalChannel
    PortalChannel getNativeById(Long id);

    //根据栏目ID统计内容数
    Map<Long, Long> countArticlesByChannelIds(Long[] channelIds);
}
