/*
 * Query input for files attached to a class dynamic, made of the base query fields plus the
 * dynamic id. Lombok generates the accessors.
 */
package com.edu.portal.space.model.dto;

import com.edu.common.base.dto.BaseQueryDto;
import lombok.Data;

import java.io.Serializable;

/**
 * 班级动态文件查询入参实体
 *
 */
@Data
public class PortalClassDynamicFileQueryDto extends BaseQueryDto implements Serializable {


    private static final long serialVersionUID = -3856883629544151686L;

    /**
     * 班级动态id
     */
    private Long dynamicId;

}
