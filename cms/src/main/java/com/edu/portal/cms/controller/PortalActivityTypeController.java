/*
 * Exposes activity types under portal/activityType, and each POST handler delegates to
 * PortalActivityTypeService and wraps what it returns. Two reads share one query DTO type: list
 * yields a page of full view objects, while briefList yields an unpaged list of brief ones. Save
 * and update pass the service result through the inherited handleResult, and the other handlers go
 * through ResultMapper.ok. No state is held beyond the injected service, so no call order is
 * required.
 */
package com.edu.portal.cms.controller;

import com.edu.common.base.vo.HandleResultVo;
import com.edu.common.base.vo.PageVo;
import com.edu.common.base.vo.ResultMapper;
import com.edu.common.base.vo.ResultVo;
import com.edu.common.core.support.BaseController;
import com.edu.portal.cms.model.dto.activity.PortalActivityTypeDto;
import com.edu.portal.cms.model.query.activity.PortalActivityTypeQueryDto;
import com.edu.portal.cms.model.vo.activity.PortalActivityTypeBriefVo;
import com.edu.portal.cms.model.vo.activity.PortalActivityTypeVo;
import com.edu.portal.cms.service.PortalActivityTypeService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 活动类型管理
 */
@Api(value = "活动类型管理", tags = "活动类型管理")
@RestController
@RequestMapping(value = "portal/activityType", produces = "application/json")
public class PortalActivityTypeController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(PortalActivityTypeController.class);

    /**
     * Injected by Spring and shared by all six handlers.
     */
    @Autowired
    private PortalActivityTypeService portalActivityTypeService;

    @ApiOperation(value = "列表")
    @PostMapping("/list")
    public ResultVo<PageVo<PortalActivityTypeVo>> list(PortalActivityTypeQueryDto queryDto){
        return ResultMapper.ok(portalActivityTypeService.list(queryDto));
    }

    @ApiOperation(value = "简洁列表")
    @PostMapping("/briefList")
    public ResultVo<List<PortalActivityTypeBriefVo>> briefList(PortalActivityTypeQueryDto queryDto){
        return ResultMapper.ok(portalActivityTypeService.briefList(queryDto));
    }

    @ApiOperation(value = "新增")
    @PostMapping("/save")
    public ResultVo<Boolean> save(PortalActivityTypeDto activityTypeDto){
        return handleResult(portalActivityTypeService.save(activityTypeDto));
    }

    @ApiOperation(value = "修改")
    @PostMapping("/update")
    public ResultVo<Boolean> update(PortalActivityTypeDto activityTypeDto){
        return handleResult(portalActivityTypeService.update(activityTypeDto));
    }

    @ApiOperation(value = "删除")
    @PostMapping("/deleteByBatch")
    public ResultVo<HandleResultVo> deleteByBatch(@RequestBody Long[] ids){
        return ResultMapper.ok(portalActivityTypeService.deleteByBatch(ids));
    }

    @ApiOperation(value = "详情")
    @PostMapping("/getById")
    public ResultVo<PortalActivityTypeVo> getById(Long id){
        return ResultMapper.ok(portalActivityTypeService.getById(id));
    }

}
