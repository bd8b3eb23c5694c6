package com.edu.common.base.dto;

import lombok.Data;

/** Stand-in for the maker's framework (com.edu.common), written from its callers in this project. */
@Data
public class BaseDto {
    private Long id;
}
