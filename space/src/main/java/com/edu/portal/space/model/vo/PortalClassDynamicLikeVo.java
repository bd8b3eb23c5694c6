/*
 * A Lombok-generated carrier pairing a dynamic id with a liking user's id and a text like status.
 */
package com.edu.portal.space.model.vo;

import com.edu.common.base.vo.BaseVo;
import lombok.Data;

import java.io.Serializable;

@Data
public class PortalClassDynamicLikeVo extends BaseVo implements Serializable {
    private static final long serialVersionUID = -5584562697976179194L;
    private Long dynamicId;
    private String likeStatus;
    private Long likeUserId;
}
