package com.edu.portal.cms.service;

import com.edu.common.base.vo.HandleResultVo;
import com.edu.common.base.vo.PageVo;
import com.edu.common.core.service.BaseService;
import com.edu.portal.cms.model.dto.activity.PortalActivityDto;
import com.edu.portal.cms.model.entity.activity.PortalActivity;
import com.edu.portal.cms.model.query.activity.PortalActivityQueryDto;
import com.edu.portal.cms.model.vo.activity.PortalActivityVo;

/**
 * 活动表 服务类
 *
 */
public interface PortalActivityService extends BaseService<PortalActivity> {
    //列表查询
    PageVo<PortalActivityVo> list(PortalActivityQueryDto queryDto);

    //新增
    Boolean save(PortalActivityDto activityDto);

    //编辑
    Boolean update(PortalActivityDto activityDto);

    //批量删除
    HandleResultVo deleteByBatch(Long[] ids);

    //详情
    PortalActivityVo getById(Long id);

    //详情-PortalActivity
    PortalActivity getNativeById(Long id);
}
