/*
 * Manages activity types the same way as activities, and adds a guard on deletion. Before removing
 * anything, deleteByBatch asks countActivityByTypeIds how many activities reference each type,
 * querying through the activity service. It skips any type still in use and reports one error for
 * each skipped position. The remaining ids are removed in one call, and the result counts the
 * requested ids minus the skipped ones. briefList returns an unpaged list of all matching types in
 * a reduced shape.
 */
package com.edu.portal.cms.service.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.edu.cms.base.enums.CmsBaseErrorEnum;
import com.edu.common.base.enums.ActionTypeEnum;
import com.edu.common.base.enums.ErrorCodeEnum;
import com.edu.common.base.exception.BusinessException;
import com.edu.common.base.vo.HandleResultVo;
import com.edu.common.base.vo.PageVo;
import com.edu.common.core.query.analysis.QueryAnalysis;
import com.edu.common.core.service.impl.BaseServiceImpl;
import com.edu.common.util.PubUtils;
import com.edu.common.util.message.ResultUtils;
import com.edu.portal.cms.mapper.PortalActivityTypeMapper;
import com.edu.portal.cms.model.dto.activity.PortalActivityTypeDto;
import com.edu.portal.cms.model.entity.activity.PortalActivity;
import com.edu.portal.cms.model.entity.activity.PortalActivityType;
import com.edu.portal.cms.model.query.activity.PortalActivityTypeQueryDto;
import com.edu.portal.cms.model.vo.activity.PortalActivityTypeBriefVo;
import com.edu.portal.cms.model.vo.activity.PortalActivityTypeVo;
import com.edu.portal.cms.service.PortalActivityService;
import com.edu.portal.cms.service.PortalActivityTypeService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 活动类别表 服务实现类
 *
 */
