/*
 * Provides the class notice endpoints under portal/space/notice, forwarding every call with its
 * bound input and the HttpServletRequest to PortalClassNoticeService. Save, update and delete hand
 * the service result to the inherited handleResult; the paged list and the single-notice detail
 * wrap theirs with ResultMapper.ok. The controller keeps no state, and all handlers are POST
 * mappings that produce JSON through the class-level mapping.
 */
package com.edu.portal.space.controller;

import com.edu.common.base.vo.PageVo;
import com.edu.common.base.vo.ResultMapper;
import com.edu.common.base.vo.ResultVo;
import com.edu.common.core.support.BaseController;
import com.edu.portal.space.model.dto.PortalClassNoticeQueryDto;
import com.edu.portal.space.model.vo.PortalClassNoticeVo;
import com.edu.portal.space.service.PortalClassNoticeService;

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
@Api(tags = "信息门户空间", value = "班级通知")
@RequestMapping(value = "portal/space/notice", produces = MediaType.APPLICATION_JSON_VALUE)
public class PortalClassNoticeController extends BaseController {

    private final static Logger log = LoggerFactory.getLogger(PortalClassNoticeController.class);

    @Resource
    private PortalClassNoticeService portalClassNoticeService;

    /**
     * 通知保存
     * @param portalClassNoticeJson 通知信息
     * @return 是否新增成功
     */
    @ResponseBody
    @PostMapping(value = "/saveClassNotice")
    public ResultVo<Boolean> saveClassNotice(String portalClassNoticeJson,
                                             HttpServletRequest request){
        // Spring binds the unannotated String from the request parameter portalClassNoticeJson, so
        // the notice is sent as JSON text in a form or query field and is null when the field is
        // absent.
        return handleResult(portalClassNoticeService.saveClassNotice(portalClassNoticeJson,request));
    }
    /**
     * 通知修改
     * @param portalClassNoticeJson 通知追加信息
     * @return 是否修改成功
     */
    @ResponseBody
    @PostMapping(value = "/updateClassNotice")
    public ResultVo<Boolean> updateClassNotice(String portalClassNoticeJson,
                                               HttpServletRequest request){
        // Binding matches save: the updated notice comes as a JSON string in portalClassNoticeJson
        // and is forwarded without parsing.
        return handleResult(portalClassNoticeService.updateClassNotice(portalClassNoticeJson,request));
    }

    /**
     * 通知删除
     * @param ids 通知id
     * @return 是否删除成功
     */
    @ResponseBody
    @PostMapping(value = "/deleteClassNotice")
    public ResultVo<Boolean> deleteClassNotice(@RequestBody List<Long> ids,
                                               HttpServletRequest request){
        // The ids are deserialized from the request body, so the client must post a JSON array
        // such as [5, 9] with a JSON content type, not form fields as for save and update.
        return handleResult(portalClassNoticeService.deleteClassNotice(ids,request));
    }

    /**
     * 通知列表（分页查询）
     * @param portalClassNoticeQueryDto 通知查询
     * @param request 用户请求
     * @return 通知分页列表
     */
    @ResponseBody
    @PostMapping(value = "/listClassNotice")
    public ResultVo<PageVo<PortalClassNoticeVo>> listClassNotice(PortalClassNoticeQueryDto portalClassNoticeQueryDto,
                                                                 HttpServletRequest request){
        // The query DTO is filled from request parameters by field name; paging and filtering
        // happen entirely in the service.
        return ResultMapper.ok(portalClassNoticeService.listClassNotice(portalClassNoticeQueryDto,request));
    }

    /**
     * 通知详情
     * @param portalClassNoticeQueryDto 通知查询对象
     * @return 通知详情数据
     */
    @ResponseBody
    @PostMapping(value = "/getClassNotice")
    public ResultVo<PortalClassNoticeVo> getClassNotice(PortalClassNoticeQueryDto portalClassNoticeQueryDto,
                                                        HttpServletRequest request){
        // Uses the same query DTO type as the list endpoint, and the service decides which fields
        // identify the notice.
        return ResultMapper.ok(portalClassNoticeService.getClassNotice(portalClassNoticeQueryDto,request));
    }
}
