package com.edu.common.util.message;

import com.edu.common.base.enums.ActionTypeEnum;
import com.edu.common.base.vo.HandleResultVo;

import java.util.List;

import org.springframework.stereotype.Component;

/** Stand-in for the maker's framework (com.edu.common), written from its callers in this project. */
@Component
public class ResultUtils {

    /** Fills the success and failure counts and the error messages into the result. */
    public HandleResultVo getResult(ActionTypeEnum actionType, HandleResultVo result, int successCount,
                                    List<String> errors) {
        result.setSuccessCount(successCount);
        result.setFailCount(result.getTotalCount() - successCount);
        if (errors != null) {
            result.getErrorMessages().addAll(errors);
        }
        return result;
    }

    /** The message for the item at a 1-based position that the action refused. */
    public String getErrMsg(ActionTypeEnum actionType, int position, String reason) {
        return "position " + position + ": " + actionType.getName() + "失败, " + reason;
    }
}
