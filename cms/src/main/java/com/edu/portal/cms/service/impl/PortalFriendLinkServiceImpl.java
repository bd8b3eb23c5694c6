/*
 * Manages friend links with a paged list, single reads, create, update and batch delete. Listing
 * builds its filter with QueryAnalysis from the query DTO, and reads go through getNativeById,
 * which rejects null and unknown ids. Save and update share persist, which applies the display
 * default from setValue and then inserts a copy of the DTO or overwrites the loaded row.
 */
package com.edu.portal.cms.service.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.edu.cms.base.enums.CmsBaseErrorEnum;
import com.edu.common.base.enums.ActionTypeEnum;
import com.edu.common.base.enums.ErrorCodeEnum;
import com.edu.common.base.enums.GlobalEnum;
import com.edu.common.base.exception.BusinessException;
import com.edu.common.base.vo.HandleResultVo;
import com.edu.common.base.vo.PageVo;
import com.edu.common.core.query.analysis.QueryAnalysis;
import com.edu.common.core.service.impl.BaseServiceImpl;
import com.edu.common.util.PubUtils;
import com.edu.common.util.message.ResultUtils;
import com.edu.portal.cms.mapper.PortalFriendLinkMapper;
import com.edu.portal.cms.model.dto.link.PortalFriendLinkDto;
import com.edu.portal.cms.model.entity.link.PortalFriendLink;
import com.edu.portal.cms.model.query.link.PortalFriendLinkQueryDto;
import com.edu.portal.cms.model.vo.link.PortalFriendLinkVo;
import com.edu.portal.cms.service.PortalFriendLinkService;

import java.util.Arrays;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 友情链接表实现
 *
 */
@Service
public class PortalFriendLinkServiceImpl extends BaseServiceImpl<PortalFriendLinkMapper, PortalFriendLink> implements PortalFriendLinkService {

    /**
     * Builds the HandleResultVo that deleteByBatch returns.
     */
    @Autowired
    private ResultUtils resultUtils;

    /**
     * 友情链接分页列表QUERY对象
     * @param queryDto
     * @return
     */
    @Override
    public PageVo<PortalFriendLinkVo> list(PortalFriendLinkQueryDto queryDto) {
        QueryWrapper<PortalFriendLink> queryWrapper = QueryAnalysis.getQueryWrapper(PortalFriendLink.class, queryDto);
        return super.list(queryWrapper, queryDto, PortalFriendLinkVo.class);
    }

    /**
     *  友情链接新增保存QUERY对象
     * @param friendLinkDto
     */
    @Override
    public Boolean save(PortalFriendLinkDto friendLinkDto) {
        return persist(friendLinkDto, ActionTypeEnum.ADD);
    }

    /**
     * 友情链接修改保存QUERY对象
     * @param friendLinkDto
     */
    @Override
    public Boolean update(PortalFriendLinkDto friendLinkDto) {
        return persist(friendLinkDto, ActionTypeEnum.UPDATE);
    }

    /**
     * 通过ID批量删除友情链接QUERY对象
     * @param ids
     */
    @Override
    public HandleResultVo deleteByBatch(Long [] ids) {
        // Null ids are rejected; otherwise all ids go to one removeByIds call and the success
        // count is ids.length, e.g. [2, 4] gives total 2 and success 2.
        Assert.notNull(ids, ErrorCodeEnum.DELETE_ID_MUST_EXIST.msg());
        HandleResultVo handleResultVo = new HandleResultVo();
        handleResultVo.setTotalCount(ids.length);
        super.removeByIds(Arrays.asList(ids));
        return resultUtils.getResult(ActionTypeEnum.DELETE, handleResultVo, ids.length, null);
    }

    /**
     * 通过ID获取友情链接QUERY对象
     * @param id
     * @return
     */
    @Override
    public PortalFriendLinkVo getById(Long id) {
        // Copies the loaded entity's same-named properties into the view; a missing id throws
        // before any copy.
        return CglibUtil.copy(getNativeById(id),PortalFriendLinkVo.class);
    }

    /**
     * 通过ID获取友情链接QUERY对象
     * @param id
     * @return
     */
    @Override
    public PortalFriendLink getNativeById(Long id) {
        // A null id fails Assert.notNull with the detail-id message; an id with no row raises
        // FRIEND_LINK_NOT_EXISTED.
        Assert.notNull(id, ErrorCodeEnum.DETAIL_ID_MUST_EXIST.msg());
        PortalFriendLink friendLink = super.getById(id);
        if (null == friendLink) {
            throw new BusinessException(CmsBaseErrorEnum.FRIEND_LINK_NOT_EXISTED);
        }
        return friendLink;
    }

    /*
     * 新增或修改友情链接
     * @param friendLinkDto
     * @param actionType
     * @return
     */
    private Boolean persist(PortalFriendLinkDto friendLinkDto, ActionTypeEnum actionType) {
        // The display default is applied before copying on both ADD and UPDATE, so an update
        // without isDisplay writes YES.
        this.setValue(friendLinkDto);
        switch (actionType) {
            case ADD:
                PortalFriendLink friendLink = CglibUtil.copy(friendLinkDto, PortalFriendLink.class);
                return friendLink.insert();
            case UPDATE:
                // Loading first makes an update of a missing id fail with FRIEND_LINK_NOT_EXISTED;
                // friendLink, declared under ADD, is in scope across the switch block and is only
                // reassigned here.
                friendLink =  this.getNativeById(friendLinkDto.getId());
                CglibUtil.copy(friendLinkDto, friendLink);
                return friendLink.updateById();
            default:
                // Only ADD and UPDATE are handled; any other action type ends in
                // ACTION_TYPE_ERROR.
                throw new BusinessException(ErrorCodeEnum.ACTION_TYPE_ERROR);
        }
    }

    /**
     * 设置默认值
     * @param friendLinkDto
     */
    private void setValue(PortalFriendLinkDto friendLinkDto) {
        // Edits the caller's DTO in place, and isDisplay is the only field given a default here.
        if (null == friendLinkDto) {
            return;
        }
        // 设置默认显示
        if (PubUtils.isNull(friendLinkDto.getIsDisplay())) {
            friendLinkDto.setIsDisplay(GlobalEnum.WHETHER.YES.getValue());
        }
    }
}
