package com.edu.cms.base.model.dto.activity;

import com.edu.common.base.dto.BaseDto;

import lombok.Data;
import lombok.EqualsAndHashCode;

/** Stand-in for the maker's CMS library (com.edu.cms.base), written from its callers in this project. */
@Data
@EqualsAndHashCode(callSuper = false)
public class ActivityDto extends BaseDto {
    private Long typeId;
    private String name;
    private String nature;
    private String way;
}
