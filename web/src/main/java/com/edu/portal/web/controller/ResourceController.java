package com.edu.portal.web.controller;

import io.swagger.annotations.Api;

import lombok.extern.slf4j.Slf4j;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 资源管理
 */
@Api(value = "资源管理",tags={"资源管理"})
@RestController
@RequestMapping(value="portal/web/resource",produces={"application/json"})
@Slf4j
public class ResourceController{

}
