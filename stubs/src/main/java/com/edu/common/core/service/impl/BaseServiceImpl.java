package com.edu.common.core.service.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.baomidou.mybatisplus.core.conditions.Wrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.edu.common.base.dto.BaseQueryDto;
import com.edu.common.base.vo.PageVo;
import com.edu.common.core.mapper.IBaseMapper;
import com.edu.common.core.service.BaseService;

import java.util.List;
import java.util.stream.Collectors;

/** Stand-in for the maker's framework (com.edu.common), written from its callers in this project. */
public class BaseServiceImpl<M extends IBaseMapper<T>, T> extends ServiceImpl<M, T> implements BaseService<T> {

    /**
     * One page of the rows when the query names pageNum and pageSize, all rows otherwise; each row
     * copied to voClass.
     */
    public <V> PageVo<V> list(Wrapper<T> wrapper, BaseQueryDto queryDto, Class<V> voClass) {
        List<T> rows;
        long total;
        if (queryDto.getPageNum() != null && queryDto.getPageSize() != null) {
            Page<T> page = super.page(new Page<>(queryDto.getPageNum(), queryDto.getPageSize()), wrapper);
            rows = page.getRecords();
            total = page.getTotal();
        } else {
            rows = super.list(wrapper);
            total = rows.size();
        }
        List<V> vos = rows.stream().map(row -> CglibUtil.copy(row, voClass)).collect(Collectors.toList());
        return new PageVo<>(vos, (int) total);
    }
}
