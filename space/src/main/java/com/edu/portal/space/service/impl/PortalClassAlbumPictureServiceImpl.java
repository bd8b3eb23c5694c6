/*
 * Saves, removes and lists the pictures of a class-space album. Saving numbers each incoming DTO
 * by its position in the list, copies it into an entity and passes the whole list to the inherited
 * batch save in one call. Delete and list each mark the given query object and hand it straight to
 * the mapper. The album service in this package calls delete and then save when an album is
 * updated, so picture numbering starts again at 1 for each submitted list.
 */
package com.edu.portal.space.service.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.edu.common.core.service.impl.BaseServiceImpl;
import com.edu.portal.space.mapper.PortalClassAlbumPictureMapper;
import com.edu.portal.space.model.dto.PortalClassAlbumPictureDto;
import com.edu.portal.space.model.dto.PortalClassAlbumPictureQueryDto;
import com.edu.portal.space.model.entity.PortalClassAlbumPicture;
import com.edu.portal.space.model.vo.PortalClassAlbumPictureVo;
import com.edu.portal.space.service.PortalClassAlbumPictureService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 班级空间相册图片表 服务实现类
 * </p>
 */
@Service
public class PortalClassAlbumPictureServiceImpl extends BaseServiceImpl<PortalClassAlbumPictureMapper, PortalClassAlbumPicture> implements PortalClassAlbumPictureService {

    private static final Logger log = LoggerFactory.getLogger(PortalClassAlbumPictureServiceImpl.class);

    /**
     * Mapper used for the condition-based delete and the list query; inserts go through the
     * inherited batch save instead.
     */
    @Resource
    private PortalClassAlbumPictureMapper portalClassAlbumPictureMapper;

    /**
     * 添加班级空间相册图片表信息
     *
     * @param portalClassAlbumPictureDtoList 添加班级空间相册图片表信息Dto对象(支持批量)
     */
    @Override
    public Boolean saveClassAlbumPicture(List<PortalClassAlbumPictureDto> portalClassAlbumPictureDtoList) {
        // 构造班级空间相册图片表实体对象集合
        List<PortalClassAlbumPicture> portalClassAlbumPictureList = new ArrayList<>();
        // File order is 1-based and follows the list order, so a list of three DTOs gets orders 1,
        // 2 and 3. Numbering restarts on every call, so two separate calls for the same album both
        // start at 1.
        int i = 1;
        for (PortalClassAlbumPictureDto portalClassAlbumPictureDto : portalClassAlbumPictureDtoList) {
            // The order is written onto the caller's DTO before the copy, so the caller's objects
            // are changed too, and the entity takes the number through the property copy.
            portalClassAlbumPictureDto.setFileOrder(i++);
            // Each entity is a new object built from the DTO's properties, so later changes to the
            // DTO do not reach the list being saved.
            portalClassAlbumPictureList.add(CglibUtil.copy(portalClassAlbumPictureDto, PortalClassAlbumPicture.class));
        }
        // 添加班级空间相册图片表信息
        return saveBatch(portalClassAlbumPictureList);
    }

    /**
     * 删除班级空间相册图片表信息
     *
     * @param portalClassAlbumPictureQueryDto 删除班级空间相册图片表条件对象
     */
    @Override
    public void deleteClassAlbumPicture(PortalClassAlbumPictureQueryDto portalClassAlbumPictureQueryDto) {
        // 设置条件删除标识
        portalClassAlbumPictureQueryDto.queryDelete();
        // 删除班级空间相册图片表信息
        portalClassAlbumPictureMapper.deleteClassAlbumPicture(portalClassAlbumPictureQueryDto);
    }

    /**
     * 获取班级空间相册图片表列表信息
     *
     * @param portalClassAlbumPictureQueryDto 查询班级空间相册图片表条件对象
     * @param request                      请求对象
     * @return List<PortalClassAlbumPictureVo>
     */
    @Override
    public List<PortalClassAlbumPictureVo> listClassAlbumPicture(PortalClassAlbumPictureQueryDto portalClassAlbumPictureQueryDto, HttpServletRequest request) {
        // 设置条件未删除标识
        portalClassAlbumPictureQueryDto.queryUnDelete();
        // 获取班级空间相册图片表列表信息
        return portalClassAlbumPictureMapper.listPortalClassAlbumPicture(portalClassAlbumPictureQueryDto);
    }
}
