package com.edu.cms.base.model.vo.content;

import com.edu.common.base.vo.BaseVo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/** Stand-in for the maker's CMS library (com.edu.cms.base), written from its callers in this project. */
@Data
@EqualsAndHashCode(callSuper = false)
public class ChannelVo extends BaseVo {
    private Long parentId;
    private String name;
    private String isAudit;
    private String isDisplay;
    private String isPublic;
}
