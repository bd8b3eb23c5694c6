/*
 * View object for a portal application. Lombok's @Data generates accessors for the listed fields.
 * The hand-written getPath adds a derived detail-page link built from the inherited id.
 */
package com.edu.portal.web.model.vo;

import com.edu.common.base.vo.BaseBriefVo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;

/**
 * @description: 应用
 */
@Data
public class WebAppVo extends BaseBriefVo {
    /**
     * Format template for the detail link. %d requires an integral id.
     */
    private static final String PATH = "/apps/detail?id=%d";
    @ApiModelProperty(value = "名称")
    private String name;
    @ApiModelProperty(value = "类型")
    private String type;
    @ApiModelProperty(value = "url")
    private String websiteUrl;
    @ApiModelProperty(value = "图标")
    private String icon;
    @ApiModelProperty(value = "图标Path")
    private String iconPath;
    @ApiModelProperty(value = "小图标")
    private String iconSmall;
    @ApiModelProperty(value = "小图标Path")
    private String iconSmallPath;
    @ApiModelProperty(value = "访问数")
    private String accessCount;
    @ApiModelProperty(value = "文件路径前缀")
    private String pathPrefix;
    @ApiModelProperty(value = "状态（上/下架）")
    private String status;
    @ApiModelProperty(value = "是否免费")
    private String isFree;

    /**
     * Formats the id into the template, so id 42 gives "/apps/detail?id=42" and a null id gives
     * "/apps/detail?id=null". Its getter form exposes it as a "path" property to bean serializers.
     */
    public String getPath() {
        return String.format(PATH, getId());
    }
}
