/*
 * Implements create, read, update and delete for activities on top of the shared base service.
 * list turns the query DTO into a wrapper and returns a page of VOs. save and update both go
 * through persist, and deleteByBatch removes all ids in one call. getNativeById is the single
 * lookup point: getById and the update path both use it, so a null id or a missing row fails the
 * same way everywhere. Entities write themselves through insert and updateById.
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
import com.edu.portal.cms.mapper.PortalActivityMapper;
import com.edu.portal.cms.model.dto.activity.PortalActivityDto;
import com.edu.portal.cms.model.entity.activity.PortalActivity;
import com.edu.portal.cms.model.query.activity.PortalActivityQueryDto;
import com.edu.portal.cms.model.vo.activity.PortalActivityVo;
import com.edu.portal.cms.service.PortalActivityService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 活动表 服务实现类
 *
 */
@Service
public class PortalActivityServiceImpl extends BaseServiceImpl<PortalActivityMapper, PortalActivity>
        implements PortalActivityService {
    /**
     * Builds the HandleResultVo that deleteByBatch returns, from the action type and the success
     * count.
     */
    @Autowired
    private ResultUtils resultUtils;

    //列表查询
    @Override
    public PageVo<PortalActivityVo> list(PortalActivityQueryDto queryDto) {
        // QueryAnalysis turns the query DTO's fields into conditions; the base class takes the
        // wrapper, the DTO and the target class and returns a page of PortalActivityVo.
        return super.list(createQueryWrapper(queryDto), queryDto, PortalActivityVo.class);
    }

    //新增
    @Override
    public Boolean save(PortalActivityDto activityDto) {
        // Insert path; the result is whatever the new entity's insert reports.
        return this.persist(activityDto, ActionTypeEnum.ADD);
    }

    //编辑
    @Override
    public Boolean update(PortalActivityDto activityDto) {
        // Update path; it fails through getNativeById when the DTO's id is null or names no
        // activity.
        return this.persist(activityDto, ActionTypeEnum.UPDATE);
    }

    //批量删除
    @Override
    public HandleResultVo deleteByBatch(Long[] activityIds) {
        // A null array fails here with the delete-id message; an empty array passes and is
        // reported with a total of zero.
        Assert.notNull(activityIds, ErrorCodeEnum.DELETE_ID_MUST_EXIST.msg());

        HandleResultVo handleResultVo = new HandleResultVo();
        handleResultVo.setTotalCount(activityIds.length);

        // All ids go to the database in one removal, and its return value is not read: the success
        // count passed on below is the number of ids requested.
        super.removeByIds(PubUtils.asList(activityIds));

        return resultUtils.getResult(ActionTypeEnum.DELETE, handleResultVo, activityIds.length, null);
    }

    //详情
    @Override
    public PortalActivityVo getById(Long id) {
        // Loads through getNativeById, so a missing row raises ACTIVITY_NOT_EXISTED instead of
        // copying null, then copies the matching properties into the VO.
        return CglibUtil.copy(this.getNativeById(id), PortalActivityVo.class);
    }

    //详情-PortalActivity
    @Override
    public PortalActivity getNativeById(Long id) {
        // Shared by getById and the update path. A null id fails the assertion and a missing row
        // becomes a business error, so callers never receive null.
        Assert.notNull(id, ErrorCodeEnum.DETAIL_ID_MUST_EXIST.msg());
        PortalActivity activity = super.getById(id);
        if (null == activity) {
            throw new BusinessException(CmsBaseErrorEnum.ACTIVITY_NOT_EXISTED);
        }
        return activity;
    }

    //新增、编辑共用
    private Boolean persist(PortalActivityDto activityDto, ActionTypeEnum actionType) {
        // Only ADD and UPDATE are handled; any other action raises ACTION_TYPE_ERROR.
        switch (actionType) {
            case ADD:
                PortalActivity activity = CglibUtil.copy(activityDto, PortalActivity.class);
                return activity.insert();
            case UPDATE:
                // Loading first checks that the row exists and keeps the stored fields the DTO
                // does not carry; the DTO is then copied over the loaded entity before updateById
                // writes it.
                activity = this.getNativeById(activityDto.getId());
                CglibUtil.copy(activityDto, activity);
                return activity.updateById();
            default:
                throw new BusinessException(ErrorCodeEnum.ACTION_TYPE_ERROR);
        }
    }

    //组装查询条件
    private QueryWrapper<PortalActivity> createQueryWrapper(PortalActivityQueryDto queryDto) {
        // Conditions come only from the query DTO's fields; no extra filter is added here.
        return QueryAnalysis.getQueryWrapper(PortalActivity.class, queryDto);
    }
}
