package com.edu.portal.card.service;

import com.edu.card.model.dto.attendance.AttendanceQueryDto;
import com.edu.card.model.dto.report.ReportQueryDto;
import com.edu.card.model.vo.attendance.AttendanceInfoVo;
import com.edu.card.model.vo.report.AttendanceReportVo;
import com.edu.card.model.vo.school.SchoolInfoVo;
import com.edu.common.base.vo.PageVo;

import javax.servlet.http.HttpServletRequest;

/**
 * @Description : 信息门户空间-家长一卡通
 */
public interface PortalPatriarchCardService {
    /**
     * 查询月度报表
     *
     * @param reportQueryDto
     * @return
     */
    AttendanceReportVo queryStudentAttendanceByMonth(ReportQueryDto reportQueryDto);

    /**
     * 查询学生考勤信息分页
     *
     * @param attendanceQueryDto
     * @return
     */
    PageVo<AttendanceInfoVo> queryStudentAttendanceByCondition(AttendanceQueryDto attendanceQueryDto, HttpServletRequest request);

    /**
     * 查询学生考勤异常信息分页
     *
     * @param attendanceQueryDto
     * @return
     */
    PageVo<AttendanceInfoVo> queryStudentAbnormalAttendanceInfo(AttendanceQueryDto attendanceQueryDto, HttpServletRequest request);

    /**
     * 查询指定用户所在学校的位置信息
     * @param userId
     * @return
     */
    SchoolInfoVo getSchoolLocationInfo(Long userId);
}
