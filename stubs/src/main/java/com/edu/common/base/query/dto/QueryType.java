package com.edu.common.base.query.dto;

/** Stand-in for the maker's framework (com.edu.common), written from its callers in this project. */
public enum QueryType {
    EQ, IN
}
