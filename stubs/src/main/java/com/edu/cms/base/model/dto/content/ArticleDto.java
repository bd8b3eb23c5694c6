package com.edu.cms.base.model.dto.content;

import com.edu.common.base.dto.BaseDto;

import java.time.LocalDateTime;

import lombok.Data;
import lombok.EqualsAndHashCode;

/** Stand-in for the maker's CMS library (com.edu.cms.base), written from its callers in this project. */
@Data
@EqualsAndHashCode(callSuper = false)
public class ArticleDto extends BaseDto {
    private Long channelId;
    private String title;
    private String content;
    private String type;
    private LocalDateTime releaseTime;
    private String isTop;
    private String attachments;
}
