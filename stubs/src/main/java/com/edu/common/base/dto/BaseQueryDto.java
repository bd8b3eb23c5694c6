package com.edu.common.base.dto;

import lombok.Data;

/** Stand-in for the maker's framework (com.edu.common), written from its callers in this project. */
@Data
public class BaseQueryDto {
    private Long id;
    private Integer pageNum;
    private Integer pageSize;
    private String dataSourceType;
    /** The delete flag the mapper XML filters on (queries) or writes (deletes). */
    private Integer delFlag;

    public void queryUnDelete() {
        this.delFlag = 0;
    }

    public void queryDelete() {
        this.delFlag = 1;
    }
}
