package com.edu.portal.web.service;

import com.edu.common.base.vo.PageVo;
import com.edu.portal.web.model.query.WebArticleQueryDto;
import com.edu.portal.web.model.query.WebChannelQueryDto;
import com.edu.portal.web.model.vo.WebArticleVo;
import com.edu.portal.web.model.vo.WebChannelVo;

import java.util.List;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface WebArticleService {

    /**
     * 查询所有门户的网站栏目列表
     * @return
     */
    public List<WebChannelVo> listChannels(WebChannelQueryDto queryDto);

    /**
     * 查询栏目下面的所有文章 不分页
     * @param queryDto
     * @return
     */
    public List<WebArticleVo> listArticles(WebArticleQueryDto queryDto);

    /**
     * 查询栏目下面的所有文章 分页 首页需要获取总记录使用
     * @param queryDto
     * @return
     */
    public PageVo<WebArticleVo> listArticlesByPage(WebArticleQueryDto queryDto);

    /**
     * 获取文章详情
     * @param id 文章ID
     * @return
     */
    public WebArticleVo getArticle(Long id);
}
