/*
 * Article view object for the portal. It adds a new-article flag to the inherited PortalArticleVo
 * fields.
 */
package com.edu.portal.web.model.vo;

import com.edu.portal.cms.model.vo.content.PortalArticleVo;

import io.swagger.annotations.ApiModelProperty;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @description: 门户网站新闻
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = false)
public class WebArticleVo extends PortalArticleVo {
    /**
     * Boxed Boolean, so it may be null as well as true or false.
     */
    @ApiModelProperty(value = "是否New")
    private Boolean isNew;
}
