/*
 * Saves, removes and lists the attachments of a class-space dynamic post. Saving numbers each
 * incoming DTO by its position, copies it into an entity and sends the whole list to the inherited
 * batch save in one call. Delete and list mark the given query object, the first with the delete
 * mark and the second with the undeleted mark, and pass it straight to the mapper, which applies
 * the conditions. Callers that replace a post's attachments would call delete before save.
 */
package com.edu.portal.space.service.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.edu.common.core.service.impl.BaseServiceImpl;
import com.edu.portal.space.mapper.PortalClassDynamicFileMapper;
import com.edu.portal.space.model.dto.PortalClassDynamicFileDto;
import com.edu.portal.space.model.dto.PortalClassDynamicFileQueryDto;
import com.edu.portal.space.model.entity.PortalClassDynamicFile;
import com.edu.portal.space.model.vo.PortalClassDynamicFileVo;
import com.edu.portal.space.service.PortalClassDynamicFileService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 班级空间发布动态下附件表 服务实现类
 * </p>
 */
@Service
public class PortalClassDynamicFileServiceImpl extends BaseServiceImpl<PortalClassDynamicFileMapper, PortalClassDynamicFile> implements PortalClassDynamicFileService {

    private static final Logger log = LoggerFactory.getLogger(PortalClassDynamicFileServiceImpl.class);

    /**
     * Mapper used for the condition-based delete and the list query; inserts go through the
     * inherited batch save instead.
     */
    @Resource
    private PortalClassDynamicFileMapper portalClassDynamicFileMapper;

    /**
     * 添加班级空间发布动态下附件表信息
     *
     * @param portalClassDynamicFileDtoList 添加班级空间发布动态下附件表信息Dto对象(支持批量)
     */
    @Override
    public Boolean saveClassDynamicFile(List<PortalClassDynamicFileDto> portalClassDynamicFileDtoList) {
        // 构造班级空间发布动态下附件表实体对象集合
        List<PortalClassDynamicFile> portalClassDynamicFileList = new ArrayList<>();
        // File order is 1-based and follows the list order, so a list of two attachments gets
        // orders 1 and 2. The counter is local, so numbering restarts on every call.
        int i = 1;
        for (PortalClassDynamicFileDto portalClassDynamicFileDto : portalClassDynamicFileDtoList) {
            // The order is set on the caller's DTO before the copy, so the caller's objects change
            // too and the entity takes the number through the property copy.
            portalClassDynamicFileDto.setFileOrder(i++);
            // The copy produces a separate entity per DTO, and these entities are what the batch
            // save writes.
            portalClassDynamicFileList.add(CglibUtil.copy(portalClassDynamicFileDto, PortalClassDynamicFile.class));
        }
        // 添加班级空间发布动态下附件表信息
        return saveBatch(portalClassDynamicFileList);
    }

    /**
     * 删除班级空间发布动态下附件表信息
     *
     * @param portalClassDynamicFileQueryDto 删除班级空间发布动态下附件表条件对象
     */
    @Override
    public void deleteClassDynamicFile(PortalClassDynamicFileQueryDto portalClassDynamicFileQueryDto) {
        // 设置条件删除标识
        portalClassDynamicFileQueryDto.queryDelete();
        // 删除班级空间发布动态下附件表信息
        portalClassDynamicFileMapper.deleteClassDynamicFile(portalClassDynamicFileQueryDto);
    }

    /**
     * 获取班级空间发布动态下附件表列表信息
     *
     * @param portalClassDynamicFileQueryDto 查询班级空间发布动态下附件表条件对象
     * @param request                        请求对象
     * @return List<PortalClassDynamicFileVo>
     */
    @Override
    public List<PortalClassDynamicFileVo> listClassDynamicFile(PortalClassDynamicFileQueryDto portalClassDynamicFileQueryDto, HttpServletRequest request) {
        // 设置条件未删除标识
        portalClassDynamicFileQueryDto.queryUnDelete();
        // 获取班级空间发布动态下附件表列表信息
        return portalClassDynamicFileMapper.listPortalClassDynamicFile(portalClassDynamicFileQueryDto);
    }
}
