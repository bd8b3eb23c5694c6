/*
 * Manages class-circle posts and their attached file rows together. Saving and updating parse a
 * post from JSON and stamp the publisher from the request token. They then write the post row and
 * rewrite its file rows keyed by the post id, all in one transaction that a BusinessException
 * rolls back. Deleting clears each post's files before the mapper deletes the posts. Listing loads
 * the file rows once and groups them by post id in memory. It joins them onto the page of posts
 * together with preview URLs, a fallback avatar, a relative display time and the caller's like
 * flag.
 */
package com.edu.portal.space.service.impl;

import cn.hutool.extra.cglib.CglibUtil;
import cn.hutool.json.JSONUtil;

import com.edu.common.base.enums.GlobalEnum;
import com.edu.common.base.exception.BusinessException;
import com.edu.common.base.vo.PageVo;
import com.edu.common.config.properties.BaseCoreProperties;
import com.edu.common.core.service.impl.BaseServiceImpl;
import com.edu.common.util.PubUtils;
import com.edu.common.util.date.RelativeDateFormatUtils;
import com.edu.portal.space.enums.PortalSpaceErrorEnum;
import com.edu.portal.space.mapper.PortalClassDynamicFileMapper;
import com.edu.portal.space.mapper.PortalClassDynamicMapper;
import com.edu.portal.space.model.dto.PortalClassDynamicDto;
import com.edu.portal.space.model.dto.PortalClassDynamicFileDto;
import com.edu.portal.space.model.dto.PortalClassDynamicFileQueryDto;
import com.edu.portal.space.model.dto.PortalClassDynamicQueryDto;
import com.edu.portal.space.model.entity.PortalClassDynamic;
import com.edu.portal.space.model.vo.PortalClassDynamicFileVo;
import com.edu.portal.space.model.vo.PortalClassDynamicVo;
import com.edu.portal.space.service.PortalClassDynamicFileService;
import com.edu.portal.space.service.PortalClassDynamicService;
import com.edu.portal.user.service.PortalUserLoginService;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
* @description PortalClassDynamic服务实现类(班级圈动态)
*/
@Service
public class PortalClassDynamicServiceImpl extends BaseServiceImpl<PortalClassDynamicMapper, PortalClassDynamic> implements PortalClassDynamicService {
    private static final Logger log = LoggerFactory.getLogger(PortalClassDynamicServiceImpl.class);

    /**
     * Supplies the data source type passed into every query DTO, the MinIO proxy URL prefix for
     * preview links and the default avatar URL.
     */
    @Resource
    private BaseCoreProperties baseCoreProperties;

    @Resource
    private PortalUserLoginService portalUserLoginService;

    /**
     * Used for the custom delete, list, count and single-get queries; plain inserts and updates go
     * through the inherited save and updateById.
     */
    @Resource
    private PortalClassDynamicMapper portalClassDynamicMapper;

    @Resource
    private PortalClassDynamicFileService portalClassDynamicFileService;

