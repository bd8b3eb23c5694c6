package com.edu.common.base.exception;

/** Stand-in for the maker's framework (com.edu.common), written from its callers in this project. */
public interface CommonError {

    Integer getCode();

    String getMsg();

    CommonError setMsg(String msg);
}
