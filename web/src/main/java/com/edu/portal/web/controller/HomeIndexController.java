package com.edu.portal.web.controller;

import com.edu.common.core.support.BaseController;

import io.swagger.annotations.Api;

import lombok.extern.slf4j.Slf4j;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 门户网站首页
 */
@RestController
@Api(value = "门户网站首页", tags = "门户网站首页")
@RequestMapping(value = "portal/web/homeIndex", produces = {"application/json"})
@Slf4j
public class HomeIndexController extends BaseController {
}
