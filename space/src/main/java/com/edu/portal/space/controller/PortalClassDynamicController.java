/*
 * Serves the class dynamic (post) endpoints under portal/space/dynamic and routes them to two
 * services: PortalClassDynamicService for save, update, delete, list and detail, and
 * PortalClassDynamicLikeService for liking and unliking. Each handler forwards its bound input
 * plus the HttpServletRequest and does no work of its own. Write operations, including the two
 * like actions, go through the inherited handleResult, while list and detail wrap their data with
 * ResultMapper.ok. Every handler is a POST and, through the class-level mapping, produces JSON.
 */
package com.edu.portal.space.controller;

import com.edu.common.base.vo.PageVo;
import com.edu.common.base.vo.ResultMapper;
import com.edu.common.base.vo.ResultVo;
import com.edu.common.core.support.BaseController;
import com.edu.portal.space.model.dto.PortalClassDynamicLikeDto;
import com.edu.portal.space.model.dto.PortalClassDynamicQueryDto;
import com.edu.portal.space.model.vo.PortalClassDynamicVo;
import com.edu.portal.space.service.PortalClassDynamicLikeService;
import com.edu.portal.space.service.PortalClassDynamicService;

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
 *  前端控制器
 * </p>
 */
@Controller
@Api(tags = "信息门户空间", value = "班级动态")
@RequestMapping(value = "portal/space/dynamic",produces = MediaType.APPLICATION_JSON_VALUE)
public class PortalClassDynamicController extends BaseController {

    private final static Logger log = LoggerFactory.getLogger(PortalClassDynamicController.class);

    @Resource
    private PortalClassDynamicService portalClassDynamicService;

    /**
     * A separate service for likes, so the like endpoints share this URL prefix but not the
     * dynamic service.
     */
    @Resource
    private PortalClassDynamicLikeService portalClassDynamicLikeService;

    /**
     * 动态保存
     * @param portalClassDynamicJson 新增信息
     * @return 是否新增成功
     */
    @ResponseBody
    @PostMapping(value = "/saveClassDynamic")
    public ResultVo<Boolean> saveClassDynamic(String  portalClassDynamicJson,
                                              HttpServletRequest request){
        // The unannotated String is bound from the request parameter portalClassDynamicJson, so
        // the post arrives as raw JSON text in a form or query field and is null if that field is
        // missing.
        return handleResult(portalClassDynamicService.saveClassDynamic(portalClassDynamicJson,request));
    }

    /**
     * 动态修改
     * @param portalClassDynamicJson 追加信息
     * @return 是否修改成功
     */
    @ResponseBody
    @PostMapping(value = "/updateClassDynamic")
    public ResultVo<Boolean> updateClassDynamic(String portalClassDynamicJson,
                                                HttpServletRequest request){
        // Same JSON-string binding as save, read from the portalClassDynamicJson parameter and
        // forwarded unparsed.
        return handleResult(portalClassDynamicService.updateClassDynamic(portalClassDynamicJson,request));
    }

    /**
     * 动态删除
     * @param ids 动态id
     * @return 是否删除成功
     */
    @ResponseBody
    @PostMapping(value="/deleteClassDynamic")
    public ResultVo<Boolean> deleteClassDynamic(@RequestBody List<Long> ids,
                                                HttpServletRequest request){
        // The ids are read from the request body, so this endpoint needs a JSON array such as [12,
        // 15] with a JSON content type, unlike the form-style save and update.
        return handleResult(portalClassDynamicService.deleteClassDynamic(ids,request));
    }

    /**
     * 动态列表
     * @param portalClassDynamicQueryDto 查询对象
     * @return 动态分页列表
     */
    @ResponseBody
    @PostMapping(value="/listClassDynamic")
    public ResultVo<PageVo<PortalClassDynamicVo>> listClassDynamic(PortalClassDynamicQueryDto portalClassDynamicQueryDto,
                                                                   HttpServletRequest request){
        // The query DTO is populated from request parameters by field name; the paged result is
        // returned through ResultMapper.ok.
        return ResultMapper.ok(portalClassDynamicService.listClassDynamic(portalClassDynamicQueryDto,request));
    }

    /**
     * 查询动态详情
     * @param portalClassDynamicQueryDto 查询对象
     * @return 动态内容详情
     */
    @ResponseBody
    @PostMapping(value="/getClassDynamic")
    public ResultVo<PortalClassDynamicVo> getClassDynamic(PortalClassDynamicQueryDto portalClassDynamicQueryDto,
                                                          HttpServletRequest request){
        // Takes the same query DTO type as the list endpoint, and the service picks the single
        // record from its fields.
        return ResultMapper.ok(portalClassDynamicService.getClassDynamic(portalClassDynamicQueryDto,request));
    }

    /**
     * 动态点赞
     */
    @ResponseBody
    @PostMapping(value = "/saveClassDynamicLike")
    public ResultVo<Boolean> saveClassDynamicLike(PortalClassDynamicLikeDto portalClassDynamicLikeDto,
                                                  HttpServletRequest request){
        // The like DTO is bound from form or query parameters rather than a JSON body, and the
        // HttpServletRequest is passed on alongside it.
        return handleResult(portalClassDynamicLikeService.saveClassDynamicLike(portalClassDynamicLikeDto,request));
    }

    /**
     * 动态点赞取消
     */
    @ResponseBody
    @PostMapping(value = "/cancelClassDynamicLike")
    public ResultVo<Boolean> cancelClassDynamicLike(PortalClassDynamicLikeDto portalClassDynamicLikeDto,
                                                  HttpServletRequest request){
        // Binds the same DTO type as the like endpoint, so a client sends identical fields to both
        // and only the URL decides whether the like is added or removed.
        return handleResult(portalClassDynamicLikeService.cancelClassDynamicLike(portalClassDynamicLikeDto,request));
    }
}
