package com.edu.cms.base.model.entity.activity;

import com.edu.common.base.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/** Stand-in for the maker's CMS library (com.edu.cms.base), written from its callers in this project. */
@Data
@EqualsAndHashCode(callSuper = false)
public class Activity extends BaseEntity {
    private Long typeId;
    private String name;
    private String nature;
    private String way;
}
