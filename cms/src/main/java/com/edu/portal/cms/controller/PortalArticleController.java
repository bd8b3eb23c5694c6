/*
 * Handles article management under portal/article, where each POST handler forwards to
 * PortalArticleService and wraps the outcome. Unlike the sibling controllers, save and update read
 * the article DTO from a JSON request body. Save and update results pass through the inherited
 * handleResult, and the others go through ResultMapper.ok. getTypes serves the article type map
 * from CmsBaseEnum without calling the service.
 */
package com.edu.portal.cms.controller;

import com.edu.cms.base.enums.CmsBaseEnum;
import com.edu.common.base.vo.HandleResultVo;
import com.edu.common.base.vo.PageVo;
import com.edu.common.base.vo.ResultMapper;
import com.edu.common.base.vo.ResultVo;
import com.edu.common.core.support.BaseController;
import com.edu.portal.cms.model.dto.content.PortalArticleDto;
import com.edu.portal.cms.model.query.content.PortalArticleQueryDto;
import com.edu.portal.cms.model.vo.content.PortalArticleVo;
import com.edu.portal.cms.service.PortalArticleService;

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
 * 文章管理
 */
@Api(value = "文章管理", tags = "文章管理")
@RestController
@RequestMapping(value = "portal/article", produces = "application/json")
public class PortalArticleController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(PortalArticleController.class);

    /**
     * Injected by Spring and used by every handler except getTypes.
     */
    @Autowired
    private PortalArticleService portalArticleService;

    @ApiOperation(value = "列表")
    @PostMapping("/list")
    public ResultVo<PageVo<PortalArticleVo>> list(PortalArticleQueryDto queryDto){
        return ResultMapper.ok(portalArticleService.list(queryDto));
    }

    @ApiOperation(value = "新增")
    @PostMapping("/save")
    public ResultVo<Boolean> save(@RequestBody PortalArticleDto articleDto){
        return handleResult(portalArticleService.save(articleDto));
    }

    @ApiOperation(value = "修改")
    @PostMapping("/update")
    public ResultVo<Boolean> update(@RequestBody PortalArticleDto articleDto){
        return handleResult(portalArticleService.update(articleDto));
    }

    @ApiOperation(value = "删除")
    @PostMapping("/deleteByBatch")
    public ResultVo<HandleResultVo> deleteByBatch(@RequestBody Long[] ids){
        return ResultMapper.ok(portalArticleService.deleteByBatch(ids));
    }

    @ApiOperation(value = "详情")
    @PostMapping("/getById")
    public ResultVo<PortalArticleVo> getById(Long id){
        return ResultMapper.ok(portalArticleService.getById(id));
    }

    @ApiOperation(value = "文章类型")
    @PostMapping("/getTypes")
    public ResultVo<Map<String,String>> getTypes(){
        return ResultMapper.ok(CmsBaseEnum.ArticleType.map);
    }

}
