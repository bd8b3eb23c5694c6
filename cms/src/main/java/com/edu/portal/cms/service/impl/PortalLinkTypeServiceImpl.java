/*
 * Manages friend link types: paged and brief listing, create and edit through one shared persist
 * step, detail lookup, and batch deletion. Deletion first counts friend links per type in a single
 * grouped query. It skips any type that still has links and records an error at that type's
 * 1-based position, then removes the remaining ids. getNativeById throws a business exception when
 * the row is missing. Both the detail view and editing rely on it, so an unknown id fails before
 * anything is written.
 */
package com.edu.portal.cms.service.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.edu.cms.base.enums.CmsBaseErrorEnum;
import com.edu.common.base.enums.ActionTypeEnum;
import com.edu.common.base.enums.ErrorCodeEnum;
import com.edu.common.base.exception.BusinessException;
import com.edu.common.base.vo.HandleResultVo;
import com.edu.common.base.vo.PageVo;
import com.edu.common.core.query.analysis.QueryAnalysis;
import com.edu.common.core.service.impl.BaseServiceImpl;
import com.edu.common.util.PubUtils;
import com.edu.common.util.message.ResultUtils;
import com.edu.portal.cms.mapper.PortalLinkTypeMapper;
import com.edu.portal.cms.model.dto.link.PortalLinkTypeDto;
import com.edu.portal.cms.model.entity.link.PortalFriendLink;
import com.edu.portal.cms.model.entity.link.PortalLinkType;
import com.edu.portal.cms.model.query.link.PortalLinkTypeQueryDto;
import com.edu.portal.cms.model.vo.link.PortalLinkTypeBriefVo;
import com.edu.portal.cms.model.vo.link.PortalLinkTypeVo;
import com.edu.portal.cms.service.PortalFriendLinkService;
import com.edu.portal.cms.service.PortalLinkTypeService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 友情链接类型表 服务实现类
 *
 */
