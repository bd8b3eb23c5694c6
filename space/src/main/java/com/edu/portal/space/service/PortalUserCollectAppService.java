package com.edu.portal.space.service;

import com.edu.common.base.vo.PageVo;
import com.edu.portal.space.model.dto.PortalUserCollectAppDto;
import com.edu.portal.space.model.dto.PortalUserCollectAppQueryDto;
import com.edu.portal.space.model.vo.PortalUserCollectAppVo;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 *
 * Description：用户应用收藏Service
 *
 */
public interface PortalUserCollectAppService {

    /**
     * Description：保存收藏应用信息
     *
     * @param dto: 应用收藏信息
     * @param request: HttpServletRequest
     * @return: java.lang.Boolean
     */
    Boolean saveCollectApp(PortalUserCollectAppDto dto, HttpServletRequest request);

    /**
     * Description：删除收藏的应用
     *
     * @param dto: 应用收藏信息
     * @param request: HttpServletRequest
     * @return: java.lang.Boolean
     */
    Boolean deleteCollectApp(PortalUserCollectAppDto dto, HttpServletRequest request);

    /**
     * Description：修改应用收藏排序
     *
     * @param dtoList: 应用收藏信息集合
     * @param request: HttpServletRequest
     * @return: java.lang.Boolean
     */
    Boolean changeCollectAppOrderBy(List<PortalUserCollectAppDto> dtoList, HttpServletRequest request);

    /**
     * Description：根据userId查询收藏的应用集合和appIds
     *
     * @param queryDto: 应用收藏查询Dto
     * @param request: HttpServletRequest
     * @return: com.edu.common.base.vo.PageVo<com.edu.portal.space.model.vo.PortalUserCollectAppVo>
     */
    PageVo<PortalUserCollectAppVo> listCollectAppInfo(PortalUserCollectAppQueryDto queryDto, HttpServletRequest request);

    /**
     * Description：根据用户id查询应用信息
     *
     * @param queryDto: 应用收藏查询Dto
     * @param request:  HttpServletRequest
     * @return: com.edu.common.base.vo.PageVo<com.edu.portal.space.model.vo.PortalUserCollectAppVo>
     */
    PageVo<PortalUserCollectAppVo> listAppInfoByUserId(PortalUserCollectAppQueryDto queryDto, HttpServletRequest request);

    /**
     * Description：获取收藏应用排序最大值
     *
     * @param queryDto: 应用收藏查询Dto
     * @return: java.lang.Integer
     */
    Integer getMaxOrderBy(PortalUserCollectAppQueryDto queryDto);
}
