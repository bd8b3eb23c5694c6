package com.edu.cms.base.model.vo.content;

import com.edu.common.base.file.BaseFileVo;
import com.edu.common.base.vo.BaseVo;

import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/** Stand-in for the maker's CMS library (com.edu.cms.base), written from its callers in this project. */
@Data
@EqualsAndHashCode(callSuper = false)
public class ArticleVo extends BaseVo {
    private Long channelId;
    private String title;
    private String content;
    private String type;
    private LocalDateTime releaseTime;
    private String isTop;
    private List<BaseFileVo> attachments;
}
