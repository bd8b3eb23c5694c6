package com.edu.portal.space.service;

import com.edu.common.base.vo.PageVo;
import com.edu.portal.space.model.dto.PortalClassNoticeQueryDto;
import com.edu.portal.space.model.vo.PortalClassNoticeVo;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * Save and update take the notice as a raw JSON string, not a Dto, so parsing and validation sit
 * in the implementation. getClassNotice is not read-only: it also records a view, so using it for
 * internal lookups adds view records. Deletion takes a batch of ids.
 */
public interface PortalClassNoticeService {

    /**
     * Description：新增班级公告
     *
     * @param noticeJson: 班级公告Dto json
     * @param request: HttpServletRequest
     * @return: java.lang.Boolean
     */
    Boolean saveClassNotice(String noticeJson, HttpServletRequest request);

    /**
     * Description：修改班级公告，同时保存班级公告附件信息
     *
     * @param noticeJson: 班级公告Dto json
     * @param request: HttpServletRequest
     * @return: java.lang.Boolean
     */
    Boolean updateClassNotice(String noticeJson, HttpServletRequest request);

    /**
     * Description：删除班级公告信息
     *
     * @param ids: 班级公告id集合
     * @param request: HttpServletRequest
     * @return: java.lang.Boolean
     */
    Boolean deleteClassNotice(List<Long> ids, HttpServletRequest request);

    /**
     * Description：根据班级id查询班级公告集合
     *
     * @param queryDto: 查询条件Dto
     * @param request: HttpServletRequest
     * @return: com.edu.common.base.vo.PageVo<com.edu.portal.space.model.vo.PortalClassNoticeVo>
     */
    PageVo<PortalClassNoticeVo> listClassNotice(PortalClassNoticeQueryDto queryDto, HttpServletRequest request);

    /**
     * Description：获取班级公告详情,同时记录浏览班级公告记录
     *
     * @param queryDto: 查询条件Dto
     * @param request: HttpServletRequest
     * @return: com.edu.portal.space.model.vo.PortalClassNoticeVo
     */
    PortalClassNoticeVo getClassNotice(PortalClassNoticeQueryDto queryDto, HttpServletRequest request);
}
