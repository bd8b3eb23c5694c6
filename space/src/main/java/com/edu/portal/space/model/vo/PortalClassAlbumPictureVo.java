/*
 * View of one album picture: adds to BaseFileVo a file id, an access url, a name and the id of its
 * album; equals and hashCode compare only these four fields.
 */
package com.edu.portal.space.model.vo;

import com.edu.common.base.file.BaseFileVo;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 班级相册图片Vo
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PortalClassAlbumPictureVo extends BaseFileVo implements Serializable {

    private static final long serialVersionUID = -4389128761406080249L;

    /**
     * 文件id
     */
    private Long id;

    /**
     * 文件访问地址
     */
    private String url;

    /**
     * 文件名称
     */
    private String name;

    /**
     * 班级相册id
     */
    private Long albumId;
}
