package com.edu.cms.base.model.query.content;

import com.edu.common.base.dto.BaseQueryDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/** Stand-in for the maker's CMS library (com.edu.cms.base), written from its callers in this project. */
@Data
@EqualsAndHashCode(callSuper = false)
public class ChannelQueryDto extends BaseQueryDto {
}
