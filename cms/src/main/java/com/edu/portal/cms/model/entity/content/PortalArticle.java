package com.edu.portal.cms.model.entity.content;

import com.baomidou.mybatisplus.annotation.TableName;
import com.edu.cms.base.model.entity.content.Article;

import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;

/**
 * 门户_文章
 */
@Entity
@Table(name="portal_cms_article")
@TableName("portal_cms_article")
@Data
public class PortalArticle extends Article {

}
