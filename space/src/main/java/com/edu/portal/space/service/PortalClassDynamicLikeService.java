package com.edu.portal.space.service;

import com.edu.portal.space.model.dto.PortalClassDynamicLikeDto;

import javax.servlet.http.HttpServletRequest;

/**
 *
 * Description：班级动态点赞/取消点赞Service
 *
 */
public interface PortalClassDynamicLikeService {

    /**
     * Description：保存对班级动态的点赞信息
     *
     * @param classDynamicLikeDto: 班级动态点赞Dto
     * @param request: httpServletRequest
     * @return: java.lang.Boolean
     */
    Boolean saveClassDynamicLike(PortalClassDynamicLikeDto classDynamicLikeDto, HttpServletRequest request);

     /**
      * Description：取消班级动态点赞
      *
      * @param classDynamicLikeDto: 班级动态点赞Dto
      * @param request: httpServletRequest
      * @return: java.lang.Boolean
      */
    Boolean cancelClassDynamicLike(PortalClassDynamicLikeDto classDynamicLikeDto, HttpServletRequest request);
}
