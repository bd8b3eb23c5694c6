package com.edu.portal.space.service;

import com.edu.portal.space.model.dto.PortalClassNoticeFileDto;
import com.edu.portal.space.model.dto.PortalClassNoticeFileQueryDto;
import com.edu.portal.space.model.vo.PortalClassNoticeFileVo;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 *
 * Description：班级公告附件Service
 *
 */
public interface PortalClassNoticeFileService {

    /**
     * Description：保存班级公告附件
     *
     * @param noticeFileDtoList: 班级公告附件Dto集合
     * @return: java.lang.Boolean
     */
    Boolean saveClassNoticeFile(List<PortalClassNoticeFileDto> noticeFileDtoList);

     /**
      * Description：清除班级公告附件信息
      *
      * @param queryDto: 查询条件Dto
      * @return: void
      */
    void deleteClassNoticeFile(PortalClassNoticeFileQueryDto queryDto);

     /**
      * Description：查询班级公告附件信息
      *
      * @param queryDto: 查询条件Dto
      * @param request: httpServletRequest
      * @return: java.util.List<com.edu.portal.space.model.vo.PortalClassNoticeFileVo>
      */
    List<PortalClassNoticeFileVo> listClassNoticeFile(PortalClassNoticeFileQueryDto queryDto, HttpServletRequest request);

}
