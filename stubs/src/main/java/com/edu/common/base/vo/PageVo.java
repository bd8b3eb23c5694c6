package com.edu.common.base.vo;

import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/** Stand-in for the maker's framework (com.edu.common), written from its callers in this project. */
@Data
@NoArgsConstructor
public class PageVo<T> {
    private List<T> rows;
    private Integer total;

    public PageVo(List<T> rows, int total) {
        this.rows = rows;
        this.total = total;
    }
}
