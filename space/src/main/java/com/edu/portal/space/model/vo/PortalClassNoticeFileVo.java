/*
 * View of one notice attachment: adds to BaseFileVo a file id, an access url, a name and the id of
 * its notice; equals and hashCode compare only these four fields.
 */
package com.edu.portal.space.model.vo;

import com.edu.common.base.file.BaseFileVo;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 班级通知附件Vo
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PortalClassNoticeFileVo extends BaseFileVo implements Serializable {

    private static final long serialVersionUID = -3094568073826622061L;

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
     * 班级通知id
     */
    private Long noticeId;
}
