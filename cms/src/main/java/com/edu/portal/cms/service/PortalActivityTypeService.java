package com.edu.portal.cms.service;

import com.edu.common.base.vo.HandleResultVo;
import com.edu.common.base.vo.PageVo;
import com.edu.common.core.service.BaseService;
import com.edu.portal.cms.model.dto.activity.PortalActivityTypeDto;
import com.edu.portal.cms.model.entity.activity.PortalActivityType;
import com.edu.portal.cms.model.query.activity.PortalActivityTypeQueryDto;
import com.edu.portal.cms.model.vo.activity.PortalActivityTypeBriefVo;
import com.edu.portal.cms.model.vo.activity.PortalActivityTypeVo;

import java.util.List;
import java.util.Map;

/**
 * 活动类别表 服务类
 *
 */
public interface PortalActivityTypeService extends BaseService<PortalActivityType> {
    //列表查询
    PageVo<PortalActivityTypeVo> list(PortalActivityTypeQueryDto queryDto);

    //简单结构体
    List<PortalActivityTypeBriefVo> briefList(PortalActivityTypeQueryDto queryDto);

    //新增
    Boolean save(PortalActivityTypeDto activityTypeDto);

    //编辑
    Boolean update(PortalActivityTypeDto activityTypeDto);

    //批量删除
    HandleResultVo deleteByBatch(Long[] ids);

    //详情
    PortalActivityTypeVo getById(Long id);

    //详情-PortalActivityType
    PortalActivityType getNativeById(Long id);

    //根据类型ID统计活动数
    Map<Long, Long> countActivityByTypeIds(Long[] typeIds);
}
