package com.edu.common.base.query.annotation;

import com.edu.common.base.query.dto.QueryType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for the maker's framework (com.edu.common), written from its callers in this project. */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface QueryField {

    QueryType type();

    /** The field name that gives the column; the annotated field's own name when empty. */
    String name() default "";
}
