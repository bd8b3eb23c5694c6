package com.edu.cms.base.model.vo.content;

import com.edu.common.base.vo.BaseBriefVo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/** Stand-in for the maker's CMS library (com.edu.cms.base), written from its callers in this project. */
@Data
@EqualsAndHashCode(callSuper = false)
public class ChannelBriefVo extends BaseBriefVo {
    private String name;
}
