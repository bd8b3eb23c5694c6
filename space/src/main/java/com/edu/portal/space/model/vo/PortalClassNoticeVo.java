/*
 * Carries one class notice to callers: its class, texts, state, sort order, publish scope,
 * publisher, publish time and attached files. Lombok generates the accessors, and equals/hashCode
 * compare only the fields declared here, not those inherited from BaseVo.
 */
package com.edu.portal.space.model.vo;

import com.edu.common.base.vo.BaseVo;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 *
 * Description： 班级公告Vo
 *
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PortalClassNoticeVo extends BaseVo implements Serializable {
    /**
     * A fixed ID keeps serialized instances readable after recompiling; changing it makes
     * previously serialized copies fail to deserialize.
     */
    private static final long serialVersionUID = -7458939242656458479L;

    /** 班级Id */
    private Long classesId;

    /** 公告标题 */
    private String title;

    /** 副标题 */
    private String subhead;

    /** 公告描述 */
    private String description;

    /** 公告内容 */
    private String content;

    /** 状态 */
    private String state;

    /** 顺序 */
    private Integer orderBy;

    /** 发布范围User的Id集合 */
    private String scopeIdList;

    /** 发布人Id */
    private Long publishUserId;

    /** 发布人名字 */
    private String publishUserName;

    /** 发布时间 */
    private LocalDateTime publishTime;

    /** 班级公告附件信息 */
    private List<PortalClassNoticeFileVo> noticeFileList;
}
