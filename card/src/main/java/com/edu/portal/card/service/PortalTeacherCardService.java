/*
 * Declares the lookup of the school location for the teacher identified by the servlet request.
 */
package com.edu.portal.card.service;

import com.edu.card.model.vo.school.SchoolInfoVo;

import javax.servlet.http.HttpServletRequest;

public interface PortalTeacherCardService {
    /**
     * 查询当前老师所在学校的位置信息
     *
     * @return
     */
    SchoolInfoVo getSchoolLocationInfo(HttpServletRequest request);
}
