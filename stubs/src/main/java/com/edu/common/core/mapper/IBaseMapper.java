package com.edu.common.core.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;

/** Stand-in for the maker's framework (com.edu.common), written from its callers in this project. */
public interface IBaseMapper<T> extends BaseMapper<T> {
}
