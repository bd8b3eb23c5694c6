/*
 * Exposes activity records over HTTP under portal/activity, and every endpoint is mapped to POST.
 * Each handler except the last two passes its input straight to the injected PortalActivityService
 * and wraps the reply. Listing, detail and batch delete results go through ResultMapper.ok, while
 * save and update results go through the inherited handleResult. getNatures and getWays read fixed
 * key/value maps from CmsBaseActivityEnum without touching the service. The controller holds no
 * state of its own, so calls may come in any order.
 */
package com.edu.portal.cms.controller;

import com.edu.cms.base.enums.CmsBaseActivityEnum;
import com.edu.common.base.vo.HandleResultVo;
import com.edu.common.base.vo.PageVo;
import com.edu.common.base.vo.ResultMapper;
import com.edu.common.base.vo.ResultVo;
import com.edu.common.core.support.BaseController;
import com.edu.portal.cms.model.dto.activity.PortalActivityDto;
import com.edu.portal.cms.model.query.activity.PortalActivityQueryDto;
import com.edu.portal.cms.model.vo.activity.PortalActivityVo;
import com.edu.portal.cms.service.PortalActivityService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 活动管理
 */
@Api(value = "活动管理", tags = "活动管理")
@RestController
@RequestMapping(value = "portal/activity", produces = "application/json")
public class PortalActivityController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(PortalActivityController.class);

    /**
     * Injected by Spring and used by every handler except getNatures and getWays.
     */
    @Autowired
    private PortalActivityService portalActivityService;

    @ApiOperation(value = "列表")
    @PostMapping("/list")
    public ResultVo<PageVo<PortalActivityVo>> list(PortalActivityQueryDto queryDto){
        return ResultMapper.ok(portalActivityService.list(queryDto));
    }

    @ApiOperation(value = "新增")
    @PostMapping("/save")
    public ResultVo<Boolean> save(PortalActivityDto activityDto){
        return handleResult(portalActivityService.save(activityDto));
    }

    @ApiOperation(value = "修改")
    @PostMapping("/update")
    public ResultVo<Boolean> update(PortalActivityDto activityDto){
        return handleResult(portalActivityService.update(activityDto));
    }

    @ApiOperation(value = "删除")
    @PostMapping("/deleteByBatch")
    public ResultVo<HandleResultVo> deleteByBatch(@RequestBody Long[] ids){
        return ResultMapper.ok(portalActivityService.deleteByBatch(ids));
    }

    @ApiOperation(value = "详情")
    @PostMapping("/getById")
    public ResultVo<PortalActivityVo> getById(Long id){
        return ResultMapper.ok(portalActivityService.getById(id));
    }

    @ApiOperation(value = "活动性质")
    @PostMapping("/getNatures")
    public ResultVo<Map<String,String>> getNatures(){
        // Served straight from the enum's static map, so no service call or query runs; getWays
        // works the same way.
        return ResultMapper.ok(CmsBaseActivityEnum.ActivityNature.map);
    }

    @ApiOperation(value = "活动方式")
    @PostMapping("/getWays")
    public ResultVo<Map<String,String>> getWays(){
        return ResultMapper.ok(CmsBaseActivityEnum.ActivityWay.map);
    }

}
