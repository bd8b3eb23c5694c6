package com.edu.cms.base.model.vo.activity;

import com.edu.common.base.vo.BaseVo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/** Stand-in for the maker's CMS library (com.edu.cms.base), written from its callers in this project. */
@Data
@EqualsAndHashCode(callSuper = false)
public class ActivityVo extends BaseVo {
    private Long typeId;
    private String name;
    private String nature;
    private String way;
}
