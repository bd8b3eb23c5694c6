/*
 * Manages portal articles and their file attachments on top of the generic BaseServiceImpl. Reads
 * go through getNativeById, which rejects a null or unknown id, and convert, which copies the
 * entity into a view object and adds the attachment list fetched by article id. Save and update
 * both pass through persist: setValue fills defaults on the incoming DTO, then the article row is
 * inserted or updated, and any attachments given as a JSON string are written as PortalArticleFile
 * rows pointing at that article. Batch delete removes the articles and then their attachment
 * records through PortalArticleFileService.
 */
package com.edu.portal.cms.service.impl;

import cn.hutool.extra.cglib.CglibUtil;
import cn.hutool.json.JSONUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.edu.cms.base.enums.CmsBaseErrorEnum;
import com.edu.common.base.dto.BaseFileDto;
import com.edu.common.base.enums.ActionTypeEnum;
import com.edu.common.base.enums.ErrorCodeEnum;
import com.edu.common.base.enums.GlobalEnum;
import com.edu.common.base.exception.BusinessException;
import com.edu.common.base.file.BaseFileVo;
import com.edu.common.base.vo.HandleResultVo;
import com.edu.common.base.vo.PageVo;
import com.edu.common.core.query.analysis.QueryAnalysis;
import com.edu.common.core.service.impl.BaseServiceImpl;
import com.edu.common.util.PubUtils;
import com.edu.common.util.json.JsonUtils;
import com.edu.common.util.message.ResultUtils;
import com.edu.portal.cms.mapper.PortalArticleMapper;
import com.edu.portal.cms.model.dto.content.PortalArticleDto;
import com.edu.portal.cms.model.entity.content.PortalArticle;
import com.edu.portal.cms.model.entity.content.PortalArticleFile;
import com.edu.portal.cms.model.query.content.PortalArticleFileQueryDto;
import com.edu.portal.cms.model.query.content.PortalArticleQueryDto;
import com.edu.portal.cms.model.vo.content.PortalArticleVo;
import com.edu.portal.cms.service.PortalArticleFileService;
import com.edu.portal.cms.service.PortalArticleService;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.transaction.Transactional;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * 资讯表ServiceImpl
 *
 */
@Service
public class PortalArticleServiceImpl extends BaseServiceImpl<PortalArticleMapper, PortalArticle> implements PortalArticleService {

    private static final Logger log = LoggerFactory.getLogger(PortalArticleServiceImpl.class);

    @Autowired
    private ResultUtils resultUtils;
    /**
     * Holds the attachment rows: they are listed in convert and passed to deleteFiles both in
     * deleteByBatch and in the UPDATE branch of persist.
     */
    @Autowired
    private PortalArticleFileService portalArticleFileService;

    /**
     * 资讯分页列表QUERY对象
     * @param queryDto
     * @return
     */
    @Override
    public PageVo<PortalArticleVo> list(PortalArticleQueryDto queryDto) {
        return super.list(createQueryWrapper(queryDto), queryDto, PortalArticleVo.class);
    }

    @Override
    public Integer countArticles(PortalArticleQueryDto queryDto) {
        // Uses the same wrapper as list, so for an equal query DTO the count matches the filters
        // of the paged list.
        return super.count(createQueryWrapper(queryDto));
    }

    /**
     *  资讯新增保存QUERY对象
     * @param articleDto
     */
    @Override
    @Transactional(rollbackOn = Exception.class)
    public Boolean save(PortalArticleDto articleDto) {
        // rollbackOn = Exception.class makes checked exceptions roll back too, so a failure while
        // inserting attachment rows undoes the article write made earlier in the same call.
        return persist(articleDto, ActionTypeEnum.ADD);
    }

    /**
     * 资讯修改保存QUERY对象
     * @param articleDto
     */
    @Override
    @Transactional(rollbackOn = Exception.class)
    public Boolean update(PortalArticleDto articleDto) {
        return persist(articleDto, ActionTypeEnum.UPDATE);
    }

    /**
     * 通过ID批量删除资讯QUERY对象
     * @param ids
     */
    @Override
    public HandleResultVo deleteByBatch(Long [] ids) {
        // A null array is rejected before any delete; the total count is the number of ids sent,
        // duplicates included.
        Assert.notNull(ids, ErrorCodeEnum.DELETE_ID_MUST_EXIST.msg());
        HandleResultVo handleResultVo = new HandleResultVo();
        handleResultVo.setTotalCount(ids.length);
        // One removeByIds call covers the whole array, and attachment records are handled only
        // when it reports success, e.g. ids [3, 8] deletes both rows, then calls deleteFiles with
        // [3, 8].
        boolean result = super.removeByIds(Arrays.asList(ids));
        // 删除关联的附件
        if (result) {
            portalArticleFileService.deleteFiles(ids);
        }
        return resultUtils.getResult(ActionTypeEnum.DELETE, handleResultVo, ids.length, null);
    }

