/*
 * Stores and reads the attachment rows of class notices. Saving numbers the files by list position
 * and batch-inserts them. Delete and list pass the query DTO through queryDelete or queryUnDelete
 * before handing it to the mapper.
 */
package com.edu.portal.space.service.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.edu.common.core.service.impl.BaseServiceImpl;
import com.edu.portal.space.mapper.PortalClassNoticeFileMapper;
import com.edu.portal.space.model.dto.PortalClassNoticeFileDto;
import com.edu.portal.space.model.dto.PortalClassNoticeFileQueryDto;
import com.edu.portal.space.model.entity.PortalClassNoticeFile;
import com.edu.portal.space.model.vo.PortalClassNoticeFileVo;
import com.edu.portal.space.service.PortalClassNoticeFileService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
* @description PortalClassNoticeFile服务实现类(班级圈课程通知附件)
*/
@Service
public class PortalClassNoticeFileServiceImpl extends BaseServiceImpl<PortalClassNoticeFileMapper, PortalClassNoticeFile> implements PortalClassNoticeFileService {
    private static final Logger log = LoggerFactory.getLogger(PortalClassNoticeFileServiceImpl.class);

    @Resource
    private PortalClassNoticeFileMapper portalClassNoticeFileMapper;

    @Override
    public Boolean saveClassNoticeFile(List<PortalClassNoticeFileDto> portalClassNoticeFileDtoList) {
        List<PortalClassNoticeFile> portalClassNoticeFileList = new ArrayList<>();
        int i = 1;
        for(PortalClassNoticeFileDto portalClassNoticeFileDto : portalClassNoticeFileDtoList) {
            portalClassNoticeFileDto.setFileOrder(i++);
            portalClassNoticeFileList.add(CglibUtil.copy(portalClassNoticeFileDto, PortalClassNoticeFile.class));
        }
        return this.saveBatch(portalClassNoticeFileList);
    }

    @Override
    public void deleteClassNoticeFile(PortalClassNoticeFileQueryDto portalClassNoticeFileQueryDto) {
        // The mapper's result is not returned, so callers cannot tell how many rows were affected.
        portalClassNoticeFileQueryDto.queryDelete();
        portalClassNoticeFileMapper.deleteClassNoticeFile(portalClassNoticeFileQueryDto);
    }

    @Override
    public List<PortalClassNoticeFileVo> listClassNoticeFile(PortalClassNoticeFileQueryDto portalClassNoticeFileQueryDto, HttpServletRequest request) {
        // The DTO passes through queryUnDelete before the mapper runs, whatever the caller set.
        portalClassNoticeFileQueryDto.queryUnDelete();
        return portalClassNoticeFileMapper.listPortalClassNoticeFile(portalClassNoticeFileQueryDto);
    }
}
