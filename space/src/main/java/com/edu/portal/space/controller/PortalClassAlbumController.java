/*
 * Exposes the class album endpoints under portal/space/album as POST handlers with JSON responses,
 * and each one hands its input, together with the raw HttpServletRequest, straight to
 * PortalClassAlbumService. Save, update and delete pass the service result through the inherited
 * handleResult, while the list and detail reads wrap it with ResultMapper.ok instead. No handler
 * keeps state or checks its input itself, so all behaviour beyond parameter binding is decided by
 * the service.
 */
package com.edu.portal.space.controller;

import com.edu.common.base.vo.PageVo;
import com.edu.common.base.vo.ResultMapper;
import com.edu.common.base.vo.ResultVo;
import com.edu.common.core.support.BaseController;
import com.edu.portal.space.model.dto.PortalClassAlbumQueryDto;
import com.edu.portal.space.model.vo.PortalClassAlbumVo;
import com.edu.portal.space.service.PortalClassAlbumService;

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
 * 前端控制器
 * </p>
 */
@Controller
@Api(tags = "信息门户空间", value = "班级相册")
@RequestMapping(value = "portal/space/album", produces = MediaType.APPLICATION_JSON_VALUE)
public class PortalClassAlbumController extends BaseController {
    private final static Logger log = LoggerFactory.getLogger(PortalClassAlbumController.class);

    @Resource
    private PortalClassAlbumService portalClassAlbumService;

    /**
     *  相册保存
     * @param portalClassAlbumJson 相册追加信息
     * @return 是否新增成功
     */
    @ResponseBody
    @PostMapping(value="/saveClassAlbum")
    public ResultVo<Boolean> saveClassAlbum(String portalClassAlbumJson,
                                            HttpServletRequest request){
        // With no annotation, Spring binds this String from the request parameter named
        // portalClassAlbumJson, so the album arrives as unparsed JSON text in a form or query
        // field and is null when that field is absent.
        return handleResult(portalClassAlbumService.saveClassAlbum(portalClassAlbumJson,request));
    }

    /**
     *  相册修改
     * @param portalClassAlbumJson 相册追加信息
     * @return 是否修改成功
     */
    @ResponseBody
    @PostMapping(value = "/updateClassAlbum")
    public ResultVo<Boolean> updateClassAlbum(String portalClassAlbumJson,
                                              HttpServletRequest request){
        // Binding matches save: the album comes as a JSON string in the portalClassAlbumJson
        // parameter and is passed on without parsing.
        return handleResult(portalClassAlbumService.updateClassAlbum(portalClassAlbumJson,request));
    }

    /**
     *  相册删除
     * @param ids 相册id
     * @return 是否删除成功
     */
    @ResponseBody
    @PostMapping(value = "/deleteClassAlbum")
    public ResultVo<Boolean> deleteClassAlbum(@RequestBody List<Long> ids,
                                              HttpServletRequest request){
        // Unlike save and update, the ids come from the request body, so the client must send a
        // JSON array such as [3, 7] with a JSON content type; a plain form post fails binding
        // before the service is called.
        return handleResult(portalClassAlbumService.deleteClassAlbum(ids,request));
    }

    /**
     *  相册列表
     * @param portalClassAlbumQueryDto 相册查询
     * @return 相册分页列表
     */
    @ResponseBody
    @PostMapping(value="/listClassAlbum")
    public ResultVo<PageVo<PortalClassAlbumVo>> listClassAlbum(PortalClassAlbumQueryDto portalClassAlbumQueryDto,
                                                               HttpServletRequest request){
        // The query DTO is filled from request parameters by matching field names, and the paged
        // result is wrapped with ResultMapper.ok rather than handleResult.
        return ResultMapper.ok(portalClassAlbumService.listClassAlbum(portalClassAlbumQueryDto,request));
    }

    /**
     *  相册详情
     * @param portalClassAlbumQueryDto 相册查询对象
     * @return 相册详情
     */
    @ResponseBody
    @PostMapping(value = "/getClassAlbum")
    public ResultVo<PortalClassAlbumVo> getClassAlbum(PortalClassAlbumQueryDto portalClassAlbumQueryDto,
                                                      HttpServletRequest request){
        // Reuses the same query DTO as the list endpoint, so which album is returned depends on
        // the fields the service reads from it.
        return ResultMapper.ok(portalClassAlbumService.getClassAlbum(portalClassAlbumQueryDto,request));
    }

}
