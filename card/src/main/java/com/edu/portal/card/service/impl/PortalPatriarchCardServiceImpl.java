/*
 * Implements the parent card operations by delegating to the card module's report, attendance and
 * track services. The two paged attendance queries first overwrite the incoming DTO's school id
 * with the school resolved from the request's login token. They then forward that same DTO, now
 * modified, to the attendance service.
 */
package com.edu.portal.card.service.impl;

import com.edu.card.model.dto.attendance.AttendanceQueryDto;
import com.edu.card.model.dto.report.ReportQueryDto;
import com.edu.card.model.vo.attendance.AttendanceInfoVo;
import com.edu.card.model.vo.report.AttendanceReportVo;
import com.edu.card.model.vo.school.SchoolInfoVo;
import com.edu.card.service.AttendanceInfoService;
import com.edu.card.service.ReportService;
import com.edu.card.service.TrackService;
import com.edu.common.base.vo.PageVo;
import com.edu.portal.card.service.PortalPatriarchCardService;
import com.edu.portal.user.service.PortalUserLoginService;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class PortalPatriarchCardServiceImpl implements PortalPatriarchCardService {
    private static final Logger log= LoggerFactory.getLogger(PortalPatriarchCardServiceImpl.class);

    @Resource
    private ReportService reportService;
    @Resource
    private AttendanceInfoService attendanceInfoService;
    @Resource
    private TrackService trackService;
    @Resource
    private PortalUserLoginService portalUserLoginService;

    @Override
    public AttendanceReportVo queryStudentAttendanceByMonth(ReportQueryDto reportQueryDto) {
        // Passed through unchanged, so the school used here is whatever the caller set.
        return reportService.queryStatisticsByUser(reportQueryDto);
    }

    @Override
    public PageVo<AttendanceInfoVo> queryStudentAttendanceByCondition(AttendanceQueryDto attendanceQueryDto,
                                                                      HttpServletRequest request) {
        // 学校取自登录家长
        attendanceQueryDto.setSchoolId(portalUserLoginService.getSchoolIdByToken(request));
        // Ends in the general page query; this path makes no queryUnDelete call.
        return attendanceInfoService.page(attendanceQueryDto);
    }

    @Override
    public PageVo<AttendanceInfoVo> queryStudentAbnormalAttendanceInfo(AttendanceQueryDto attendanceQueryDto,
                                                                       HttpServletRequest request) {
        // Runs before the school is set and before abnormalInfoPage, so the page query receives
        // the DTO with both changes applied.
        attendanceQueryDto.queryUnDelete();
        // 学校取自登录家长
        attendanceQueryDto.setSchoolId(portalUserLoginService.getSchoolIdByToken(request));
        return attendanceInfoService.abnormalInfoPage(attendanceQueryDto);
    }

    @Override
    public SchoolInfoVo getSchoolLocationInfo(Long userId) {
        // Uses the caller-supplied id directly; PortalTeacherCardServiceImpl reaches the same
        // track lookup with an id taken from the token.
        return trackService.getSchoolLocationInfoByUserId(userId);
    }
}
