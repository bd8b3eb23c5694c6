/*
 * Carries the input for adding or changing a class dynamic: class id, title, content, publisher id
 * and publish time, plus a nested list of attached file DTOs. Lombok generates the accessors, and
 * the base DTO supplies the shared fields.
 */
package com.edu.portal.space.model.dto;

import com.edu.common.base.dto.BaseDto;
import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.List;

/**
 * 班级动态新增修改入参实体
 *
 */
@SuppressWarnings("all")
@Data
public class PortalClassDynamicDto extends BaseDto implements Serializable {

    private static final long serialVersionUID = 8805227252916494567L;

    /**
     * 班级id
     */
    private Long classesId;

    /**
     * 动态名称
     */
    private String title;

    /**
     * 动态内容
     */
    private String content;

    /**
     * 发布人id
     */
    private Long publishUserId;

    /**
     * 发布时间
     */
    private LocalDateTime publishTime;


    /**
     * 动态附件信息列表
     */
    private List<PortalClassDynamicFileDto> dynamicFileList;

}
