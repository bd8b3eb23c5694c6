/*
 * Query input for class album pictures, made of the base query fields plus an album id. Lombok
 * generates the accessors.
 */
package com.edu.portal.space.model.dto;

import com.edu.common.base.dto.BaseQueryDto;
import lombok.Data;

import java.io.Serializable;

/**
 * 班级相册照片查询入参实体
 *
 */
@Data
public class PortalClassAlbumPictureQueryDto extends BaseQueryDto implements Serializable {

    private static final long serialVersionUID = 2389192687453735103L;

    /**
     * 班级相册id
     */
    private Long albumId;

}
