/*
 * Implements the student card operations by resolving the caller's user id and school from the
 * request's login token and combining them with the few client values that are let through. The
 * list methods build a fresh AttendanceQueryDto, so only queryDate, pageNum and pageSize come from
 * the client. The data source type comes from configuration. saveAddition instead overwrites the
 * applicant and school on the client's own DTO before saving it.
 */
package com.edu.portal.card.service.impl;

import com.edu.card.model.dto.attendance.AttendanceQueryDto;
import com.edu.card.model.dto.attendance.CardApplyInfoDto;
import com.edu.card.model.vo.attendance.AttendanceInfoVo;
import com.edu.card.service.AttendanceInfoService;
import com.edu.card.service.CardApplyService;
import com.edu.common.base.vo.PageVo;
import com.edu.common.config.properties.BaseCoreProperties;
import com.edu.portal.card.model.dto.PortalStudentCardQueryDto;
import com.edu.portal.card.service.PortalStudentCardService;
import com.edu.portal.user.service.PortalUserLoginService;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class PortalStudentCardServiceImpl implements PortalStudentCardService {
    private static final Logger log= LoggerFactory.getLogger(PortalStudentCardServiceImpl.class);

    @Resource
    private BaseCoreProperties baseCoreProperties;
    @Resource
    private PortalUserLoginService portalUserLoginService;
    @Resource
    private AttendanceInfoService attendanceInfoService;
    @Resource
    private CardApplyService cardApplyService;

    @Override
    public PageVo<AttendanceInfoVo> listAbnormalAttendanceInfo(PortalStudentCardQueryDto portalStudentCardQueryDto,
                                                               HttpServletRequest request) {
        // 获取用户信息
        Long userId = portalUserLoginService.getUserIdByToken(request);
        Long schoolId = portalUserLoginService.getSchoolIdByToken(request);
        // A new DTO rather than the client's object, so no other filter field a client sends can
        // reach the attendance query.
        AttendanceQueryDto attendanceQueryDto = new AttendanceQueryDto();
        // Copies the type from the configured data source settings into the query.
        attendanceQueryDto.setDataSourceType(baseCoreProperties.getDataSource().getType());
        attendanceQueryDto.queryUnDelete();
        attendanceQueryDto.setQueryDate(portalStudentCardQueryDto.getQueryDate());
        // Set from the token, never from the request parameters.
        attendanceQueryDto.setUserId(userId);
        attendanceQueryDto.setSchoolId(schoolId);
        attendanceQueryDto.setPageNum(portalStudentCardQueryDto.getPageNum());
        attendanceQueryDto.setPageSize(portalStudentCardQueryDto.getPageSize());
        // Built the same way as in listAttendanceInfo; only this final call differs, selecting
        // records through abnormalInfoPage.
        return attendanceInfoService.abnormalInfoPage(attendanceQueryDto);
    }

    @Override
    public PageVo<AttendanceInfoVo> listAttendanceInfo(PortalStudentCardQueryDto portalStudentCardQueryDto, HttpServletRequest request) {
        // 获取用户信息
        Long userId = portalUserLoginService.getUserIdByToken(request);
        Long schoolId = portalUserLoginService.getSchoolIdByToken(request);
        AttendanceQueryDto attendanceQueryDto = new AttendanceQueryDto();
        attendanceQueryDto.setDataSourceType(baseCoreProperties.getDataSource().getType());
        attendanceQueryDto.queryUnDelete();
        attendanceQueryDto.setQueryDate(portalStudentCardQueryDto.getQueryDate());
        attendanceQueryDto.setUserId(userId);
        attendanceQueryDto.setSchoolId(schoolId);
        attendanceQueryDto.setPageNum(portalStudentCardQueryDto.getPageNum());
        attendanceQueryDto.setPageSize(portalStudentCardQueryDto.getPageSize());
        // General page query over the same filters that listAbnormalAttendanceInfo builds.
        return attendanceInfoService.page(attendanceQueryDto);
    }

    @Override
    public Boolean saveAddition(CardApplyInfoDto cardApplyInfoDto, HttpServletRequest request) {
        // 获取用户信息
        Long userId = portalUserLoginService.getUserIdByToken(request);
        Long schoolId = portalUserLoginService.getSchoolIdByToken(request);
        // Any applicant id or school the client sent is replaced here, and this modified DTO is
        // the object that gets saved.
        cardApplyInfoDto.setApplyUserId(userId);
        cardApplyInfoDto.setSchoolId(schoolId);
        return cardApplyService.save(cardApplyInfoDto);
    }
}
