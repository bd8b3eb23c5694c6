package com.edu.cms.base.model.query.link;

import com.edu.common.base.dto.BaseQueryDto;
import com.edu.common.base.query.annotation.QueryField;
import com.edu.common.base.query.dto.QueryType;

import lombok.Data;
import lombok.EqualsAndHashCode;

/** Stand-in for the maker's CMS library (com.edu.cms.base), written from its callers in this project. */
@Data
@EqualsAndHashCode(callSuper = false)
public class FriendLinkQueryDto extends BaseQueryDto {
    @QueryField(type = QueryType.EQ)
    private Long typeId;
}
