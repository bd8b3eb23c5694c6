/*
 * Manages portal channels: tree, paged and brief listings, single reads, create, update and a
 * guarded batch delete. Each listing builds its filter with QueryAnalysis from the query DTO and
 * copies the rows into the matching view type. Save and update go through persist, which fills
 * default flags via setValue and then inserts a copy, or loads the existing row through
 * getNativeById and overwrites it. Batch delete first calls countArticlesByChannelIds, a grouped
 * article count run through PortalArticleService, and removes only channels with no articles,
 * reporting the others as per-position errors.
 */
package com.edu.portal.cms.service.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.edu.cms.base.enums.CmsBaseErrorEnum;
import com.edu.common.base.enums.ActionTypeEnum;
import com.edu.common.base.enums.ErrorCodeEnum;
import com.edu.common.base.enums.GlobalEnum;
import com.edu.common.base.exception.BusinessException;
import com.edu.common.base.vo.BaseTree;
import com.edu.common.base.vo.HandleResultVo;
import com.edu.common.base.vo.PageVo;
import com.edu.common.core.query.analysis.QueryAnalysis;
import com.edu.common.core.service.impl.BaseServiceImpl;
import com.edu.common.util.PubUtils;
import com.edu.common.util.message.ResultUtils;
import com.edu.common.util.tree.TreeUtils;
import com.edu.portal.cms.mapper.PortalChannelMapper;
import com.edu.portal.cms.model.dto.content.PortalChannelDto;
import com.edu.portal.cms.model.entity.content.PortalArticle;
import com.edu.portal.cms.model.entity.content.PortalChannel;
import com.edu.portal.cms.model.query.content.PortalChannelQueryDto;
import com.edu.portal.cms.model.vo.content.PortalChannelBriefVo;
import com.edu.portal.cms.model.vo.content.PortalChannelVo;
import com.edu.portal.cms.service.PortalArticleService;
import com.edu.portal.cms.service.PortalChannelService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 栏目表ServiceImpl
 *
 */
@Service
public class PortalChannelServiceImpl extends BaseServiceImpl<PortalChannelMapper, PortalChannel> implements PortalChannelService {

    /**
     * Used only to run the grouped article count query in countArticlesByChannelIds.
     */
    @Autowired
    private PortalArticleService portalArticleService;
    @Autowired
    private TreeUtils treeUtils;
    @Autowired
    private ResultUtils resultUtils;

    /**
     * 栏目树形列表QUERY对象
     * @param queryDto
     * @return
     */
    @Override
    public List<BaseTree> tree(PortalChannelQueryDto queryDto) {
        QueryWrapper<PortalChannel> queryWrapper = QueryAnalysis.getQueryWrapper(PortalChannel.class, queryDto);
        List<PortalChannel> channelList = super.list(queryWrapper);
        // Rows are copied into flat BaseTree nodes by same-named properties before zTreetoTreeList
        // builds the returned list from them.
        List<BaseTree> baseTrees = CglibUtil.copyList(channelList, BaseTree::new);
        return treeUtils.zTreetoTreeList(baseTrees);
    }

    /**
     * 栏目分页列表QUERY对象
     * @param queryDto
     * @return
     */
    @Override
    public PageVo<PortalChannelVo> list(PortalChannelQueryDto queryDto) {
        QueryWrapper<PortalChannel> queryWrapper = QueryAnalysis.getQueryWrapper(PortalChannel.class, queryDto);
        return super.list(queryWrapper, queryDto, PortalChannelVo.class);
    }

    /**
     * 栏目简要列表QUERY对象
     * @param queryDto
     * @return
     */
    @Override
    public List<PortalChannelBriefVo> briefList(PortalChannelQueryDto queryDto) {
        QueryWrapper<PortalChannel> queryWrapper = QueryAnalysis.getQueryWrapper(PortalChannel.class, queryDto);
        // Same filtering as list but without paging, each row reduced to the properties
        // PortalChannelBriefVo declares.
        return CglibUtil.copyList(super.list(queryWrapper), PortalChannelBriefVo::new);
    }

    /**
     *  栏目新增保存QUERY对象
     * @param channelDto
     */
    @Override
    public Boolean save(PortalChannelDto channelDto) {
        return persist(channelDto,ActionTypeEnum.ADD);
    }

    /**
     * 栏目修改保存QUERY对象
     * @param channelDto
     */
    @Override
    public Boolean update(PortalChannelDto channelDto) {
        return persist(channelDto,ActionTypeEnum.UPDATE);
    }

