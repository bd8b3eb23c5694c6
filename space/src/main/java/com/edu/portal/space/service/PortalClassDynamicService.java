package com.edu.portal.space.service;

import com.edu.common.base.vo.PageVo;
import com.edu.portal.space.model.dto.PortalClassDynamicQueryDto;
import com.edu.portal.space.model.vo.PortalClassDynamicVo;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 *
 * Description：班级动态Service
 *
 */
public interface PortalClassDynamicService {

    /**
     * Description：保存班级动态，同时保存班级动态附件信息
     *
     * @param classDynamic: 班级动态Vo json
     * @param request: HttpServletRequest
     * @return: java.lang.Boolean
     */
    Boolean saveClassDynamic(String classDynamic, HttpServletRequest request);

    /**
     * Description：修改班级动态，同时修改班级动态附件信息
     *
     * @param classDynamic: 班级动态Vo json
     * @param request: HttpServletRequest
     * @return: java.lang.Boolean
     */
    Boolean updateClassDynamic(String classDynamic, HttpServletRequest request);

    /**
     * Description：删除班级动态信息
     *
     * @param ids: 班级动态id集合
     * @param request: HttpServletRequest
     * @return: java.lang.Boolean
     */
    Boolean deleteClassDynamic(List<Long> ids, HttpServletRequest request);

    /**
     * Description：根据班级id查询班级动态集合
     *
     * @param queryDto: 查询条件Dto
     * @param request: HttpServletRequest
     * @return: com.edu.common.base.vo.PageVo<com.edu.portal.space.model.vo.PortalClassDynamicVo>
     */
    PageVo<PortalClassDynamicVo> listClassDynamic(PortalClassDynamicQueryDto queryDto, HttpServletRequest request);

    /**
     * Description：获取班级动态详情
     *
     * @param queryDto: 查询条件Dto
     * @param request: HttpServletRequest
     * @return: com.edu.portal.space.model.vo.PortalClassDynamicVo
     */
    PortalClassDynamicVo getClassDynamic(PortalClassDynamicQueryDto queryDto, HttpServletRequest request);
}
