/*
 * Declares the student card operations behind PortalStudentCardController. Each method also takes
 * the servlet request, so an implementation can read the caller's identity from it instead of
 * taking ids from the DTO.
 */
package com.edu.portal.card.service;

import com.edu.card.model.dto.attendance.CardApplyInfoDto;
import com.edu.card.model.vo.attendance.AttendanceInfoVo;
import com.edu.common.base.vo.PageVo;
import com.edu.portal.card.model.dto.PortalStudentCardQueryDto;

import javax.servlet.http.HttpServletRequest;

/**
 * Both list methods share PortalStudentCardQueryDto, so they accept the same date and paging
 * inputs.
 */
public interface PortalStudentCardService {
    /**
     * 列表查询异常考勤信息
     * 
     * @param portalStudentCardQueryDto
     * @param request
     * @return
     */
    PageVo<AttendanceInfoVo> listAbnormalAttendanceInfo(PortalStudentCardQueryDto portalStudentCardQueryDto, HttpServletRequest request);

    /**
     * 列表查询考勤信息
     * 
     * @param portalStudentCardQueryDto
     * @param request
     * @return
     */
    PageVo<AttendanceInfoVo> listAttendanceInfo(PortalStudentCardQueryDto portalStudentCardQueryDto, HttpServletRequest request);

    /**
     * 新增点到申请信息
     *
     * @param cardApplyInfoDto
     * @return
     */
    Boolean saveAddition(CardApplyInfoDto cardApplyInfoDto, HttpServletRequest request);
}
