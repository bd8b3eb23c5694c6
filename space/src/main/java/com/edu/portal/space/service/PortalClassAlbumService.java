package com.edu.portal.space.service;

import com.edu.common.base.vo.PageVo;
import com.edu.portal.space.model.dto.PortalClassAlbumQueryDto;
import com.edu.portal.space.model.vo.PortalClassAlbumVo;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 *
 * Description：班级相册Service
 *
 */
public interface PortalClassAlbumService {

    /**
     * Description：保存班级相册，同时保存班级相册图片信息
     *
     * @param classAlbum: 班级相册Vo json
     * @param request: HttpServletRequest
     * @return: java.lang.Boolean
     */
    Boolean saveClassAlbum(String classAlbum, HttpServletRequest request);

    /**
     * Description：修改班级相册，同时修改班级相册图片信息
     *
     * @param classAlbum: 班级相册Vo json
     * @param request: HttpServletRequest
     * @return: java.lang.Boolean
     */
    Boolean updateClassAlbum(String classAlbum, HttpServletRequest request);

    /**
     * Description：删除班级相册信息
     *
     * @param ids: 班级相册id集合
     * @param request: HttpServletRequest
     * @return: java.lang.Boolean
     */
    Boolean deleteClassAlbum(List<Long> ids, HttpServletRequest request);

    /**
     * Description：根据班级id查询班级相册集合,并返回封面图片
     *
     * @param queryDto: 查询条件Dto
     * @param request: HttpServletRequest
     * @return: com.edu.common.base.vo.PageVo<com.edu.portal.space.model.vo.PortalClassAlbumVo>
     */
    PageVo<PortalClassAlbumVo> listClassAlbum(PortalClassAlbumQueryDto queryDto, HttpServletRequest request);

    /**
     * Description：获取班级相册详情
     *
     * @param queryDto: 查询条件Dto
     * @param request: HttpServletRequest
     * @return: com.edu.portal.space.model.vo.PortalClassAlbumVo
     */
    PortalClassAlbumVo getClassAlbum(PortalClassAlbumQueryDto queryDto, HttpServletRequest request);

}