    /**
     * 通过ID批量删除栏目QUERY对象
     * @param ids
     */
    @Override
    public HandleResultVo deleteByBatch(Long [] ids) {
        // A null array is rejected before any query; an empty array gives an empty count map, no
        // delete, a total of zero and a success count of zero.
        Assert.notNull(ids, ErrorCodeEnum.DELETE_ID_MUST_EXIST.msg());

        ActionTypeEnum actionType = ActionTypeEnum.DELETE;
        // 根据ID批量查询栏目关联文章数
        Map<Long, Long> channelMap = countArticlesByChannelIds(ids);

        HandleResultVo handleResultVo = new HandleResultVo();
        List<String> errorList = new ArrayList<>();
        List<Long> idList = new ArrayList<>(Arrays.asList(ids));
        // 获取删除失败的栏目ID
        if (! channelMap.isEmpty()) {
            // Example: ids [5, 7, 9] with counts {7: 3}; at i = 1 an error is reported for
            // position 2, 7 is dropped from idList, [5, 9] are removed, and the success count is 3
            // - 1 = 2.
            for (int i = 0; i < ids.length; i++) {
                Long articleCount = channelMap.getOrDefault(ids[i], 0L);
                if (articleCount > 0L) {
                    errorList.add(resultUtils.getErrMsg(actionType, (i+1), CmsBaseErrorEnum.CHANNEL_ARTICLE_RELATION.getMsg()));
                    // The Object cast pins the call to remove(Object), so the id is removed by
                    // value and never read as a list index.
                    idList.remove((Object)ids[i]);
                }
            }
        }
        // Skips the delete call entirely when every requested channel still has articles.
        if (! idList.isEmpty()) {
            super.removeByIds(idList);
        }
        handleResultVo.setTotalCount(ids.length);
        // Only the article-blocked ids count as failures; the success count is the id count minus
        // that number.
        return resultUtils.getResult(actionType, handleResultVo, ids.length - errorList.size(), errorList);
    }

    /**
     * 通过ID获取栏目QUERY对象
     * @param id
     * @return
     */
    @Override
    public PortalChannelVo getById(Long id) {
        return CglibUtil.copy(this.getNativeById(id),PortalChannelVo.class);
    }

    /**
     * 通过ID获取栏目QUERY对象
     * @param id
     * @return
     */
    @Override
    public PortalChannel getNativeById(Long id) {
        // A null id fails Assert.notNull and an unknown id raises CHANNEL_NOT_EXISTED, so null is
        // never returned.
        Assert.notNull(id, ErrorCodeEnum.DETAIL_ID_MUST_EXIST.msg());
        PortalChannel channel = super.getById(id);
        if (null == channel) {
            throw new BusinessException(CmsBaseErrorEnum.CHANNEL_NOT_EXISTED);
        }
        return channel;
    }

    /**
     * 根据栏目ID批量查询文章数
     * @return 返回 key/value，其中key = 栏目ID，value = 栏目关联文章数
     */
    @Override
    public Map<Long, Long> countArticlesByChannelIds(Long [] channelIds) {
        // No ids, no counts: an empty IN list is not valid SQL.
        if (channelIds.length == 0) {
            return new HashMap<>();
        }
        // channelIds must be non-null because its length is read first. Returns one row per
        // channel that has at least one article, e.g. ids [5, 7] with three articles in 7 gives
        // the single entry (7, 3); channels without articles get no entry, which deleteByBatch
        // reads as 0 through getOrDefault.
        QueryWrapper<PortalArticle> queryWrapper = new QueryWrapper<>();
        queryWrapper.select("channel_id, count(*) as articleCount").in("channel_id", channelIds).groupBy("channel_id");
        Map<Long, Long> resultMap = new HashMap<>();
        portalArticleService.listMaps(queryWrapper).forEach(map -> {
            // The raw map values are cast to Long, so any other type returned for channel_id or
            // the count alias fails here with ClassCastException.
            Long channelId = (Long) map.getOrDefault("channel_id", null);
            Long articleCount = (Long) map.getOrDefault("articleCount", 0L);
            resultMap.put(channelId, articleCount);
        });
        return resultMap;
    }

    /*****************************************************
     * 私有方法
     *****************************************************/

    /*
     * 新增或修改栏目
     * @param channelDto
     * @param actionType 操作类型
     * @return
     */
    private Boolean persist(PortalChannelDto channelDto, ActionTypeEnum actionType) {
        // Defaults are filled on the DTO before copying, on UPDATE too, so a null audit, display
        // or public flag in an update is written as its default.
        this.setValue(channelDto);
        switch (actionType) {
            case ADD:
                PortalChannel channel = CglibUtil.copy(channelDto, PortalChannel.class);
                return channel.insert();
            case UPDATE:
                // Loading first turns a missing id into CHANNEL_NOT_EXISTED; the variable declared
                // under ADD is in scope for the whole switch block, so it is only reassigned here.
                channel =  this.getNativeById(channelDto.getId());
                CglibUtil.copy(channelDto, channel);
                return channel.updateById();
            default:
                throw new BusinessException(ErrorCodeEnum.ACTION_TYPE_ERROR);
        }
    }

    /**
     * 设置默认值
     * @param channelDto
     */
    private void setValue(PortalChannelDto channelDto) {
        if (null == channelDto) {
            return;
        }
        // 设置默认审核
        if (PubUtils.isNull(channelDto.getIsAudit())) {
            channelDto.setIsAudit(GlobalEnum.WHETHER.NO.getValue());
        }
        // 设置默认显示
        if (PubUtils.isNull(channelDto.getIsDisplay())) {
            channelDto.setIsDisplay(GlobalEnum.WHETHER.YES.getValue());
        }
        // 设置默认公开
        if (PubUtils.isNull(channelDto.getIsPublic())) {
            channelDto.setIsPublic(GlobalEnum.WHETHER.YES.getValue());
        }
    }

}
