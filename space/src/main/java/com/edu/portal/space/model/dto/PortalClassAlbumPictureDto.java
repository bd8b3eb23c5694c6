/*
 * Input for one class album picture. It adds the owning album id and the picture's position to the
 * file fields from BaseFileDto.
 */
package com.edu.portal.space.model.dto;

import com.edu.common.base.dto.BaseFileDto;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 班级相册图片入参实体
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PortalClassAlbumPictureDto extends BaseFileDto implements Serializable {

    private static final long serialVersionUID = 2606600314585523793L;

    /**
     * 班级相册id
     */
    private Long albumId;

    /**
     * 文件顺序
     */
    private Integer fileOrder;
}
