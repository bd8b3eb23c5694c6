/*
 * Resolves the logged-in teacher's user id from the request token and asks TrackService for that
 * user's school location, returning the result unchanged.
 */
package com.edu.portal.card.service.impl;

import com.edu.card.model.vo.school.SchoolInfoVo;
import com.edu.card.service.TrackService;
import com.edu.common.config.properties.BaseCoreProperties;
import com.edu.portal.card.service.PortalTeacherCardService;
import com.edu.portal.user.service.PortalUserLoginService;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class PortalTeacherCardServiceImpl implements PortalTeacherCardService {
    private static final Logger log= LoggerFactory.getLogger(PortalTeacherCardServiceImpl.class);

    @Resource
    private BaseCoreProperties baseCoreProperties;
    @Resource
    private PortalUserLoginService portalUserLoginService;
    @Resource
    private TrackService trackService;

    @Override
    public SchoolInfoVo getSchoolLocationInfo(HttpServletRequest request) {
        Long userId = portalUserLoginService.getUserIdByToken(request);
        // Same lookup as the parent service's getSchoolLocationInfo; only the source of the user
        // id differs, which here is the token rather than a request parameter.
        return trackService.getSchoolLocationInfoByUserId(userId);
    }
}
