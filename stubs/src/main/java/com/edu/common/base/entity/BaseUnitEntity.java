package com.edu.common.base.entity;

/** Stand-in for the maker's framework (com.edu.common), written from its callers in this project. */
public class BaseUnitEntity extends BaseEntity {
}
