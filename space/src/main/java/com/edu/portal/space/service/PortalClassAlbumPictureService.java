package com.edu.portal.space.service;

import com.edu.portal.space.model.dto.PortalClassAlbumPictureDto;
import com.edu.portal.space.model.dto.PortalClassAlbumPictureQueryDto;
import com.edu.portal.space.model.vo.PortalClassAlbumPictureVo;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 *
 * Description：班级相册图片Service
 *
 */
public interface PortalClassAlbumPictureService {

    /**
     * Description：保存班级相册图片信息
     *
     * @param pictureDtoList: 班级相册图片信息Dto集合
     * @return: java.lang.Boolean
     */
    Boolean saveClassAlbumPicture(List<PortalClassAlbumPictureDto> pictureDtoList);

     /**
      * Description：清除班级相册图片
      *
      * @param queryDto: 查询条件Dto
      * @return: void
      */
    void deleteClassAlbumPicture(PortalClassAlbumPictureQueryDto queryDto);

     /**
      * Description：查询班级相册图片信息
      *
      * @param queryDto: 查询条件Dto
      * @param request: httpServletRequest
      * @return: java.util.List<com.edu.portal.space.model.vo.PortalClassAlbumPictureVo>
      */
    List<PortalClassAlbumPictureVo> listClassAlbumPicture(PortalClassAlbumPictureQueryDto queryDto, HttpServletRequest request);
}
