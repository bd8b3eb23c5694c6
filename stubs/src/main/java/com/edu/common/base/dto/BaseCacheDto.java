package com.edu.common.base.dto;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/** Stand-in for the maker's framework (com.edu.common), written from its callers in this project. */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class BaseCacheDto {
    private String cacheName;
    private Object cacheData;
}
