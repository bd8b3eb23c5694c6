/*
 * Exposes the parent-facing one-card endpoints under portal/space/patriarch/card as POST handlers
 * that return JSON. Each handler forwards its bound arguments to PortalPatriarchCardService and
 * wraps the returned value with ResultMapper.ok. The DTO arguments carry no @RequestBody, so
 * Spring fills them from request parameters rather than from a JSON body. The paged attendance
 * handlers also pass on the servlet request, which the service uses to find the logged-in user's
 * school. The monthly report and school-location handlers do not read the login at all.
 */
package com.edu.portal.card.controller;

import com.edu.card.model.dto.attendance.AttendanceQueryDto;
import com.edu.card.model.dto.report.ReportQueryDto;
import com.edu.card.model.vo.attendance.AttendanceInfoVo;
import com.edu.card.model.vo.report.AttendanceReportVo;
import com.edu.card.model.vo.school.SchoolInfoVo;
import com.edu.card.service.AttendanceInfoService;
import com.edu.common.base.vo.PageVo;
import com.edu.common.base.vo.ResultMapper;
import com.edu.common.base.vo.ResultVo;
import com.edu.common.core.support.BaseController;
import com.edu.portal.card.service.PortalPatriarchCardService;

import io.swagger.annotations.Api;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description : 信息门户空间-家长一卡通
 */
@Controller
@Api(tags = "信息门户空间", value = "家长一卡通")
@RequestMapping(value = "portal/space/patriarch/card", produces = MediaType.APPLICATION_JSON_VALUE)
public class PortalPatriarchCardController extends BaseController {
    private static final Logger log= LoggerFactory.getLogger(PortalPatriarchCardController.class);

    /**
     * Handles every endpoint in this controller; the handlers add no logic of their own.
     */
    @Resource
    private PortalPatriarchCardService portalPatriarchCardService;
    @Resource
    private AttendanceInfoService attendanceInfoService;

    /**
     * 查询月度报表
     *
     * @param reportQueryDto
     * @return
     */
    @ResponseBody
    @PostMapping(value = "/queryStudentAttendanceByMonth")
    public ResultVo<AttendanceReportVo> queryStudentAttendanceByMonth(ReportQueryDto reportQueryDto) {
        // No HttpServletRequest is passed here, so the report is built from whatever fields the
        // client put in ReportQueryDto, with no school taken from the login.
        return ResultMapper.ok(portalPatriarchCardService.queryStudentAttendanceByMonth(reportQueryDto));
    }

    /**
     * 查询学生异常考勤信息分页
     *
     * @param attendanceQueryDto
     * @return
     */
    @ResponseBody
    @PostMapping(value = "/studentAbnormalInfo")
    public ResultVo<PageVo<AttendanceInfoVo>> studentAbnormalInfo(AttendanceQueryDto attendanceQueryDto,
                                                                  HttpServletRequest request) {
        // Calls the same service method as /queryStudentAbnormalAttendanceInfo, so both paths
        // return the same page for the same parameters.
        return ResultMapper.ok(portalPatriarchCardService.queryStudentAbnormalAttendanceInfo(attendanceQueryDto, request));
    }

    /**
     * 查询点到信息分页
     *
     * @param attendanceQueryDto
     * @return
     */
    @ResponseBody
    @PostMapping(value = "/queryStudentAttendanceByCondition")
    public ResultVo<PageVo<AttendanceInfoVo>> queryStudentAttendanceByCondition(AttendanceQueryDto attendanceQueryDto,
                                                                                HttpServletRequest request) {
        // The request is passed on so the service can replace any school id the client sent with
        // the school of the logged-in parent.
        return ResultMapper.ok(portalPatriarchCardService.queryStudentAttendanceByCondition(attendanceQueryDto, request));
    }

    /**
     * 查询学生考勤异常信息分页
     *
     * @param attendanceQueryDto
     * @return
     */
    @ResponseBody
    @PostMapping(value = "/queryStudentAbnormalAttendanceInfo")
    public ResultVo<PageVo<AttendanceInfoVo>> queryStudentAbnormalAttendanceInfo(AttendanceQueryDto attendanceQueryDto,
                                                                                 HttpServletRequest request) {
        return ResultMapper.ok(portalPatriarchCardService.queryStudentAbnormalAttendanceInfo(attendanceQueryDto, request));
    }

    /**
     * 查询指定用户所在学校的位置信息
     *
     * @param userId
     * @return
     */
    @ResponseBody
    @PostMapping(value = "/getSchoolLocationInfo")
    public ResultVo<SchoolInfoVo> getSchoolLocationInfo(@RequestParam Long userId) {
        // userId is a required request parameter, so Spring rejects a call without it before this
        // line runs; the id comes from the client, not from the login token.
        return ResultMapper.ok(portalPatriarchCardService.getSchoolLocationInfo(userId));
    }
}
