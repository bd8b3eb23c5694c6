/*
 * Carries a student's attendance list query: queryDate plus the paging fields inherited from
 * BaseQueryDto, with Lombok generating the accessors.
 */
package com.edu.portal.card.model.dto;

import com.edu.common.base.dto.BaseQueryDto;

import java.io.Serializable;

import lombok.Data;

/**
 * @Description : 信息门户-学生一卡通查询传值Dto
 */
@Data
public class PortalStudentCardQueryDto extends BaseQueryDto implements Serializable {
    private static final long serialVersionUID = -3782572107017029173L;

    /** 查询日期 */
    private String queryDate;
}
