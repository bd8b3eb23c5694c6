package com.edu.common.core.service;

import com.baomidou.mybatisplus.extension.service.IService;

/** Stand-in for the maker's framework (com.edu.common), written from its callers in this project. */
public interface BaseService<T> extends IService<T> {
}
