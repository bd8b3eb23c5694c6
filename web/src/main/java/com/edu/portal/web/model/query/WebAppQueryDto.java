package com.edu.portal.web.model.query;

import com.edu.common.base.dto.BaseQueryDto;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @description: 应用
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = false)
public class WebAppQueryDto extends BaseQueryDto {
}
