/*
 * Declares no fields of its own, so every property it carries is defined by BaseFileVo.
 */
package com.edu.portal.space.model.vo;

import com.edu.common.base.file.BaseFileVo;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 资源文件上传Vo
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class PortalFileUploadVo extends BaseFileVo implements Serializable {

    private static final long serialVersionUID = -3117517909642907626L;
}
