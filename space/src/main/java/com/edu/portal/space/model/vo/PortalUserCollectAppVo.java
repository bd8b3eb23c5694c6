/*
 * Result for one favourite app: the app's id, name and website address, the user's sort number,
 * and the small icon both as its storage path and name and as an access url. equals and hashCode
 * compare only these fields, not those inherited from BaseVo.
 */
package com.edu.portal.space.model.vo;

import com.edu.common.base.vo.BaseVo;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户收藏应用Vo（id为收藏id）
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PortalUserCollectAppVo extends BaseVo implements Serializable {

    private static final long serialVersionUID = 2332535748672074103L;

    /**
     * 应用id
     */
    private Long appId;

    /**
     * 应用名称
     */
    private String appName;

    /**
     * 应用地址
     */
    private String websiteUrl;

    /**
     * 排序号
     */
    private Integer orderBy;

    /**
     * 应用小图标存储路径
     */
    private String iconFilePath;

    /**
     * 应用小图标存储名称
     */
    private String iconFileName;

    /**
     * 应用小图标访问地址
     */
    private String iconUrl;
}
