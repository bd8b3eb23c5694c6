/*
 * Query input for the attachments of one class notice, selected by notice id, alongside
 * BaseQueryDto's fields.
 */
package com.edu.portal.space.model.dto;

import com.edu.common.base.dto.BaseQueryDto;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 班级通知附件查询入参实体
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PortalClassNoticeFileQueryDto extends BaseQueryDto implements Serializable {

    private static final long serialVersionUID = -4034043573555599739L;

    /**
     * 班级通知id
     */
    private Long noticeId;
}
