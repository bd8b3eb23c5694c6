package com.edu.common.base.vo;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/** Stand-in for the maker's framework (com.edu.common), written from its callers in this project. */
@Data
public class BaseTree {
    private Long id;
    private Long parentId;
    private String name;
    private List<BaseTree> children = new ArrayList<>();
}
