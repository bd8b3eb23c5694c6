package com.edu.cms.base.model.dto.link;

import com.edu.common.base.dto.BaseDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/** Stand-in for the maker's CMS library (com.edu.cms.base), written from its callers in this project. */
@Data
@EqualsAndHashCode(callSuper = false)
public class LinkTypeDto extends BaseDto {
    private String name;
    private String kind;
}
