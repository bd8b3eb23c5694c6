/*
 * Input for one class notice attachment. It adds the owning notice id and the attachment's
 * position to the file fields from BaseFileDto.
 */
package com.edu.portal.space.model.dto;

import com.edu.common.base.dto.BaseFileDto;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 班级通知附件入参实体
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PortalClassNoticeFileDto extends BaseFileDto implements Serializable {

    private static final long serialVersionUID = 2586417290448037535L;

    /**
     * 班级通知id
     */
    private Long noticeId;

    /**
     * 文件顺序
     */
    private Integer fileOrder;
}
