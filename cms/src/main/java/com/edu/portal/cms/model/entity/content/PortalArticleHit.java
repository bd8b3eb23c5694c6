package com.edu.portal.cms.model.entity.content;

import com.baomidou.mybatisplus.annotation.TableName;
import com.edu.common.base.entity.BaseEntity;

import java.time.LocalDateTime;

import javax.persistence.Entity;
import javax.persistence.Table;

import lombok.Data;

/**
 * 门户_点击量
 */
@Entity
@Table(name="portal_cms_article_hit")
@TableName("portal_cms_article_hit")
@Data
public class PortalArticleHit extends BaseEntity {

    /**
     * 点击量
     */
    private Integer hit;

    /**
     * 点击时间
     */
    private LocalDateTime hitTime;

    /**
     * 点击IP
     */
    private String hitIp;
}