@Service
public class PortalLinkTypeServiceImpl extends BaseServiceImpl<PortalLinkTypeMapper, PortalLinkType>
        implements PortalLinkTypeService {
    /**
     * Used only to count friend links per type before deletion.
     */
    @Autowired
    private PortalFriendLinkService portalFriendLinkService;

    /**
     * Builds the per-item error text and the final batch result.
     */
    @Autowired
    private ResultUtils resultUtils;

    //列表查询
    @Override
    public PageVo<PortalLinkTypeVo> list(PortalLinkTypeQueryDto queryDto) {
        // Builds the query conditions from the annotated fields of the query DTO. The parent list
        // method then pages the results and maps them to PortalLinkTypeVo.
        QueryWrapper<PortalLinkType> queryWrapper =
                QueryAnalysis.getQueryWrapper(PortalLinkType.class, queryDto);
        return super.list(queryWrapper, queryDto, PortalLinkTypeVo.class);
    }

    //简单结构体
    @Override
    public List<PortalLinkTypeBriefVo> briefList(PortalLinkTypeQueryDto queryDto) {
        QueryWrapper<PortalLinkType> queryWrapper =
                QueryAnalysis.getQueryWrapper(PortalLinkType.class, queryDto);
        // Unpaged query whose entities are copied property by property into brief VOs.
        return CglibUtil.copyList(super.list(queryWrapper), PortalLinkTypeBriefVo::new);
    }

    //新增
    @Override
    public Boolean save(PortalLinkTypeDto linkTypeDto) {
        return this.persist(linkTypeDto, ActionTypeEnum.ADD);
    }

    //编辑
    @Override
    public Boolean update(PortalLinkTypeDto linkTypeDto) {
        return this.persist(linkTypeDto, ActionTypeEnum.UPDATE);
    }

    //批量删除
    @Override
    public HandleResultVo deleteByBatch(Long[] typeIds) {
        // A null array is rejected. An empty array passes: the count map is empty, nothing is
        // removed, and the total is 0.
        Assert.notNull(typeIds, ErrorCodeEnum.DELETE_ID_MUST_EXIST.msg());

        ActionTypeEnum actionType = ActionTypeEnum.DELETE;
        // Counts links for all requested ids in one query before the loop, instead of one query
        // per id.
        Map<Long, Long> linkMap = this.countLinksByTypeIds(typeIds);

        HandleResultVo handleResultVo = new HandleResultVo();
        List<String> errorList = new ArrayList<>();

        List<Long> idList = PubUtils.asList(typeIds);

        // When no requested type has links, every id stays in idList and no errors are recorded.
        if (!linkMap.isEmpty()) {
            for (int i = 0; i < typeIds.length; i++) {
                // Types with no links produce no row in the grouped query, so the default 0 counts
                // them as free to delete.
                Long linkCount = linkMap.getOrDefault(typeIds[i], 0L);
                if (linkCount > 0) {
                    // Error positions are 1-based indexes into the input. Example: ids [5, 8, 9]
                    // where only 8 has links gives an error at position 2, removes 5 and 9, and
                    // reports 3 - 1 = 2 successes.
                    errorList.add(
                            resultUtils.getErrMsg(actionType, i + 1,
                                    CmsBaseErrorEnum.TYPE_LINK_RELATION.getMsg())
                    );
                    // typeIds[i] is a Long, so this removes by value (the first equal element),
                    // not by index. When an id appears twice with links, each occurrence adds its
                    // own error and removes one copy.
                    idList.remove(typeIds[i]);
                }
            }
        }

        // Skips the delete call when every id was held back or the input was empty.
        if (!idList.isEmpty()) {
            this.removeByIds(idList);
        }

        // The total is the length of the input array, duplicates included.
        handleResultVo.setTotalCount(typeIds.length);

        return resultUtils.getResult(actionType, handleResultVo
                , typeIds.length - errorList.size(), errorList);
    }

    //详情
    @Override
    public PortalLinkTypeVo getById(Long id) {
        // Copies the checked entity into the VO. The null-id and not-found errors from
        // getNativeById reach the caller.
        return CglibUtil.copy(this.getNativeById(id), PortalLinkTypeVo.class);
    }

    //详情-PortalLinkType
    @Override
    public PortalLinkType getNativeById(Long id) {
        // A null id is rejected before any database access.
        Assert.notNull(id, ErrorCodeEnum.DETAIL_ID_MUST_EXIST.msg());
        PortalLinkType linkType = super.getById(id);
        if (null == linkType) {
            // A missing row becomes a business exception instead of a null result.
            throw new BusinessException(CmsBaseErrorEnum.LINK_TYPE_NOT_EXISTED);
        }
        return linkType;
    }

    //根据链接类型ID统计链接数
    @Override
    public Map<Long, Long> countLinksByTypeIds(Long[] typeIds) {
        // No ids, no counts: an empty IN list is not valid SQL.
        if (typeIds.length == 0) {
            return new HashMap<>();
        }
        QueryWrapper<PortalFriendLink> queryWrapper = new QueryWrapper<>();
        // The alias linkCount must match the key read below, or every count falls back to 0.
        queryWrapper.select("type_id, count(*) as linkCount")
                .in("type_id", typeIds)
                .groupBy("type_id");
        Map<Long, Long> resultMap = new HashMap<>();
        // Each grouped row becomes one map entry from type id to its number of links.
        portalFriendLinkService.listMaps(queryWrapper).forEach((map) -> {
            Long typeId = (Long) map.getOrDefault("type_id", null);
            Long linkCount = (Long) map.getOrDefault("linkCount", 0L);
            resultMap.put(typeId, linkCount);
        });
        return resultMap;
    }

    //新增、编辑共用
    private Boolean persist(PortalLinkTypeDto linkTypeDto, ActionTypeEnum actionType) {
        // ADD copies the DTO into a new entity and inserts it. UPDATE loads the existing row
        // first, then copies the DTO's properties onto it and saves by id. Any other action type
        // is rejected.
        switch (actionType) {
            case ADD:
                PortalLinkType linkType = CglibUtil.copy(linkTypeDto, PortalLinkType.class);
                return linkType.insert();
            case UPDATE:
                // Throws for a null or unknown id, so an edit never writes a row that was not
                // found.
                linkType = this.getNativeById(linkTypeDto.getId());
                CglibUtil.copy(linkTypeDto, linkType);
                return linkType.updateById();
            default:
                throw new BusinessException(ErrorCodeEnum.ACTION_TYPE_ERROR);
        }
    }
}
