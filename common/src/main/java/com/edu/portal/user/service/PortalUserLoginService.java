package com.edu.portal.user.service;

import javax.servlet.http.HttpServletRequest;

/**
 * 当前登录用户信息 服务类
 */
public interface PortalUserLoginService {

    /**
     * 根据请求头中的token获取当前用户ID
     */
    Long getUserIdByToken(HttpServletRequest request);

    /**
     * 根据请求头中的token获取当前用户所在学校ID
     */
    Long getSchoolIdByToken(HttpServletRequest request);
}
