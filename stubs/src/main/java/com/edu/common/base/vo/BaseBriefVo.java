package com.edu.common.base.vo;

import lombok.Data;

/** Stand-in for the maker's framework (com.edu.common), written from its callers in this project. */
@Data
public class BaseBriefVo {
    private Long id;
}