    /**
     * Used directly by the listing so that files for every post come from one query instead of one
     * query per post.
     */
    @Resource
    private PortalClassDynamicFileMapper portalClassDynamicFileMapper;

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean saveClassDynamic(String portalClassDynamicJson, HttpServletRequest request) {
        if(PubUtils.isNull(portalClassDynamicJson)) {
            return false;
        }

        PortalClassDynamicDto portalClassDynamicDto = JSONUtil.toBean(portalClassDynamicJson, PortalClassDynamicDto.class);
        // The publisher is always the token's user, overriding any publishUserId sent in the JSON.
        Long userId = portalUserLoginService.getUserIdByToken(request);
        portalClassDynamicDto.setPublishUserId(userId);
        portalClassDynamicDto.setPublishTime(LocalDateTime.now());

        // The id is generated before the insert so the same value can be stamped onto each file
        // row without reading it back.
        Long dynamicId = PubUtils.snowFlakeId();
        PortalClassDynamic portalClassDynamic = CglibUtil.copy(portalClassDynamicDto, PortalClassDynamic.class);
        portalClassDynamic.setId(dynamicId);
        boolean saveDynamic = this.save(portalClassDynamic);
        if(saveDynamic) {
            List<PortalClassDynamicFileDto> portalClassDynamicFileDtoList = portalClassDynamicDto.getDynamicFileList();
            // A null or empty file list still counts as success: the post is saved with no files.
            if(PubUtils.isNotNull(portalClassDynamicFileDtoList) && portalClassDynamicFileDtoList.size() > 0) {
                // The map step mutates the incoming DTOs in place; it only sets dynamicId on each.
                List<PortalClassDynamicFileDto> fileList = portalClassDynamicFileDtoList.stream().map(portalClassDynamicFileDto -> {
                    portalClassDynamicFileDto.setDynamicId(dynamicId);
                    return portalClassDynamicFileDto;
                }).collect(Collectors.toList());

                Boolean saveClassDynamicFile = portalClassDynamicFileService.saveClassDynamicFile(fileList);
                if(saveClassDynamicFile) {
                    return true;
                } else {
                    throw new BusinessException(PortalSpaceErrorEnum.CLASS_DYNAMIC_SAVE_ERROR);
                }
            } else {
                return true;
            }
        } else {
            throw new BusinessException(PortalSpaceErrorEnum.CLASS_DYNAMIC_SAVE_ERROR);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean updateClassDynamic(String portalClassDynamicJson, HttpServletRequest request) {
        if(PubUtils.isNull(portalClassDynamicJson)) {
            return false;
        }

        PortalClassDynamicDto portalClassDynamicDto = JSONUtil.toBean(portalClassDynamicJson, PortalClassDynamicDto.class);
        Long userId = portalUserLoginService.getUserIdByToken(request);
        portalClassDynamicDto.setPublishUserId(userId);

        PortalClassDynamic portalClassDynamic = CglibUtil.copy(portalClassDynamicDto, PortalClassDynamic.class);
        boolean updateDynamic = this.updateById(portalClassDynamic);
        if(updateDynamic) {
            PortalClassDynamicFileQueryDto portalClassDynamicFileQueryDto = new PortalClassDynamicFileQueryDto();
            portalClassDynamicFileQueryDto.setDynamicId(portalClassDynamicDto.getId());
            // Every existing file row for the post is removed before the new list is inserted. The
            // JSON's list therefore replaces the old set entirely, and an absent or empty list
            // leaves the post with no files.
            portalClassDynamicFileService.deleteClassDynamicFile(portalClassDynamicFileQueryDto);

            List<PortalClassDynamicFileDto> portalClassDynamicFileDtoList = portalClassDynamicDto.getDynamicFileList();
            if(PubUtils.isNotNull(portalClassDynamicFileDtoList) && portalClassDynamicFileDtoList.size() > 0) {
                List<PortalClassDynamicFileDto> fileList = portalClassDynamicFileDtoList.stream().map(portalClassDynamicFileDto -> {
                    portalClassDynamicFileDto.setDynamicId(portalClassDynamicDto.getId());
                    return portalClassDynamicFileDto;
                }).collect(Collectors.toList());

                Boolean saveClassDynamicFile = portalClassDynamicFileService.saveClassDynamicFile(fileList);
                if(saveClassDynamicFile) {
                    return true;
                } else {
                    throw new BusinessException(PortalSpaceErrorEnum.CLASS_DYNAMIC_UPDATE_ERROR);
                }
            } else {
                return true;
            }
        } else {
            throw new BusinessException(PortalSpaceErrorEnum.CLASS_DYNAMIC_UPDATE_ERROR);
        }
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public Boolean deleteClassDynamic(List<Long> ids, HttpServletRequest request) {
        // An empty id list returns false without touching anything.
        if(ids.size() < 1) {
            return false;
        }

        PortalClassDynamicQueryDto portalClassDynamicQueryDto = new PortalClassDynamicQueryDto();
        portalClassDynamicQueryDto.queryDelete();
        portalClassDynamicQueryDto.setIds(ids);
        // Files are cleared per post, one service call for each id, before the posts themselves
        // are deleted.
        for(Long dynamicId : ids) {
            PortalClassDynamicFileQueryDto portalClassDynamicFileQueryDto = new PortalClassDynamicFileQueryDto();
            portalClassDynamicFileQueryDto.setDynamicId(dynamicId);
            portalClassDynamicFileService.deleteClassDynamicFile(portalClassDynamicFileQueryDto);
        }
        // Success requires the mapper's affected-row count to equal the list size. For example,
        // ids [5, 5] give size 2 but at most 1 affected row, so the result is false. That returns
        // without an exception, so the file deletions are not rolled back.
        return ids.size() == portalClassDynamicMapper.deleteClassDynamic(portalClassDynamicQueryDto);
    }

    @Override
    public PageVo<PortalClassDynamicVo> listClassDynamic(PortalClassDynamicQueryDto portalClassDynamicQueryDto, HttpServletRequest request) {
        // The caller's id is only used to resolve whether each listed post is liked by this user.
        Long userId = portalUserLoginService.getUserIdByToken(request);

        PortalClassDynamicFileQueryDto portalClassDynamicFileQueryDto = new PortalClassDynamicFileQueryDto();
        // No dynamicId is set, so this fetches the undeleted files of all posts, not just the
        // current page.
        portalClassDynamicFileQueryDto.queryUnDelete();
        portalClassDynamicFileQueryDto.setDataSourceType(baseCoreProperties.getDataSource().getType());

        List<PortalClassDynamicFileVo> portalClassDynamicFileVoList = portalClassDynamicFileMapper.listPortalClassDynamicFile(portalClassDynamicFileQueryDto)
                .stream().map(portalClassDynamicFileVo -> {
                    // The proxy URL is concatenated directly with the bucket folder, so any
                    // separating slash must already end the configured value. For example, path
                    // "a/b" and name "x.png" give proxy + "portal-space-files/a/b/x.png".
                    String filePreviewUrl = baseCoreProperties.getMinio().getProxyUrl() + "portal-space-files"
                            + "/" + portalClassDynamicFileVo.getFilePath()
                            + "/" + portalClassDynamicFileVo.getFileName();
                    portalClassDynamicFileVo.setFilePreviewUrl(filePreviewUrl);
                    portalClassDynamicFileVo.setUrl(filePreviewUrl);
                    // The file row id is cleared and url and name are filled from the preview link
                    // and the original file name, giving the shape the client's file list expects.
                    portalClassDynamicFileVo.setId(null);
                    portalClassDynamicFileVo.setName(portalClassDynamicFileVo.getFileOriginalName());
                    return portalClassDynamicFileVo;
                }).collect(Collectors.toList());

        // 1000 is only an initial capacity; the map grows past it.
        Map<Long, List<PortalClassDynamicFileVo>> dynamicFileMap = new HashMap<>(1000);
        for(PortalClassDynamicFileVo portalClassDynamicFileVo : portalClassDynamicFileVoList) {
            Long dynamicId = portalClassDynamicFileVo.getDynamicId();

            List<PortalClassDynamicFileVo> fileVoList = dynamicFileMap.get(dynamicId);
            // The first file seen for a post creates its list; later files append to it, keeping
            // the order the mapper returned them in.
            if(PubUtils.isNotNull(fileVoList) && fileVoList.size() > 0) {
                fileVoList.add(portalClassDynamicFileVo);
                dynamicFileMap.put(dynamicId, fileVoList);
            } else {
                List<PortalClassDynamicFileVo> fileList = new ArrayList<>();
                fileList.add(portalClassDynamicFileVo);
                dynamicFileMap.put(dynamicId, fileList);
            }
        }

        portalClassDynamicQueryDto.queryUnDelete();
        // likeUserId and likeStatus let the mapper attach the caller's like record, surfacing as
        // dynamicLikeId below.
        portalClassDynamicQueryDto.setLikeUserId(userId);
        portalClassDynamicQueryDto.setLikeStatus(GlobalEnum.TRUE_FALSE.是.getValue());
        portalClassDynamicQueryDto.setDataSourceType(baseCoreProperties.getDataSource().getType());
        List<PortalClassDynamicVo> listClassDynamicByCondition = portalClassDynamicMapper.listClassDynamicByCondition(portalClassDynamicQueryDto)
                .stream().map(portalClassDynamicVo -> {
                    Long id = portalClassDynamicVo.getId();
                    List<PortalClassDynamicFileVo> fileVoList = dynamicFileMap.get(id);
                    // Posts with no files get empty lists rather than null, so clients can iterate
                    // without checks.
                    if(PubUtils.isNotNull(fileVoList) && fileVoList.size() > 0) {
                        portalClassDynamicVo.setDynamicFileList(fileVoList);

                        List<String> previewImageList = fileVoList.stream()
                                .map(PortalClassDynamicFileVo::getFilePreviewUrl).collect(Collectors.toList());
                        portalClassDynamicVo.setPreviewImageList(previewImageList);
                    } else {
                        portalClassDynamicVo.setDynamicFileList(new ArrayList<>());
                        portalClassDynamicVo.setPreviewImageList(new ArrayList<>());
                    }

                    String userAvatar = portalClassDynamicVo.getPublishUserAvatar();
                    // A missing avatar falls back to the configured default URL.
                    if(PubUtils.isNull(userAvatar)) {
                        portalClassDynamicVo.setPublishUserAvatar(baseCoreProperties.getAvatar().getUrl());
                    } else {
                        portalClassDynamicVo.setPublishUserAvatar(userAvatar);
                    }

                    // The display time comes from createdTime, not publishTime. It is converted
                    // through the server's default zone before being formatted as a relative
                    // string.
                    LocalDateTime publishTime = portalClassDynamicVo.getCreatedTime();
                    if(PubUtils.isNotNull(publishTime)) {
                        Date showDate = Date.from(publishTime.atZone(ZoneId.systemDefault()).toInstant());
                        String showTime = RelativeDateFormatUtils.format(showDate);
                        portalClassDynamicVo.setShowTime(showTime);
                    }

                    Long dynamicLikeId = portalClassDynamicVo.getDynamicLikeId();
                    // A non-null like-record id means the caller has liked this post.
                    if(PubUtils.isNotNull(dynamicLikeId)) {
                        portalClassDynamicVo.setLikeStatus(GlobalEnum.TRUE_FALSE.是.getValue());
                    } else {
                        portalClassDynamicVo.setLikeStatus(GlobalEnum.TRUE_FALSE.否.getValue());
                    }

                    return portalClassDynamicVo;
                }).collect(Collectors.toList());

        // The count reuses the same query DTO, so the total reflects the same filters as the page.
        Integer countClassDynamicByCondition = portalClassDynamicMapper.countClassDynamicByCondition(portalClassDynamicQueryDto);
        return new PageVo<>(listClassDynamicByCondition, countClassDynamicByCondition);
    }

    @Override
    public PortalClassDynamicVo getClassDynamic(PortalClassDynamicQueryDto portalClassDynamicQueryDto, HttpServletRequest request) {
        // Throws CLASS_DYNAMIC_NOT_EXISTED when the mapper finds no matching post for these
        // conditions.
        portalClassDynamicQueryDto.queryUnDelete();
        portalClassDynamicQueryDto.setDataSourceType(baseCoreProperties.getDataSource().getType());
        PortalClassDynamicVo portalClassDynamicVo = portalClassDynamicMapper.getClassDynamic(portalClassDynamicQueryDto);
        if (null == portalClassDynamicVo) {
            throw new BusinessException(PortalSpaceErrorEnum.CLASS_DYNAMIC_NOT_EXISTED);
        }

        PortalClassDynamicFileQueryDto portalClassDynamicFileQueryDto = new PortalClassDynamicFileQueryDto();
        portalClassDynamicFileQueryDto.queryUnDelete();
        portalClassDynamicFileQueryDto.setDataSourceType(baseCoreProperties.getDataSource().getType());
        // Files are filtered by the id taken from the query DTO, not from the returned post. The
        // caller must therefore set that id for the files to match the post.
        portalClassDynamicFileQueryDto.setDynamicId(portalClassDynamicQueryDto.getId());
        List<PortalClassDynamicFileVo> portalClassDynamicFileVoList = portalClassDynamicFileService.listClassDynamicFile(portalClassDynamicFileQueryDto, request)
                .stream().map(portalClassDynamicFileVo -> {
                    // Builds the same preview URL and url/name fields as the listing, so a single
                    // post and a page entry look alike to the client.
                    String filePreviewUrl = baseCoreProperties.getMinio().getProxyUrl() + "portal-space-files"
                            + "/" + portalClassDynamicFileVo.getFilePath()
                            + "/" + portalClassDynamicFileVo.getFileName();
                    portalClassDynamicFileVo.setFilePreviewUrl(filePreviewUrl);
                    portalClassDynamicFileVo.setUrl(filePreviewUrl);
                    portalClassDynamicFileVo.setId(null);
                    portalClassDynamicFileVo.setName(portalClassDynamicFileVo.getFileOriginalName());
                    return portalClassDynamicFileVo;
                }).collect(Collectors.toList());
        portalClassDynamicVo.setDynamicFileList(portalClassDynamicFileVoList);
        return portalClassDynamicVo;
    }
}
