/*
 * Keeps article attachment rows in step with the files in object storage. Both deleteFiles
 * variants build a wrapper from article ids, list the matching rows, delete the stored files
 * through the portal file service, and then remove the rows with the same wrapper. The
 * single-article variant spares the stored files that appear in its kept list. list maps rows to
 * VOs and adds a preview URL built from the MinIO proxy URL, a fixed portal-cms-files segment, and
 * the row's path and name.
 */
package com.edu.portal.cms.service.impl;

import cn.hutool.core.util.StrUtil;
import cn.hutool.extra.cglib.CglibUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.edu.cms.base.enums.CmsBaseErrorEnum;
import com.edu.common.base.dto.BaseFileDto;
import com.edu.common.base.exception.BusinessException;
import com.edu.common.base.file.BaseFileVo;
import com.edu.common.config.properties.BaseCoreProperties;
import com.edu.common.core.query.analysis.QueryAnalysis;
import com.edu.common.core.service.impl.BaseServiceImpl;
import com.edu.portal.cms.mapper.PortalArticleFileMapper;
import com.edu.portal.cms.model.entity.content.PortalArticleFile;
import com.edu.portal.cms.model.query.content.PortalArticleFileQueryDto;
import com.edu.portal.cms.model.vo.content.PortalArticleFileVo;
import com.edu.portal.cms.service.PortalArticleFileService;
import com.edu.portal.common.service.PortalFileService;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 文章附件表 服务实现类
 *
 */
@Service
public class PortalArticleFileServiceImpl extends BaseServiceImpl<PortalArticleFileMapper, PortalArticleFile>
        implements PortalArticleFileService {
    /**
     * Supplies the MinIO proxy URL that begins every preview link.
     */
    @Resource
    private BaseCoreProperties baseCoreProperties;

    /**
     * Deletes stored objects by path and name; both deleteFiles variants call it before removing
     * rows.
     */
    @Autowired
    private PortalFileService portalFileService;

    //列表查询
    @Override
    public List<BaseFileVo> list(PortalArticleFileQueryDto queryDto) {
        // Conditions come from the query DTO's fields, and the result is unpaged.
        QueryWrapper<PortalArticleFile> queryWrapper =
                QueryAnalysis.getQueryWrapper(PortalArticleFile.class, queryDto);
        return this.listNative(queryWrapper).stream().map((portalArticleFile) -> {
            PortalArticleFileVo portalArticleFileVo = CglibUtil.copy(portalArticleFile, PortalArticleFileVo.class);
            // Plain concatenation: the proxy URL, the fixed segment, then the path and name joined
            // by slashes. No separator is added after the proxy URL, so it must end with one.
            // Example: proxy P/, path a/b and name x.pdf give P/portal-cms-files/a/b/x.pdf.
            String filePreviewUrl = baseCoreProperties.getMinio().getProxyUrl() + "portal-cms-files"
                    + StrUtil.SLASH + portalArticleFile.getFilePath() + StrUtil.SLASH + portalArticleFile.getFileName();
            portalArticleFileVo.setFilePreviewUrl(filePreviewUrl);
            return portalArticleFileVo;
        }).collect(Collectors.toList());
    }

    //删除指定文章ID对应的附件，keptFiles 中的存储文件保留
    @Override
    public Boolean deleteFiles(Long articleId, List<BaseFileDto> keptFiles) {
        // Wrapping the id makes createQueryWrapper take its single-id branch; a null articleId
        // still passes the null-array check there, because the array itself is not null.
        QueryWrapper<PortalArticleFile> queryWrapper = this.createQueryWrapper(new Long[]{articleId});
        // Stored files are removed before the rows, except those of kept files. If a storage delete
        // throws, the remaining rows are not removed.
        this.listNative(queryWrapper).stream()
                .filter((portalArticleFile) -> keptFiles.stream().noneMatch(kept ->
                        StrUtil.equals(kept.getFilePath(), portalArticleFile.getFilePath())
                                && StrUtil.equals(kept.getFileName(), portalArticleFile.getFileName())))
                .forEach((portalArticleFile) -> {
            // Reached only for rows whose path and name together match no kept file. keptFiles
            // must not be null, and an empty list deletes every stored file of the article;
            // StrUtil.equals treats two nulls as equal.
            portalFileService.deleteFile(portalArticleFile.getFilePath(), portalArticleFile.getFileName());
        });

        // Uses the same wrapper that listed the files, so exactly the listed rows are removed,
        // those of kept files too; the caller inserts the kept files again.
        return super.remove(queryWrapper);
    }

    //批量删除
    @Override
    public Boolean deleteFiles(Long[] articleIds) {
        // Covers one or many articles with a single wrapper; a null array raises
        // ARTICLE_ID_NOT_NULL in createQueryWrapper.
        QueryWrapper<PortalArticleFile> queryWrapper = this.createQueryWrapper(articleIds);
        // Every matching stored file is deleted first, with no kept list; if a storage delete
        // throws, no rows are removed.
        this.listNative(queryWrapper).forEach((portalArticleFile) -> {
            portalFileService.deleteFile(portalArticleFile.getFilePath(), portalArticleFile.getFileName());
        });

        // The same wrapper removes exactly the rows just listed.
        return super.remove(queryWrapper);
    }

    //组装查询条件
    private QueryWrapper<PortalArticleFile> createQueryWrapper(Long[] articleIds) {
        PortalArticleFileQueryDto queryDto = new PortalArticleFileQueryDto();
        // A null array is rejected here, before any condition is built.
        if (null == articleIds) {
            throw new BusinessException(CmsBaseErrorEnum.ARTICLE_ID_NOT_NULL);
        }

        // A single id sets the articleId field and any other length sets articleIds; QueryAnalysis
        // turns whichever is set into the condition.
        if (articleIds.length == 1) {
            queryDto.setArticleId(articleIds[0]);
        } else {
            queryDto.setArticleIds(articleIds);
        }

        return QueryAnalysis.getQueryWrapper(PortalArticleFile.class, queryDto);
    }

    //列表内部使用，对外部隐藏
    private List<PortalArticleFile> listNative(QueryWrapper<PortalArticleFile> queryWrapper) {
        // Returns entities rather than VOs, because the delete paths need each row's path and
        // name.
        return super.list(queryWrapper);
    }
}
