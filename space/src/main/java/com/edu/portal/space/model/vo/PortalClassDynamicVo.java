/*
 * Lombok @Data builds accessors for a class dynamic post, holding publisher details, attached
 * files and like information for display.
 */
package com.edu.portal.space.model.vo;

import com.edu.common.base.vo.BaseVo;
import lombok.Data;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.List;

@Data
public class PortalClassDynamicVo extends BaseVo implements Serializable {
    private static final long serialVersionUID = 7103899085468063055L;
    private Long classesId;
    private String title;
    private String content;
    private Long publishUserId;
    private String publishUserName;
    private String publishUserAvatar;
    private LocalDateTime publishTime;
    /**
     * This is a String kept apart from publishTime, and no conversion between them happens here.
     */
    private String showTime;
    private List<PortalClassDynamicFileVo> dynamicFileList;
    /**
     * These are plain strings, separate from the file objects in dynamicFileList.
     */
    private List<String> previewImageList;
    /**
     * This holds a like record's id and status next to the post, in the shape of
     * PortalClassDynamicLikeVo.
     */
    private Long dynamicLikeId;
    private String likeStatus;
    //被点赞数量 dynamicLikeCount
    private Integer dynamicLikeCount;
}
