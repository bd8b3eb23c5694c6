/*
 * Carries the input for adding or changing a class album: class and owner ids, a name and
 * description, an access scope held as one String rather than a list, three strings for the cover
 * file, and a nested list of picture DTOs. Lombok generates the accessors, equals, hashCode and
 * toString, and the base DTO supplies the shared fields.
 */
package com.edu.portal.space.model.dto;

import com.edu.common.base.dto.BaseDto;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 班级相册增改入参实体
 *
 */
@SuppressWarnings("all")
@Data
public class PortalClassAlbumDto extends BaseDto implements Serializable {

    private static final long serialVersionUID = -1877450239458199124L;

    /**
     * 班级id
     */
    private Long classesId;

    /**
     * 相册名称
     */
    private String name;

    /**
     * 相册描述
     */
    private String description;

    /**
     * 拥有者ID（创建者id）
     */
    private Long ownerId;

    /**
     * 可访问用户id列表
     */
    private String scopeIdList;

    /**
     * 班级相册照片列表
     */
    private List<PortalClassAlbumPictureDto> pictureList;

    /**
     * 班级相册封面文件的存储路径
     */
    private String coverFilePath;
    /**
     * 班级相册封面文件在上传文件系统中的名称
     */
    private String coverFileName;
    /**
     * 班级相册封面文件原始名称
     */
    private String coverFileOriginalName;


}
