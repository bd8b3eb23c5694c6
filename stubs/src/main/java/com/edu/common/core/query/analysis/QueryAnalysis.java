package com.edu.common.core.query.analysis;

import cn.hutool.core.util.ReflectUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.edu.common.base.dto.BaseQueryDto;
import com.edu.common.base.query.annotation.QueryField;
import com.edu.common.util.FieldNamedUtil;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collection;

/** Stand-in for the maker's framework (com.edu.common), written from its callers in this project. */
public class QueryAnalysis {

    /** A condition for each non-null field of the query that carries @QueryField. */
    public static <T> QueryWrapper<T> getQueryWrapper(Class<T> entityClass, BaseQueryDto queryDto) {
        QueryWrapper<T> wrapper = new QueryWrapper<>();
        for (Field field : ReflectUtil.getFields(queryDto.getClass())) {
            QueryField queryField = field.getAnnotation(QueryField.class);
            Object value = ReflectUtil.getFieldValue(queryDto, field);
            if (queryField == null || value == null) {
                continue;
            }
            String name = queryField.name().isEmpty() ? field.getName() : queryField.name();
            String column = FieldNamedUtil.humpToUnderline(name);
            switch (queryField.type()) {
                case IN:
                    wrapper.in(column, value instanceof Object[] ? Arrays.asList((Object[]) value) : (Collection<?>) value);
                    break;
                default:
                    wrapper.eq(column, value);
            }
        }
        return wrapper;
    }
}
