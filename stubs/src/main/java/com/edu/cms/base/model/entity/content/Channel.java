package com.edu.cms.base.model.entity.content;

import com.edu.common.base.entity.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/** Stand-in for the maker's CMS library (com.edu.cms.base), written from its callers in this project. */
@Data
@EqualsAndHashCode(callSuper = false)
public class Channel extends BaseEntity {
    private Long parentId;
    private String name;
    private String isAudit;
    private String isDisplay;
    private String isPublic;
}
