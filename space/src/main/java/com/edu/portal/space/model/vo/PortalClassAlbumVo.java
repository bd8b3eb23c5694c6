/*
 * Lombok @Data generates accessors, equals, hashCode and toString for a class album carrying its
 * class, owner, scope and pictures.
 */
package com.edu.portal.space.model.vo;

import com.edu.common.base.vo.BaseVo;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class PortalClassAlbumVo  extends BaseVo implements Serializable {

    private static final long serialVersionUID = 939964541864156151L;
    private Long classesId;
    private String name;
    private Long ownerId;
    private String ownerName;
    private String description;
    private String scopeIdList;
    //封面图
    private PortalClassAlbumPictureVo coverFile;
    private List<PortalClassAlbumPictureVo> pictureList;

    /**
     * Flat cover fields sit beside the nested coverFile object, and nothing in this class keeps
     * the two in step.
     */
    private String coverFilePath;
    private String coverFileName;
    private String coverFileOriginalName;
}
