/*
 * Input for one class dynamic attachment. It adds the owning dynamic id and the attachment's
 * position to the file fields from BaseFileDto.
 */
package com.edu.portal.space.model.dto;

import com.edu.common.base.dto.BaseFileDto;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 班级动态附件入参实体
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PortalClassDynamicFileDto extends BaseFileDto implements Serializable {

    private static final long serialVersionUID = -254780067919407928L;

    /**
     * 班级动态id
     */
    private Long dynamicId;

    /**
     * 文件顺序
     */
    private Integer fileOrder;
}
