/*
 * Exposes one POST endpoint that returns the location of the logged-in teacher's school as JSON.
 * @RestController already applies @ResponseBody to the handler. The handler passes only the
 * servlet request, so PortalTeacherCardService identifies the user from its login token rather
 * than from a parameter.
 */
package com.edu.portal.card.controller;

import com.edu.card.model.vo.school.SchoolInfoVo;
import com.edu.common.base.vo.ResultMapper;
import com.edu.common.base.vo.ResultVo;
import com.edu.common.core.support.BaseController;
import com.edu.portal.card.service.PortalTeacherCardService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description : 信息门户空间-教师一卡通
 */
@RestController
@Api(tags = "信息门户空间", value = "教师一卡通")
@RequestMapping(value = "portal/space/teacher/card", produces = MediaType.APPLICATION_JSON_VALUE)
public class PortalTeacherCardController extends BaseController {
    private static final Logger log= LoggerFactory.getLogger(PortalTeacherCardController.class);

    @Resource
    private PortalTeacherCardService portalTeacherCardService;

    /**
     * 查询当前老师所在学校的位置信息
     *
     */
    @ApiOperation(value = "查询当前老师所在学校的位置信息")
    @PostMapping(value = "/getSchoolLocationInfo")
    public ResultVo<SchoolInfoVo> getSchoolLocationInfo(HttpServletRequest request) {
        // Unlike the parent endpoint of the same name, this one accepts no userId parameter; the
        // id comes from the request's token.
        return ResultMapper.ok(portalTeacherCardService.getSchoolLocationInfo(request));
    }
}
