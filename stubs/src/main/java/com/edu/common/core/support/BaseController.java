package com.edu.common.core.support;

import com.edu.common.base.enums.ErrorCodeEnum;
import com.edu.common.base.exception.BusinessException;
import com.edu.common.base.vo.ResultMapper;
import com.edu.common.base.vo.ResultVo;

import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;

/** Stand-in for the maker's framework (com.edu.common), written from its callers in this project. */
public class BaseController {

    /** A success result carrying data; a failure result for null or Boolean.FALSE. */
    protected <T> ResultVo<T> handleResult(T data) {
        if (data == null || Boolean.FALSE.equals(data)) {
            return ResultMapper.error(ErrorCodeEnum.OPERATION_FAILED);
        }
        return ResultMapper.ok(data);
    }

    @ResponseBody
    @ExceptionHandler(BusinessException.class)
    public ResultVo<Object> handleBusinessException(BusinessException e) {
        return ResultMapper.error(e.getError());
    }

    @ResponseBody
    @ExceptionHandler(IllegalArgumentException.class)
    public ResultVo<Object> handleIllegalArgumentException(IllegalArgumentException e) {
        return ResultMapper.error(ErrorCodeEnum.ILLEGAL_ARGUMENT.getCode(), e.getMessage());
    }
}
