/*
 * Manages link types under portal/linkType, where POST handlers pass their input to
 * PortalLinkTypeService and wrap what comes back. list gives a page and briefList gives an unpaged
 * list, both from the same query DTO type. Save and update results pass through the inherited
 * handleResult, and the rest go through ResultMapper.ok. getKinds returns the CmsBaseEnum.LinkKind
 * map without calling the service, and no handler depends on another having run first.
 */
package com.edu.portal.cms.controller;

import com.edu.cms.base.enums.CmsBaseEnum;
import com.edu.common.base.vo.HandleResultVo;
import com.edu.common.base.vo.PageVo;
import com.edu.common.base.vo.ResultMapper;
import com.edu.common.base.vo.ResultVo;
import com.edu.common.core.support.BaseController;
import com.edu.portal.cms.model.dto.link.PortalLinkTypeDto;
import com.edu.portal.cms.model.query.link.PortalLinkTypeQueryDto;
import com.edu.portal.cms.model.vo.link.PortalLinkTypeBriefVo;
import com.edu.portal.cms.model.vo.link.PortalLinkTypeVo;
import com.edu.portal.cms.service.PortalLinkTypeService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 友情链接类型管理
 */
@Api(value = "友情链接类型管理", tags = "友情链接类型管理")
@RestController
@RequestMapping(value = "portal/linkType", produces = "application/json")
public class PortalLinkTypeController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(PortalLinkTypeController.class);

    /**
     * Injected by Spring and used by every handler except getKinds.
     */
    @Autowired
    private PortalLinkTypeService portalLinkTypeService;

    @ApiOperation(value = "列表")
    @PostMapping("/list")
    public ResultVo<PageVo<PortalLinkTypeVo>> list(PortalLinkTypeQueryDto queryDto){
        return ResultMapper.ok(portalLinkTypeService.list(queryDto));
    }

    @ApiOperation(value = "简洁列表")
    @PostMapping("/briefList")
    public ResultVo<List<PortalLinkTypeBriefVo>> briefList(PortalLinkTypeQueryDto queryDto){
        return ResultMapper.ok(portalLinkTypeService.briefList(queryDto));
    }

    @ApiOperation(value = "新增")
    @PostMapping("/save")
    public ResultVo<Boolean> save(PortalLinkTypeDto linkTypeDto){
        return handleResult(portalLinkTypeService.save(linkTypeDto));
    }

    @ApiOperation(value = "修改")
    @PostMapping("/update")
    public ResultVo<Boolean> update(PortalLinkTypeDto linkTypeDto){
        return handleResult(portalLinkTypeService.update(linkTypeDto));
    }

    @ApiOperation(value = "删除")
    @PostMapping("/deleteByBatch")
    public ResultVo<HandleResultVo> deleteByBatch(@RequestBody Long[] ids){
        return ResultMapper.ok(portalLinkTypeService.deleteByBatch(ids));
    }

    @ApiOperation(value = "详情")
    @PostMapping("/getById")
    public ResultVo<PortalLinkTypeVo> getById(Long id){
        return ResultMapper.ok(portalLinkTypeService.getById(id));
    }

    @ApiOperation(value = "链接类别")
    @PostMapping("/getKinds")
    public ResultVo<Map<String,String>> getKinds(){
        // The static enum map is returned as it is, and no query runs.
        return ResultMapper.ok(CmsBaseEnum.LinkKind.map);
    }

}
