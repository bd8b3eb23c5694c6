/*
 * Serves portal channels and articles: channels are filtered by a query built from the caller's
 * dto and copied into view objects, and articles come from WebArticleMapper with an isNew flag set
 * against a configured number of days. The paged listing reuses the article list and adds a count
 * from the same dto, and one article's details are copied from the entity PortalArticleService
 * returns.
 */
package com.edu.portal.web.service.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.edu.common.base.vo.PageVo;
import com.edu.common.core.query.analysis.QueryAnalysis;
import com.edu.portal.cms.model.entity.content.PortalChannel;
import com.edu.portal.cms.service.PortalArticleService;
import com.edu.portal.cms.service.PortalChannelService;
import com.edu.portal.system.model.entity.SystemConfig;
import com.edu.portal.system.service.SystemConfigService;
import com.edu.portal.web.mapper.WebArticleMapper;
import com.edu.portal.web.model.query.WebArticleQueryDto;
import com.edu.portal.web.model.query.WebChannelQueryDto;
import com.edu.portal.web.model.vo.WebArticleVo;
import com.edu.portal.web.model.vo.WebChannelVo;
import com.edu.portal.web.service.WebArticleService;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service
public class WebArticleServiceImpl implements WebArticleService {

    @Autowired
    private PortalChannelService portalChannelService;
    @Autowired
    private PortalArticleService portalArticleService;
    @Autowired
    private WebArticleMapper webArticleMapper;
    @Autowired
    private SystemConfigService systemConfigService;

    /**
     * 查询所有门户的网站栏目列表
     * @return
     */
    @Override
    public List<WebChannelVo> listChannels(WebChannelQueryDto queryDto){
        QueryWrapper<PortalChannel> queryWrapper = QueryAnalysis.getQueryWrapper(PortalChannel.class, queryDto);
        return  CglibUtil.copyList(portalChannelService.list(queryWrapper), WebChannelVo::new);
    }

    /**
     * 查询栏目下面的所有文章 不分页
     * @param queryDto
     * @return
     */
    @Override
    public List<WebArticleVo> listArticles(WebArticleQueryDto queryDto){
        // The config and the current time are read once per call, so every article in the list is
        // judged against the same threshold and the same moment.
        SystemConfig systemConfig = systemConfigService.getNative();
        queryDto.queryUnDelete();
        LocalDateTime currentDate = LocalDateTime.now();
        return webArticleMapper.listArticles(queryDto).stream().map(article -> {
            // until counts whole days only: an article released three days and twenty hours ago
            // gives 3.
            long days = article.getReleaseTime().until(currentDate, ChronoUnit.DAYS);
            // With a threshold of 3, counts from 0 to 3 mark the article new and 4 or more leave
            // the flag as the mapper set it; a release time in the future gives a negative count
            // and is also marked new.
            if (days <= systemConfig.getArticleNewDays()) {
                article.setIsNew(true);
            }
            return article;
        }).collect(Collectors.toList());
    }

    /**
     * 查询栏目下面的所有文章 分页 首页需要获取总记录使用
     * @param queryDto
     * @return
     */
    @Override
    public PageVo<WebArticleVo> listArticlesByPage(WebArticleQueryDto queryDto) {
        List<WebArticleVo> articleVos =  listArticles( queryDto);
        // The count runs after listArticles has called queryUnDelete on the same dto, so both
        // queries see the dto in the same state.
        return new PageVo<>(articleVos, webArticleMapper.countArticles(queryDto));
    }

    /**
     * 获取文章详情
     * @param id 文章ID
     * @return
     */
    @Override
    public  WebArticleVo getArticle(Long id){
        return CglibUtil.copy(portalArticleService.getNativeById(id), WebArticleVo.class);
    }
}
