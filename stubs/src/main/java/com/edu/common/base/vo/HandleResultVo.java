package com.edu.common.base.vo;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/** Stand-in for the maker's framework (com.edu.common), written from its callers in this project. */
@Data
public class HandleResultVo {
    private Integer totalCount;
    private Integer successCount;
    private Integer failCount;
    private List<String> errorMessages = new ArrayList<>();
}
