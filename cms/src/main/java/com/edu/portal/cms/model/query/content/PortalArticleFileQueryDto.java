/*
 * Holds filters for querying article attachments by a single article id or by several article ids.
 */
package com.edu.portal.cms.model.query.content;

import com.edu.common.base.dto.BaseQueryDto;
import com.edu.common.base.query.annotation.QueryField;
import com.edu.common.base.query.dto.QueryType;
import lombok.Data;

/**
 * 文章附件 查询DTO
 *
 */
@Data
public class PortalArticleFileQueryDto extends BaseQueryDto {

    @QueryField(type = QueryType.EQ)
    private Long articleId;

    /**
     * Bound to the articleId field through its name attribute, so this array filters on the same
     * field as the exact-match value above.
     */
    @QueryField(type = QueryType.IN, name = "articleId")
    private Long[] articleIds;

}
