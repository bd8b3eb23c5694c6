/*
 * Query input for a user's favourite apps, narrowed by user id, user type, app icon file type and
 * the app's show flag, which is kept as a String rather than a boolean; equals and hashCode use
 * only these four fields.
 */
package com.edu.portal.space.model.dto;

import com.edu.common.base.dto.BaseQueryDto;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户收藏应用查询入参实体
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PortalUserCollectAppQueryDto extends BaseQueryDto implements Serializable {

    /**
     * Fixed, so that serialized instances stay readable after a recompile that leaves the fields
     * as they are.
     */
    private static final long serialVersionUID = 3679338830419405211L;

    /**
     * 用户id
     */
    private Long userId;

    /**
     * 用户类型
     */
    private String userType;

    /**
     * 应用图标文件类型
     */
    private String fileType;

    /**
     * 应用是否展示
     */
    private String isShow;
}
