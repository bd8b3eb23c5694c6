package com.edu.common.base.exception;

/** Stand-in for the maker's framework (com.edu.common), written from its callers in this project. */
public class BusinessException extends RuntimeException {

    private final CommonError error;

    public BusinessException(CommonError error) {
        super(error.getMsg());
        this.error = error;
    }

    public CommonError getError() {
        return error;
    }
}
