package com.edu.portal.cms.model.entity.content;

import com.baomidou.mybatisplus.annotation.TableName;
import com.edu.common.base.entity.BaseEntity;

import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 门户_文章关联文件
 */
@Entity
@Table(name="portal_cms_article_file")
@TableName("portal_cms_article_file")
@Data
@EqualsAndHashCode(callSuper = false)
public class PortalArticleFile extends BaseEntity {
    /**
     * 文章ID
     */
    private Long articleId;
    /**
     * 文件原始名称
     */
    private String fileOriginalName;
    /**
     * 文件存储路径
     */
    private String filePath;
    /**
     * 文件存储名称
     */
    private String fileName;
}
