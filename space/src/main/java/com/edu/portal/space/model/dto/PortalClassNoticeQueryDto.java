/*
 * Query input for class notices, filtering by class id and by a list of notice ids, alongside
 * BaseQueryDto's fields.
 */
package com.edu.portal.space.model.dto;

import com.edu.common.base.dto.BaseQueryDto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 班级通知查询入参实体
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PortalClassNoticeQueryDto extends BaseQueryDto implements Serializable {

    private static final long serialVersionUID = -1090135567097003711L;

    /**
     * 班级id
     */
    private Long classesId;

    /**
     * id数组
     */
    private List<Long> ids;
}