@Service
public class PortalActivityTypeServiceImpl extends BaseServiceImpl<PortalActivityTypeMapper, PortalActivityType>
        implements PortalActivityTypeService {
    /**
     * Runs the grouped count over the activity table, since that query targets PortalActivity
     * rather than this service's entity.
     */
    @Autowired
    private PortalActivityService portalActivityService;

    /**
     * Turns the counts and per-row errors into the HandleResultVo of deleteByBatch.
     */
    @Autowired
    private ResultUtils resultUtils;

    //列表查询
    @Override
    public PageVo<PortalActivityTypeVo> list(PortalActivityTypeQueryDto queryDto) {
        // Same pattern as the activity list: the DTO's fields become conditions, and the base
        // class returns a page of PortalActivityTypeVo.
        QueryWrapper<PortalActivityType> queryWrapper =
                QueryAnalysis.getQueryWrapper(PortalActivityType.class, queryDto);
        return super.list(queryWrapper, queryDto, PortalActivityTypeVo.class);
    }

    //简单结构体
    @Override
    public List<PortalActivityTypeBriefVo> briefList(PortalActivityTypeQueryDto queryDto) {
        QueryWrapper<PortalActivityType> queryWrapper =
                QueryAnalysis.getQueryWrapper(PortalActivityType.class, queryDto);
        // Unpaged: every matching row is fetched and each one is copied into a new brief VO.
        return CglibUtil.copyList(super.list(queryWrapper), PortalActivityTypeBriefVo::new);
    }

    //新增
    @Override
    public Boolean save(PortalActivityTypeDto activityTypeDto) {
        return this.persist(activityTypeDto, ActionTypeEnum.ADD);
    }

    //编辑
    @Override
    public Boolean update(PortalActivityTypeDto activityTypeDto) {
        // The update fails through getNativeById when the id is null or unknown.
        return this.persist(activityTypeDto, ActionTypeEnum.UPDATE);
    }

    //批量删除
    @Override
    public HandleResultVo deleteByBatch(Long[] typeIds) {
        // This check must come first, because countActivityByTypeIds reads typeIds.length and
        // would fail on null.
        Assert.notNull(typeIds, ErrorCodeEnum.DELETE_ID_MUST_EXIST.msg());

        ActionTypeEnum actionType = ActionTypeEnum.DELETE;
        // Maps each type id that has activities to its count; ids with no activities are absent
        // from the map.
        Map<Long, Long> activityMap = this.countActivityByTypeIds(typeIds);

        HandleResultVo handleResultVo = new HandleResultVo();
        List<String> errorList = new ArrayList<>();

        List<Long> idList = PubUtils.asList(typeIds);

        // When no type has activities, the loop is skipped and every id stays in idList.
        if (!activityMap.isEmpty()) {
            for (int i = 0; i < typeIds.length; i++) {
                // Messages carry positions, not ids: i + 1 is the 1-based place of the id in the
                // request. Example: typeIds [3, 5, 8] with activityMap {5=2} yield one error for
                // row 2, idList becomes [3, 8], and the success count is 3 - 1 = 2.
                Long activityCount = activityMap.getOrDefault(typeIds[i], 0L);
                if (activityCount > 0) {
                    errorList.add(
                            resultUtils.getErrMsg(actionType, i + 1,
                                    CmsBaseErrorEnum.TYPE_ACTIVITY_RELATION.getMsg())
                    );
                    // The element is a Long, so this is remove(Object), which drops one occurrence
                    // of the id; a repeated id that is in use is dropped once per occurrence, each
                    // with its own error.
                    idList.remove(typeIds[i]);
                }
            }
        }

        // Skips the removal entirely when every requested type was blocked.
        if (!idList.isEmpty()) {
            this.removeByIds(idList);
        }

        // The total is the requested count, blocked ids included.
        handleResultVo.setTotalCount(typeIds.length);

        // The success count is the requested count minus the blocked ones; errorList holds one
        // message per blocked position.
        return resultUtils.getResult(actionType, handleResultVo
                , typeIds.length - errorList.size(), errorList);
    }

    //详情
    @Override
    public PortalActivityTypeVo getById(Long id) {
        // Goes through getNativeById, so a missing type raises ACTIVITY_TYPE_NOT_EXISTED rather
        // than copying null.
        return CglibUtil.copy(this.getNativeById(id), PortalActivityTypeVo.class);
    }

    //详情-PortalActivityType
    @Override
    public PortalActivityType getNativeById(Long id) {
        // A null id fails the assertion and a missing row becomes a business error; getById, the
        // update path in persist and outside callers all rely on never receiving null.
        Assert.notNull(id, ErrorCodeEnum.DETAIL_ID_MUST_EXIST.msg());
        PortalActivityType activityType = super.getById(id);
        if (null == activityType) {
            throw new BusinessException(CmsBaseErrorEnum.ACTIVITY_TYPE_NOT_EXISTED);
        }
        return activityType;
    }

    //根据类型ID统计活动数
    @Override
    public Map<Long, Long> countActivityByTypeIds(Long[] typeIds) {
        // No ids, no counts: an empty IN list is not valid SQL.
        if (typeIds.length == 0) {
            return new HashMap<>();
        }
        // Built against PortalActivity and run through the activity service, giving one row per
        // type_id with its count under the alias activityCount. Example: activities of types 3, 5
        // and 5 with typeIds [5, 8] give a single row, type 5 with count 2; type 8 has no row and
        // so no map entry.
        QueryWrapper<PortalActivity> queryWrapper = new QueryWrapper<>();
        queryWrapper.select("type_id, count(*) as activityCount")
                .in("type_id", typeIds)
                .groupBy("type_id");
        Map<Long, Long> resultMap = new HashMap<>();
        portalActivityService.listMaps(queryWrapper).forEach((map) -> {
            // Values are cast straight to Long; a row without the count key maps to 0.
            Long typeId = (Long) map.getOrDefault("type_id", null);
            Long activityCount = (Long) map.getOrDefault("activityCount", 0L);
            resultMap.put(typeId, activityCount);
        });
        return resultMap;
    }

    //新增、编辑共用
    private Boolean persist(PortalActivityTypeDto activityTypeDto, ActionTypeEnum actionType) {
        // ADD copies the DTO into a new entity and inserts it; UPDATE loads the entity, overlays
        // the DTO and writes it back; any other action raises ACTION_TYPE_ERROR.
        switch (actionType) {
            case ADD:
                PortalActivityType activityType = CglibUtil.copy(activityTypeDto, PortalActivityType.class);
                return activityType.insert();
            case UPDATE:
                // Loading first fails on a null or unknown id and keeps the fields the DTO lacks.
                activityType = this.getNativeById(activityTypeDto.getId());
                CglibUtil.copy(activityTypeDto, activityType);
                return activityType.updateById();
            default:
                throw new BusinessException(ErrorCodeEnum.ACTION_TYPE_ERROR);
        }
    }
}
