/*
 * Resolves the current user for a request. It reads the request header named by the configured JWT
 * token prefix and uses that header's value as a Redis key. The stored value is parsed from JSON
 * into a PubUserAccountVo. Both public methods go through getUser and return the user id or the
 * school id. Each call does a fresh lookup, and an absent Redis entry raises USER_NOT_LOGIN.
 */
package com.edu.portal.user.service.impl;

import cn.hutool.json.JSONUtil;

import com.edu.common.base.enums.ErrorCodeEnum;
import com.edu.common.base.exception.BusinessException;
import com.edu.common.config.properties.BaseCoreProperties;
import com.edu.common.util.PubUtils;
import com.edu.common.util.redis.RedisUtil;
import com.edu.portal.user.service.PortalUserLoginService;
import com.edu.pub.user.model.vo.PubUserAccountVo;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Service;

/**
 * 当前登录用户信息 服务实现类：token → Redis 中的用户信息
 */
@Service
public class PortalUserLoginServiceImpl implements PortalUserLoginService {

    @Resource
    private BaseCoreProperties baseCoreProperties;

    @Resource
    private RedisUtil redisUtil;

    @Override
    public Long getUserIdByToken(HttpServletRequest request) {
        return getUser(request).getId();
    }

    @Override
    public Long getSchoolIdByToken(HttpServletRequest request) {
        return getUser(request).getSchoolId();
    }

    private PubUserAccountVo getUser(HttpServletRequest request) {
        // The header name itself comes from the tokenPrefix property; its value is the lookup key.
        String token = request.getHeader(baseCoreProperties.getJwt().getTokenPrefix());
        Object redisUserObject = redisUtil.get(token);
        if (PubUtils.isNull(redisUserObject)) {
            throw new BusinessException(ErrorCodeEnum.USER_NOT_LOGIN);
        }
        return JSONUtil.toBean(redisUserObject.toString(), PubUserAccountVo.class);
    }
}
