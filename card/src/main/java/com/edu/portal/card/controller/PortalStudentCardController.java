/*
 * Exposes the student-facing one-card endpoints under portal/space/student/card: two paged
 * attendance lists and one request to add a record. Each handler passes its DTO, bound from
 * request parameters, and the servlet request to PortalStudentCardService, then wraps the result
 * with ResultMapper.ok. The service, not the client, supplies the student's user id and school
 * from the login token.
 */
package com.edu.portal.card.controller;

import com.edu.card.model.dto.attendance.CardApplyInfoDto;
import com.edu.card.model.vo.attendance.AttendanceInfoVo;
import com.edu.common.base.vo.PageVo;
import com.edu.common.base.vo.ResultMapper;
import com.edu.common.base.vo.ResultVo;
import com.edu.common.core.support.BaseController;
import com.edu.portal.card.model.dto.PortalStudentCardQueryDto;
import com.edu.portal.card.service.PortalStudentCardService;

import io.swagger.annotations.Api;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description : 信息门户空间-学生一卡通
 */
@Controller
@Api(tags = "信息门户空间", value = "学生一卡通")
@RequestMapping(value = "portal/space/student/card", produces = MediaType.APPLICATION_JSON_VALUE)
public class PortalStudentCardController extends BaseController {
    private static final Logger log= LoggerFactory.getLogger(PortalStudentCardController.class);

    @Resource
    private PortalStudentCardService portalStudentCardService;

    /**
     * 列表查询异常考勤信息
     * @param portalStudentCardQueryDto
     * @param request
     * @return
     */
    @ResponseBody
    @PostMapping(value = "/listAbnormalAttendanceInfo")
    public ResultVo<PageVo<AttendanceInfoVo>> listAbnormalAttendanceInfo(PortalStudentCardQueryDto portalStudentCardQueryDto,
                                                                         HttpServletRequest request){
        // Only the query date and paging fields of the DTO reach the attendance query; the user id
        // and school come from the token, not from the client.
        return ResultMapper.ok(portalStudentCardService.listAbnormalAttendanceInfo(portalStudentCardQueryDto, request));
    }

    /**
     * 列表查询考勤信息
     * @param portalStudentCardQueryDto
     * @param request
     * @return
     */
    @ResponseBody
    @PostMapping(value = "/listAttendanceInfo")
    public ResultVo<PageVo<AttendanceInfoVo>> listAttendanceInfo(PortalStudentCardQueryDto portalStudentCardQueryDto,
                                                                 HttpServletRequest request){
        // Takes the same inputs as listAbnormalAttendanceInfo, but the service ends in the general
        // attendance page instead of the abnormal one.
        return ResultMapper.ok(portalStudentCardService.listAttendanceInfo(portalStudentCardQueryDto, request));
    }

    /**
     * 新增
     *
     * @param cardApplyInfoDto
     * @return
     */
    @ResponseBody
    @PostMapping(value = "/saveAddition")
    public ResultVo<Boolean> saveAddition(CardApplyInfoDto cardApplyInfoDto, HttpServletRequest request) {
        // Before saving, the service overwrites the applicant id and school on cardApplyInfoDto
        // with the logged-in user's values; the Boolean returned is the result of the save.
        return ResultMapper.ok(portalStudentCardService.saveAddition(cardApplyInfoDto, request));
    }
}
