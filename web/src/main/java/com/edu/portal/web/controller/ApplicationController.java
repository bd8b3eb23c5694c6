/*
 * REST endpoints for the portal's application catalogue: hot apps, app categories, the app list
 * and one app's details. Each handler passes its bound request values straight to
 * ApplicationService and wraps the return value in a ResultVo through ResultMapper.ok. No state is
 * kept between calls.
 */
package com.edu.portal.web.controller;

import com.edu.common.base.vo.ResultMapper;
import com.edu.common.base.vo.ResultVo;
import com.edu.common.core.support.BaseController;
import com.edu.portal.web.model.query.WebAppQueryDto;
import com.edu.portal.web.model.vo.WebAppVo;
import com.edu.portal.web.service.ApplicationService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import lombok.extern.slf4j.Slf4j;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 应用管理
 */
@Api(value = "应用管理",tags={"应用管理"})
@RestController 
@RequestMapping(value="portal/web/application",produces={"application/json"}) 
@Slf4j
public class ApplicationController extends BaseController {
    // Injected by type. It holds all lookup logic, so every handler here is a one-line delegation.
    @Autowired
    private ApplicationService applicationService;

    // Only POST is mapped. WebAppQueryDto has no @RequestBody, so its fields bind from query or
    // form parameters, not a JSON body.
    @ApiOperation(value = "热门应用")
    @PostMapping("/listHotApps")
    public ResultVo<List<WebAppVo>> listHotApps(WebAppQueryDto queryDto) {
        return ResultMapper.ok(applicationService.listHotApps(queryDto));
    }

    // Takes no input. It returns the category map from the service, keyed by string.
    @ApiOperation(value = "应用分类")
    @PostMapping("/listAppTypes")
    public ResultVo<Map<String,String>> listAppTypes() {
        return ResultMapper.ok(applicationService.listAppTypes());
    }

    // The result is grouped as a map from a string key to a list of apps.
    @ApiOperation(value = "应用列表")
    @PostMapping("/listApps")
    public ResultVo<Map<String,List<WebAppVo>>> listApps(WebAppQueryDto queryDto) {
        return ResultMapper.ok(applicationService.listApps(queryDto));
    }

    // id has no @RequestParam, so it is optional. A request without it passes null to the service.
    @ApiOperation(value = "应用详情")
    @PostMapping("/getApp")
    public ResultVo<WebAppVo> getApp(Long id) {
        return ResultMapper.ok(applicationService.getApp(id));
    }
}
