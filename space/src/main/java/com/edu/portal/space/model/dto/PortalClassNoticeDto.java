/*
 * Carries one class notice with its text fields, state, sort number, scope string, publisher and
 * publish time, plus a list of attached notice-file DTOs, on top of BaseDto fields.
 */
package com.edu.portal.space.model.dto;

import com.edu.common.base.dto.BaseDto;
import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.List;

import javax.validation.constraints.NotNull;

@Data
public class PortalClassNoticeDto extends BaseDto implements Serializable {
    private static final long serialVersionUID = -6430625629202964050L;

    /**
     * 班级ID
     */
    private Long classesId;

    /**
     * 标题
     */
    @NotNull(message = "标题不能为空")
    private String title;

    /**
     * 副标题
     */
    private String subhead;

    /**
     * 描述
     */
    private String description;

    /**
     * 内容
     */
    @NotNull(message = "内容不能为空")
    private String content;

    /**
     * 状态
     */
    private String state;

    /**
     * 排序号
     */
    private Integer orderBy;

    /**
     * 通知范围ID
     */
    private String scopeIdList;
    
    /**
     * 发布人
     */
    private Long publishUserId;

    /**
     * 发布时间
     */
    private LocalDateTime publishTime;

    /**
     * 公告文件关联信息
     */
    private List<PortalClassNoticeFileDto> noticeFileList;
}
