package com.edu.pub.user.model.vo;

import lombok.Data;

/**
 * Stand-in for the user centre (com.edu.pub.user): the signed-in user kept as JSON in Redis under
 * the user's token. Sign-in itself is not rebuilt; README shows how to put a user there.
 */
@Data
public class PubUserAccountVo {
    private Long id;
    private String userType;
    private Long schoolId;
}
