/*
 * Records a user's like or unlike on a class-space dynamic by writing a status value onto a like
 * record. Both methods set the liker from the request's token and the wanted status on the DTO,
 * look up an existing record with that DTO, and then either update the found record's status by id
 * or insert a new record copied from the DTO. The mapper lookup receives the DTO with likeUserId
 * and likeStatus already filled in, so those values are part of the query input.
 */
package com.edu.portal.space.service.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.edu.common.base.enums.GlobalEnum;
import com.edu.common.core.service.impl.BaseServiceImpl;
import com.edu.common.util.PubUtils;
import com.edu.portal.space.mapper.PortalClassDynamicLikeMapper;
import com.edu.portal.space.model.dto.PortalClassDynamicLikeDto;
import com.edu.portal.space.model.entity.PortalClassDynamicLike;
import com.edu.portal.space.model.vo.PortalClassDynamicLikeVo;
import com.edu.portal.space.service.PortalClassDynamicLikeService;
import com.edu.portal.user.service.PortalUserLoginService;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 班级空间动态点赞表 服务实现类
 * </p>
 */
@Service
public class PortalClassDynamicLikeServiceImpl extends BaseServiceImpl<PortalClassDynamicLikeMapper, PortalClassDynamicLike> implements PortalClassDynamicLikeService {

    private static final Logger log = LoggerFactory.getLogger(PortalClassDynamicLikeServiceImpl.class);

    @Resource
    private PortalClassDynamicLikeMapper portalClassDynamicLikeMapper;

    /**
     * Gives the id of the user making the request, which is used as likeUserId in both methods.
     */
    @Resource
    private PortalUserLoginService portalUserLoginService;

    /**
     * 添加点赞表信息
     *
     * @param portalClassDynamicLikeDto 添加点赞表信息Dto对象
     * @param request                   请求对象
     */
    @Override
    public Boolean saveClassDynamicLike(PortalClassDynamicLikeDto portalClassDynamicLikeDto, HttpServletRequest request) {
        // 获取用户id
        Long userId = portalUserLoginService.getUserIdByToken(request);
        // The liker always comes from the token; any likeUserId sent by the client is overwritten.
        portalClassDynamicLikeDto.setLikeUserId(userId);
        // The status is set before the lookup, so the mapper query gets the DTO with both the user
        // and the status filled in.
        portalClassDynamicLikeDto.setLikeStatus(GlobalEnum.TRUE_FALSE.是.getValue());
        // 查询当前用户对该动态的点赞记录
        PortalClassDynamicLikeVo portalClassDynamicLikeVo = portalClassDynamicLikeMapper.getClassDynamicLike(portalClassDynamicLikeDto);
        // When a record is found, only its status is changed and it is written back by id;
        // otherwise a new row is inserted. Repeated likes update an existing row only when the
        // lookup finds it.
        if (PubUtils.isNotNull(portalClassDynamicLikeVo)) {
            // 更新点赞为已点赞信息
            portalClassDynamicLikeVo.setLikeStatus(GlobalEnum.TRUE_FALSE.是.getValue());
            // The looked-up VO is copied into an entity for the inherited updateById, which relies
            // on the id carried over from the found record.
            return updateById(CglibUtil.copy(portalClassDynamicLikeVo, PortalClassDynamicLike.class));
        } else {
            // A new row takes its fields from the DTO, including the token user and the 是 status
            // set above.
            PortalClassDynamicLike portalClassDynamicLike = CglibUtil.copy(portalClassDynamicLikeDto, PortalClassDynamicLike.class);
            // 添加点赞信息
            return save(portalClassDynamicLike);
        }
    }

    /**
     * 取消点赞表信息
     *
     * @param portalClassDynamicLikeDto 取消点赞表信息Dto对象
     * @param request                   请求对象
     */
    @Override
    public Boolean cancelClassDynamicLike(PortalClassDynamicLikeDto portalClassDynamicLikeDto, HttpServletRequest request) {
        // 获取用户id
        Long userId = portalUserLoginService.getUserIdByToken(request);
        portalClassDynamicLikeDto.setLikeUserId(userId);
        // Same flow as saveClassDynamicLike, with status 否 set before the lookup.
        portalClassDynamicLikeDto.setLikeStatus(GlobalEnum.TRUE_FALSE.否.getValue());
        // 查询当前用户对该动态的点赞记录
        PortalClassDynamicLikeVo portalClassDynamicLikeVo = portalClassDynamicLikeMapper.getClassDynamicLike(portalClassDynamicLikeDto);
        // When no record is found, a row with status 否 is still inserted, so cancelling without an
        // earlier like leaves an explicit not-liked record.
        if (PubUtils.isNotNull(portalClassDynamicLikeVo)) {
            // 更新点赞为未点赞信息
            portalClassDynamicLikeVo.setLikeStatus(GlobalEnum.TRUE_FALSE.否.getValue());
            // Only the status of the found record changes; all its other fields are written back
            // as the lookup returned them.
            return updateById(CglibUtil.copy(portalClassDynamicLikeVo, PortalClassDynamicLike.class));
        } else {
            PortalClassDynamicLike portalClassDynamicLike = CglibUtil.copy(portalClassDynamicLikeDto, PortalClassDynamicLike.class);
            // 添加未点赞记录
            return save(portalClassDynamicLike);
        }
    }
}
