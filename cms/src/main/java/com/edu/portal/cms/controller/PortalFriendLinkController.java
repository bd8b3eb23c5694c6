/*
 * Manages friend links under portal/friendLink with five POST handlers that each forward to
 * PortalFriendLinkService. Listing, detail and batch delete results are wrapped by
 * ResultMapper.ok, and save and update results are passed to the inherited handleResult. The
 * controller keeps no state beyond the injected service.
 */
package com.edu.portal.cms.controller;

import com.edu.common.base.vo.HandleResultVo;
import com.edu.common.base.vo.PageVo;
import com.edu.common.base.vo.ResultMapper;
import com.edu.common.base.vo.ResultVo;
import com.edu.common.core.support.BaseController;
import com.edu.portal.cms.model.dto.link.PortalFriendLinkDto;
import com.edu.portal.cms.model.query.link.PortalFriendLinkQueryDto;
import com.edu.portal.cms.model.vo.link.PortalFriendLinkVo;
import com.edu.portal.cms.service.PortalFriendLinkService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 友情链接管理
 */
@Api(value = "友情链接管理", tags = "友情链接管理")
@RestController
@RequestMapping(value = "portal/friendLink", produces = "application/json")
public class PortalFriendLinkController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(PortalFriendLinkController.class);

    /**
     * Injected by Spring and used by every handler.
     */
    @Autowired
    private PortalFriendLinkService portalFriendLinkService;

    @ApiOperation(value = "列表")
    @PostMapping("/list")
    public ResultVo<PageVo<PortalFriendLinkVo>> list(PortalFriendLinkQueryDto queryDto){
        return ResultMapper.ok(portalFriendLinkService.list(queryDto));
    }

    @ApiOperation(value = "新增")
    @PostMapping("/save")
    public ResultVo<Boolean> save(PortalFriendLinkDto friendLinkDto){
        return handleResult(portalFriendLinkService.save(friendLinkDto));
    }

    @ApiOperation(value = "修改")
    @PostMapping("/update")
    public ResultVo<Boolean> update(PortalFriendLinkDto friendLinkDto){
        return handleResult(portalFriendLinkService.update(friendLinkDto));
    }

    @ApiOperation(value = "删除")
    @PostMapping("/deleteByBatch")
    public ResultVo<HandleResultVo> deleteByBatch(@RequestBody Long[] ids){
        return ResultMapper.ok(portalFriendLinkService.deleteByBatch(ids));
    }

    @ApiOperation(value = "详情")
    @PostMapping("/getById")
    public ResultVo<PortalFriendLinkVo> getById(Long id){
        return ResultMapper.ok(portalFriendLinkService.getById(id));
    }

}