    /**
     * 通过ID获取资讯QUERY对象
     * @param id
     * @return
     */
    @Override
    public PortalArticleVo getById(Long id) {
        return convert(this.getNativeById(id));
    }

    /**
     * 通过ID获取资讯QUERY对象
     * @param id
     * @return
     */
    @Override
    public PortalArticle getNativeById(Long id) {
        // A null id fails Assert.notNull, and an id with no row raises ARTICLE_NOT_EXISTED, so
        // callers never receive null.
        Assert.notNull(id, ErrorCodeEnum.DETAIL_ID_MUST_EXIST.msg());
        PortalArticle article = super.getById(id);
        if (null == article) {
            throw new BusinessException(CmsBaseErrorEnum.ARTICLE_NOT_EXISTED);
        }
        return article;
    }

    /***************************** 私有方法 ************************************************/

    private PortalArticleVo convert(PortalArticle portalArticle) {
        // Copies the entity's same-named properties into the view, then fills attachments with a
        // second query keyed by the article id, so each detail read costs two queries.
        PortalArticleVo portalArticleVo = CglibUtil.copy(portalArticle, PortalArticleVo.class);
        // 查询文章附件
        PortalArticleFileQueryDto portalArticleFileQueryDto = new PortalArticleFileQueryDto();
        portalArticleFileQueryDto.setArticleId(portalArticle.getId());
        List<BaseFileVo> portalArticleFileVos = portalArticleFileService.list(portalArticleFileQueryDto);
        portalArticleVo.setAttachments(portalArticleFileVos);
        return portalArticleVo;
    }

    /**
     * 组装查询条件
     * @param queryDto
     * @return
     */
    private QueryWrapper<PortalArticle> createQueryWrapper(PortalArticleQueryDto queryDto){
        return QueryAnalysis.getQueryWrapper(PortalArticle.class, queryDto);
    }

    /*
     * 新增、修改文章以及附件
     * @param articleDto
     * @param actionType
     */
    private Boolean persist(PortalArticleDto articleDto, ActionTypeEnum actionType) {
        // Defaults are set on the DTO before it is copied, on UPDATE as well as ADD, so a release
        // time or top flag left null in an update is written as now or NO instead of keeping the
        // stored value.
        this.setValue(articleDto);
        PortalArticle portalArticle;
        Boolean result;
        switch (actionType) {
            case ADD:
                portalArticle = CglibUtil.copy(articleDto, PortalArticle.class);
                result = portalArticle.insert();
                break;
            case UPDATE:
                // Loading first turns an update of a missing id into ARTICLE_NOT_EXISTED; the DTO
                // is then copied over the loaded entity.
                portalArticle = this.getNativeById(articleDto.getId());
                CglibUtil.copy(articleDto, portalArticle);
                result = portalArticle.updateById();
                // 删除已关联附件，再次提交的附件保留其存储文件
                portalArticleFileService.deleteFiles(portalArticle.getId(),
                        ! StringUtils.isBlank(articleDto.getAttachments()) && JsonUtils.isJson(articleDto.getAttachments())
                                ? JSONUtil.toList(articleDto.getAttachments(), BaseFileDto.class) : new ArrayList<>());
                break;
            default:
                throw new BusinessException(ErrorCodeEnum.ACTION_TYPE_ERROR);
        }
        // 插入新附件
        if (result && ! StringUtils.isBlank(articleDto.getAttachments()) && JsonUtils.isJson(articleDto.getAttachments())) {
            relationFile(articleDto, portalArticle);
        }
        return result;
    }

    /**
     * 关联文章与附件
     * @param articleDto
     * @param portalArticle
     */
    private void relationFile(PortalArticleDto articleDto, PortalArticle portalArticle) {
        // The attachments string is parsed again here; each entry becomes a PortalArticleFile
        // bound to the article, and on ADD that id is the one present on the entity after insert.
        List<BaseFileDto> fileDtos = JSONUtil.toList(articleDto.getAttachments(), BaseFileDto.class);
        if (! fileDtos.isEmpty()) {
            for (BaseFileDto baseFileDto : fileDtos) {
                PortalArticleFile articleFile = CglibUtil.copy(baseFileDto, PortalArticleFile.class);
                articleFile.setArticleId(portalArticle.getId());
                articleFile.insert();
            }
        }
    }

    /**
     * 设置值默认值
     * @param articleDto
     */
    private void setValue(PortalArticleDto articleDto) {
        // Mutates the caller's DTO in place, so the filled defaults stay visible to it after save
        // or update returns.
        if (null == articleDto) {
            return;
        }
        // 设置默认发布时间
        if (PubUtils.isNull(articleDto.getReleaseTime())) {
            articleDto.setReleaseTime(LocalDateTime.now());
        }
        // 设置默认置顶
        if (PubUtils.isNull(articleDto.getIsTop())) {
            articleDto.setIsTop(GlobalEnum.WHETHER.NO.getValue());
        }
    }
}
