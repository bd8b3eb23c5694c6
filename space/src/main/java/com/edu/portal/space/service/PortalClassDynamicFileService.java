package com.edu.portal.space.service;

import com.edu.portal.space.model.dto.PortalClassDynamicFileDto;
import com.edu.portal.space.model.dto.PortalClassDynamicFileQueryDto;
import com.edu.portal.space.model.vo.PortalClassDynamicFileVo;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 *
 * Description：班级动态附件Service
 *
 */
public interface PortalClassDynamicFileService {

    /**
     * Description：保存班级动态附件信息
     *
     * @param fileDtoList: 班级动态附件Dto集合
     * @return: java.lang.Boolean
     */
    Boolean saveClassDynamicFile(List<PortalClassDynamicFileDto> fileDtoList);

     /**
      * Description：清除班级动态附件
      *
      * @param queryDto: 查询条件Dto
      * @return: void
      */
    void deleteClassDynamicFile(PortalClassDynamicFileQueryDto queryDto);

     /**
      * Description：查询班级动态附件信息
      *
      * @param queryDto: 查询条件Dto
      * @param request: httpServletRequest
      * @return: java.util.List<com.edu.portal.space.model.vo.PortalClassDynamicFileVo>
      */
    List<PortalClassDynamicFileVo> listClassDynamicFile(PortalClassDynamicFileQueryDto queryDto, HttpServletRequest request);
}
