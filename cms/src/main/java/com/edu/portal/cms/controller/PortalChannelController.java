/*
 * Manages channels under portal/channel through POST handlers that delegate to
 * PortalChannelService and wrap its results. One query DTO type feeds three reads: tree returns
 * BaseTree nodes, list returns a page of full view objects and briefList returns an unpaged list
 * of brief ones. Save and update hand the service result to the inherited handleResult, while the
 * remaining handlers use ResultMapper.ok. The only shared state is the injected service, so no
 * call order is required.
 */
package com.edu.portal.cms.controller;

import com.edu.common.base.vo.BaseTree;
import com.edu.common.base.vo.HandleResultVo;
import com.edu.common.base.vo.PageVo;
import com.edu.common.base.vo.ResultMapper;
import com.edu.common.base.vo.ResultVo;
import com.edu.common.core.support.BaseController;
import com.edu.portal.cms.model.dto.content.PortalChannelDto;
import com.edu.portal.cms.model.query.content.PortalChannelQueryDto;
import com.edu.portal.cms.model.vo.content.PortalChannelBriefVo;
import com.edu.portal.cms.model.vo.content.PortalChannelVo;
import com.edu.portal.cms.service.PortalChannelService;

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
 * 栏目管理
 */
@Api(value = "栏目管理", tags = "栏目管理")
@RestController
@RequestMapping(value = "portal/channel", produces = "application/json")
public class PortalChannelController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(PortalChannelController.class);

    /**
     * Injected by Spring and used by all seven handlers.
     */
    @Autowired
    private PortalChannelService portalChannelService;

    @ApiOperation(value = "栏目树")
    @PostMapping("/tree")
    public ResultVo<List<BaseTree>> tree(PortalChannelQueryDto queryDto){
        return ResultMapper.ok(portalChannelService.tree(queryDto));
    }

    @ApiOperation(value = "列表")
    @PostMapping("/list")
    public ResultVo<PageVo<PortalChannelVo>> list(PortalChannelQueryDto queryDto){
        return ResultMapper.ok(portalChannelService.list(queryDto));
    }

    @ApiOperation(value = "简洁列表")
    @PostMapping("/briefList")
    public ResultVo<List<PortalChannelBriefVo>> briefList(PortalChannelQueryDto queryDto){
        return ResultMapper.ok(portalChannelService.briefList(queryDto));
    }

    @ApiOperation(value = "新增")
    @PostMapping("/save")
    public ResultVo<Boolean> save(PortalChannelDto channelDto){
        return handleResult(portalChannelService.save(channelDto));
    }

    @ApiOperation(value = "修改")
    @PostMapping("/update")
    public ResultVo<Boolean> update(PortalChannelDto channelDto){
        return handleResult(portalChannelService.update(channelDto));
    }

    @ApiOperation(value = "删除")
    @PostMapping("/deleteByBatch")
    public ResultVo<HandleResultVo> deleteByBatch(@RequestBody Long[] ids){
        return ResultMapper.ok(portalChannelService.deleteByBatch(ids));
    }

    @ApiOperation(value = "详情")
    @PostMapping("/getById")
    public ResultVo<PortalChannelVo> getById(Long id){
        return ResultMapper.ok(portalChannelService.getById(id));
    }
}
