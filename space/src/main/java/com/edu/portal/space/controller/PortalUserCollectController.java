/*
 * Manages a user's collected applications under portal/space/app: saving and removing a
 * collection, reordering the collected items, and two paged listings. Every handler forwards its
 * bound input and the HttpServletRequest to PortalUserCollectAppService and passes the result
 * through the inherited handleResult, including both list endpoints. The controller keeps no state
 * of its own, and only the reorder call takes a JSON body.
 */
package com.edu.portal.space.controller;

import com.edu.common.base.vo.PageVo;
import com.edu.common.base.vo.ResultVo;
import com.edu.common.core.support.BaseController;
import com.edu.portal.space.model.dto.PortalUserCollectAppDto;
import com.edu.portal.space.model.dto.PortalUserCollectAppQueryDto;
import com.edu.portal.space.model.vo.PortalUserCollectAppVo;
import com.edu.portal.space.service.PortalUserCollectAppService;

import io.swagger.annotations.Api;

import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>
 * 用户收藏表，桌面应用+教务 前端控制器
 * </p>
 */
@Controller
@Api(tags = "信息门户空间", value = "空间应用")
@RequestMapping(value = "portal/space/app", produces = MediaType.APPLICATION_JSON_VALUE)
public class PortalUserCollectController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(PortalUserCollectController.class);

    @Resource
    private PortalUserCollectAppService portalUserCollectAppService;

    /**
     *  保存用户收藏
     * @param portalUserCollectAppDto 收藏信息
     * @return 保存结果
     */
    @ResponseBody
    @PostMapping(value="/saveCollectApp")
    public ResultVo<Boolean> saveCollectApp(PortalUserCollectAppDto portalUserCollectAppDto,
                                            HttpServletRequest request){
        // The collect DTO is bound from form or query parameters by field name and forwarded
        // together with the request.
        return handleResult(portalUserCollectAppService.saveCollectApp(portalUserCollectAppDto,request));
    }

    /**
     *  取消用户收藏
     * @param portalUserCollectAppDto 待删除用户收藏id
     * @return  删除结果
     */
    @ResponseBody
    @PostMapping(value = "/deleteCollectApp")
    public ResultVo<Boolean> deleteCollectApp(PortalUserCollectAppDto portalUserCollectAppDto,
                                              HttpServletRequest request){
        // Deletion takes the same DTO type as save, bound from parameters, instead of a JSON list
        // of ids as the other space controllers' delete endpoints do.
        return handleResult(portalUserCollectAppService.deleteCollectApp(portalUserCollectAppDto,request));
    }

    /**
     *  调换用户收藏顺序
     * @param portalUserCollectAppDtoList 调换顺序
     * @return 修改结果
     */
    @ResponseBody
    @PostMapping(value = "/changeCollectAppOrderBy")
    public ResultVo<Boolean> changeCollectAppOrderBy(@RequestBody List<PortalUserCollectAppDto> portalUserCollectAppDtoList,
                                                     HttpServletRequest request){
        // The new order comes as a JSON array of DTOs in the request body, so this is the one
        // endpoint here that needs a JSON content type; the whole list goes to the service in a
        // single call.
        return handleResult(portalUserCollectAppService.changeCollectAppOrderBy(portalUserCollectAppDtoList,request));
    }

    /**
     * 查询用户收藏信息列表
     * @param portalUserCollectAppQueryDto 查询对象
     * @return 收藏信息列表
     */
    @ResponseBody
    @PostMapping(value = "/listCollectAppInfo")
    public ResultVo<PageVo<PortalUserCollectAppVo>> listCollectAppInfo(PortalUserCollectAppQueryDto portalUserCollectAppQueryDto,
                                                                       HttpServletRequest request){
        // Unlike the list endpoints of the other space controllers, the paged result is passed
        // through handleResult rather than ResultMapper.ok.
        return handleResult(portalUserCollectAppService.listCollectAppInfo(portalUserCollectAppQueryDto,request));
    }

    /**
     * 展示权限对应应用
     * @return 应用分页列表
     */
    @ResponseBody
    @PostMapping(value = "/listAppInfoByUserId")
    public ResultVo<PageVo<PortalUserCollectAppVo>> listAppInfoByUserId(PortalUserCollectAppQueryDto portalUserCollectAppQueryDto,
                                                                         HttpServletRequest request){
        // No user id is declared as a parameter; apart from the query DTO, only the
        // HttpServletRequest reaches the service, and the paged result again goes through
        // handleResult.
        return handleResult(portalUserCollectAppService.listAppInfoByUserId(portalUserCollectAppQueryDto,request));
    }

}
