/*
 * REST endpoints for portal news: channels, articles as a full list or as a page, and
 * single-article details. Each handler binds request values, calls WebArticleService and wraps the
 * result in ResultVo via ResultMapper.ok. The mappings name no HTTP method, so GET, POST and other
 * methods all reach the same handler.
 */
package com.edu.portal.web.controller;

import com.edu.common.base.vo.PageVo;
import com.edu.common.base.vo.ResultMapper;
import com.edu.common.base.vo.ResultVo;
import com.edu.common.core.support.BaseController;
import com.edu.portal.web.model.query.WebArticleQueryDto;
import com.edu.portal.web.model.query.WebChannelQueryDto;
import com.edu.portal.web.model.vo.WebArticleVo;
import com.edu.portal.web.model.vo.WebChannelVo;
import com.edu.portal.web.service.WebArticleService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 门户网站新闻
 */
@RestController
@Api(value = "门户网站新闻", tags = "门户网站新闻")
@RequestMapping(value = "portal/web/article", produces = {"application/json"})
@Slf4j
public class WebArticleController extends BaseController {
    // The service owns all querying. The controller only adapts the HTTP request to it.
    @Autowired
    private WebArticleService webArticleService;

    // Query fields bind from request parameters into WebChannelQueryDto.
    @ApiOperation(value = "栏目列表")
    @RequestMapping(value = "/listChannels")
    public ResultVo<List<WebChannelVo>> listChannels(WebChannelQueryDto queryDto) {
        return ResultMapper.ok(webArticleService.listChannels(queryDto));
    }

    // Returns a plain list with no paging metadata. Use the paged endpoint when totals are needed.
    @ApiOperation(value = "文章列表")
    @RequestMapping(value = "/listArticles")
    public ResultVo<List<WebArticleVo>> listArticles(WebArticleQueryDto queryDto) {
        return ResultMapper.ok(webArticleService.listArticles(queryDto));
    }

    // Uses the same query DTO as the full list but returns a PageVo. Callers should read the
    // results from the page wrapper, not a bare list.
    @ApiOperation(value = "文章分页列表")
    @RequestMapping(value = "/listArticlesByPage")
    public ResultVo<PageVo<WebArticleVo>> listArticlesByPage(WebArticleQueryDto queryDto) {
        return ResultMapper.ok(webArticleService.listArticlesByPage(queryDto));
    }

    // @RequestParam defaults to required. A request without id is rejected by Spring before the
    // service is called.
    @ApiOperation(value = "文章详情")
    @RequestMapping(value = "/getArticle")
    public ResultVo<WebArticleVo> getArticle(@RequestParam Long id) {
        return ResultMapper.ok(webArticleService.getArticle(id));
    }

}
