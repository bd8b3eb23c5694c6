/*
 * Manages class-space albums together with their pictures. Save and update take the album as a
 * JSON string, set the owner from the request's login token, write the album row and then write
 * its pictures through the picture service; a business exception is thrown when either write
 * reports failure. Update replaces the pictures as a whole: it deletes them by album id and saves
 * the submitted list again. List and detail lookups build preview URLs for the cover and the
 * pictures from the configured proxy URL, the fixed "portal-space-files" segment, the stored file
 * path and the file name.
 */
package com.edu.portal.space.service.impl;

import cn.hutool.extra.cglib.CglibUtil;
import cn.hutool.json.JSONUtil;

import com.edu.common.base.exception.BusinessException;
import com.edu.common.base.vo.PageVo;
import com.edu.common.config.properties.BaseCoreProperties;
import com.edu.common.core.service.impl.BaseServiceImpl;
import com.edu.common.util.PubUtils;
import com.edu.portal.space.enums.PortalSpaceErrorEnum;
import com.edu.portal.space.mapper.PortalClassAlbumMapper;
import com.edu.portal.space.model.dto.PortalClassAlbumDto;
import com.edu.portal.space.model.dto.PortalClassAlbumPictureDto;
import com.edu.portal.space.model.dto.PortalClassAlbumPictureQueryDto;
import com.edu.portal.space.model.dto.PortalClassAlbumQueryDto;
import com.edu.portal.space.model.entity.PortalClassAlbum;
import com.edu.portal.space.model.vo.PortalClassAlbumPictureVo;
import com.edu.portal.space.model.vo.PortalClassAlbumVo;
import com.edu.portal.space.service.PortalClassAlbumPictureService;
import com.edu.portal.space.service.PortalClassAlbumService;
import com.edu.portal.user.service.PortalUserLoginService;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 班级空间班级相册表 服务实现类
 * </p>
 */
@Service
public class PortalClassAlbumServiceImpl extends BaseServiceImpl<PortalClassAlbumMapper, PortalClassAlbum> implements PortalClassAlbumService {

    private static final Logger log = LoggerFactory.getLogger(PortalClassAlbumServiceImpl.class);

    /**
     * Supplies the data source type placed on each query and the proxy URL prefix used in every
     * preview address.
     */
    @Resource
    private BaseCoreProperties baseCoreProperties;

    /**
     * Resolves the current user's id from the request; save and update use it as the album owner.
     */
    @Resource
    private PortalUserLoginService portalUserLoginService;

    @Resource
    private PortalClassAlbumMapper portalClassAlbumMapper;

    /**
     * Picture service used to write, delete and list an album's pictures; it numbers pictures by
     * their list position when saving.
     */
    @Resource
    private PortalClassAlbumPictureService portalClassAlbumPictureService;

    /**
     * 添加班级空间班级相册表信息
     *
     * @param portalClassAlbumJson 添加班级空间班级相册表信息Dto对象Json
     * @param request              请求对象
     */
    @Override
    public Boolean saveClassAlbum(String portalClassAlbumJson, HttpServletRequest request) {
        // 校验参数
        if (PubUtils.isNull(portalClassAlbumJson)) {
            // When PubUtils.isNull reports the JSON as missing, false is returned before any
            // parsing or database work. This is the only path that returns false instead of
            // throwing.
            return false;
        }
        // 构造班级空间班级相册表对象Dto
        PortalClassAlbumDto portalClassAlbumDto = JSONUtil.toBean(portalClassAlbumJson, PortalClassAlbumDto.class);
        // 获取用户id
        Long userId = portalUserLoginService.getUserIdByToken(request);
        // The owner always comes from the token and overwrites any ownerId present in the JSON.
        portalClassAlbumDto.setOwnerId(userId);
        // 生成相册id
        Long albumId = PubUtils.snowFlakeId();
        // 构造班级空间班级相册表对象
        PortalClassAlbum portalClassAlbum = CglibUtil.copy(portalClassAlbumDto, PortalClassAlbum.class);
        // The id is assigned before saving so that the same snowflake id can be stamped onto each
        // picture below as its albumId. Any id that came in the JSON is replaced.
        portalClassAlbum.setId(albumId);
        // 保存班级空间班级相册表信息
        boolean saveAlbum = save(portalClassAlbum);
        // A failed album save throws CLASS_ALBUM_SAVE_ERROR instead of returning false.
        if (saveAlbum) {
            // 获取相册文件信息
            List<PortalClassAlbumPictureDto> portalClassAlbumFileDtoList = portalClassAlbumDto.getPictureList();
            // A missing or empty picture list is accepted: only the album row is saved and true is
            // returned.
            if (PubUtils.isNotNull(portalClassAlbumFileDtoList) && portalClassAlbumFileDtoList.size() > 0) {
                // 设置相册id
                List<PortalClassAlbumPictureDto> fileList = portalClassAlbumFileDtoList.stream().map(portalClassAlbumFileDto -> {
                    // Changes the DTOs in place; the stream passes the same objects on with
                    // albumId filled in.
                    portalClassAlbumFileDto.setAlbumId(albumId);
                    return portalClassAlbumFileDto;
                }).collect(Collectors.toList());
                // 保存班级空间班级相册图片表信息
                Boolean saveClassAlbumPicture = portalClassAlbumPictureService.saveClassAlbumPicture(fileList);
                // A false result from the picture batch gives CLASS_ALBUM_SAVE_ERROR, the same
                // error as a failed album save, so the two cases share one error code.
                if (saveClassAlbumPicture) {
                    return true;
                } else {
                    throw new BusinessException(PortalSpaceErrorEnum.CLASS_ALBUM_SAVE_ERROR);
                }
            } else {
                return true;
            }
        } else {
            throw new BusinessException(PortalSpaceErrorEnum.CLASS_ALBUM_SAVE_ERROR);
        }
    }

    /**
     * 更新班级空间班级相册表信息
     *
     * @param portalClassAlbumJson 更新班级空间班级相册表信息Dto对象Json
     * @param request              请求对象
     */
    @Override
    public Boolean updateClassAlbum(String portalClassAlbumJson, HttpServletRequest request) {
        // 校验参数
        if (PubUtils.isNull(portalClassAlbumJson)) {
            // As in save, missing JSON returns false before any database call.
            return false;
        }
        // 构造班级空间班级相册表对象Dto
        PortalClassAlbumDto portalClassAlbumDto = JSONUtil.toBean(portalClassAlbumJson, PortalClassAlbumDto.class);
        // 获取用户id
        Long userId = portalUserLoginService.getUserIdByToken(request);
        // The owner is reset from the token on every update, whatever the JSON says.
        portalClassAlbumDto.setOwnerId(userId);
        // 构造班级空间班级相册表对象
        PortalClassAlbum portalClassAlbum = CglibUtil.copy(portalClassAlbumDto, PortalClassAlbum.class);
        // 更新班级空间班级相册表信息
        boolean updateAlbum = updateById(portalClassAlbum);
        // Pictures are touched only after updateById succeeds; a false result raises
        // CLASS_ALBUM_UPDATE_ERROR and leaves the pictures alone.
        if (updateAlbum) {
            // 构造删除条件
            PortalClassAlbumPictureQueryDto portalClassAlbumPictureQueryDto = new PortalClassAlbumPictureQueryDto();
            // The album id comes from the parsed JSON, so the JSON has to carry the id of the
            // album being updated; the picture delete is limited to that album.
            portalClassAlbumPictureQueryDto.setAlbumId(portalClassAlbumDto.getId());
            // 删除班级空间相册图片表信息
            portalClassAlbumPictureService.deleteClassAlbumPicture(portalClassAlbumPictureQueryDto);
            // 获取相册文件信息
            List<PortalClassAlbumPictureDto> portalClassAlbumPictureDtoList = portalClassAlbumDto.getPictureList();
            // The old pictures are already deleted at this point, so a missing or empty list
            // leaves the album with no pictures and still returns true.
            if (PubUtils.isNotNull(portalClassAlbumPictureDtoList) && portalClassAlbumPictureDtoList.size() > 0) {
                // 设置相册id
                List<PortalClassAlbumPictureDto> fileList = portalClassAlbumPictureDtoList.stream().map(portalClassAlbumFileDto -> {
                    // Uses the album id from the JSON, the same id used for the delete above, so
                    // the new pictures replace exactly the ones removed.
                    portalClassAlbumFileDto.setAlbumId(portalClassAlbumDto.getId());
                    return portalClassAlbumFileDto;
                }).collect(Collectors.toList());
                // 保存班级空间班级相册图片表信息
                Boolean saveClassAlbumFile = portalClassAlbumPictureService.saveClassAlbumPicture(fileList);
                // A failed picture save after the old pictures were deleted raises
                // CLASS_ALBUM_UPDATE_ERROR.
                if (saveClassAlbumFile) {
                    return true;
                } else {
                    throw new BusinessException(PortalSpaceErrorEnum.CLASS_ALBUM_UPDATE_ERROR);
                }
            } else {
                return true;
            }
        } else {
            throw new BusinessException(PortalSpaceErrorEnum.CLASS_ALBUM_UPDATE_ERROR);
        }
    }

    /**
     * 删除班级空间班级相册表信息
     *
     * @param ids     删除班级空间班级相册表信息主键集合
     * @param request 请求对象
     */
    @Override
    public Boolean deleteClassAlbum(List<Long> ids, HttpServletRequest request) {
        // 构造删除条件
        PortalClassAlbumQueryDto portalClassAlbumQueryDto = new PortalClassAlbumQueryDto();
        // The delete condition is the given id list together with the delete mark; no owner or
        // class filter is added here.
        portalClassAlbumQueryDto.queryDelete();
        // Returns true only when the affected row count equals ids.size(). For example, ids [1, 2,
        // 3] with only two matching rows gives false. Repeated ids count more than once in
        // ids.size().
        portalClassAlbumQueryDto.setIds(ids);
        // 删除班级空间班级相册表信息
        return ids.size() == portalClassAlbumMapper.deleteClassAlbum(portalClassAlbumQueryDto);
    }

    /**
     * 获取班级空间班级相册表列表信息
     *
     * @param portalClassAlbumQueryDto 查询班级空间班级相册表条件对象
     * @param request                  请求对象
     * @return PageVo<PortalClassAlbumVo>
     */
    @Override
    public PageVo<PortalClassAlbumVo> listClassAlbum(PortalClassAlbumQueryDto portalClassAlbumQueryDto, HttpServletRequest request) {
        // 设置条件未删除标识
        portalClassAlbumQueryDto.queryUnDelete();
        // 设置数据源类型
        portalClassAlbumQueryDto.setDataSourceType(baseCoreProperties.getDataSource().getType());
        // 获取班级空间班级相册表列表信息
        List<PortalClassAlbumVo> listClassAlbumByCondition = portalClassAlbumMapper.listClassAlbumByCondition(portalClassAlbumQueryDto).stream().map(portalClassAlbumVo -> {
            // Every album gets a coverFile object; when no cover path is stored it remains an
            // empty PortalClassAlbumPictureVo rather than null.
            PortalClassAlbumPictureVo portalClassAlbumPictureVo = new PortalClassAlbumPictureVo();
            // 封装图片对象
            String coverFilePath = portalClassAlbumVo.getCoverFilePath();
            // The preview URL is proxyUrl + "portal-space-files/" + coverFilePath + "/" +
            // coverFileName. For path album/7 and name p.jpg this gives the proxy URL followed by
            // portal-space-files/album/7/p.jpg, with no separator added after the proxy URL.
            if (PubUtils.isNotNull(coverFilePath)) {
                // 构建文件预览地址，使用minio-proxy的地址
                String filePreviewUrl = baseCoreProperties.getMinio().getProxyUrl() + "portal-space-files" + "/" + portalClassAlbumVo.getCoverFilePath() + "/" + portalClassAlbumVo.getCoverFileName();
                portalClassAlbumPictureVo.setFilePreviewUrl(filePreviewUrl);
                // The same address goes into both filePreviewUrl and url.
                portalClassAlbumPictureVo.setUrl(filePreviewUrl);
                // The id is cleared, so the cover object carries no picture id.
                portalClassAlbumPictureVo.setId(null);
                // The display name is the original upload name, not the stored file name used in
                // the URL.
                portalClassAlbumPictureVo.setName(portalClassAlbumVo.getCoverFileOriginalName());
                portalClassAlbumVo.setCoverFile(portalClassAlbumPictureVo);
            }
            portalClassAlbumVo.setCoverFile(portalClassAlbumPictureVo);
            return portalClassAlbumVo;
        }).collect(Collectors.toList());
        // 获取班级空间班级相册表列表数量
        Integer countClassAlbumByCondition = portalClassAlbumMapper.countClassAlbumByCondition(portalClassAlbumQueryDto);
        // PageVo pairs the mapped list with a total from a separate count query, which runs on the
        // same query object and so shares its undeleted mark and data source type.
        return new PageVo<>(listClassAlbumByCondition, countClassAlbumByCondition);
    }

    /**
     * 获取班级空间班级相册表信息
     *
     * @param portalClassAlbumQueryDto 查询班级空间班级相册表条件对象
     * @param request                  请求对象
     * @return PortalClassAlbumVo
     */
    @Override
    public PortalClassAlbumVo getClassAlbum(PortalClassAlbumQueryDto portalClassAlbumQueryDto, HttpServletRequest request) {
        // 设置条件未删除标识
        portalClassAlbumQueryDto.queryUnDelete();
        // 设置数据源类型
        portalClassAlbumQueryDto.setDataSourceType(baseCoreProperties.getDataSource().getType());
        // 获取班级空间班级相册表信息
        PortalClassAlbumVo portalClassAlbumVo = portalClassAlbumMapper.getClassAlbum(portalClassAlbumQueryDto);
        // A missing album raises CLASS_ALBUM_NOT_EXISTED instead of returning null.
        if (null == portalClassAlbumVo) {
            throw new BusinessException(PortalSpaceErrorEnum.CLASS_ALBUM_NOT_EXISTED);
        }
        // 构造相册文件列表查询条件
        PortalClassAlbumPictureQueryDto portalClassAlbumPictureQueryDto = new PortalClassAlbumPictureQueryDto();
        portalClassAlbumPictureQueryDto.queryUnDelete();
        portalClassAlbumPictureQueryDto.setDataSourceType(baseCoreProperties.getDataSource().getType());
        // Pictures are looked up by the id on the incoming query, not by the id on the album that
        // was returned. listClassAlbumPicture applies the undeleted mark again.
        portalClassAlbumPictureQueryDto.setAlbumId(portalClassAlbumQueryDto.getId());
        // 封装图片对象
        String coverFilePath = portalClassAlbumVo.getCoverFilePath();
        // Unlike the list method, no empty cover object is created here; when there is no cover
        // path, coverFile stays as the mapper returned it.
        if (PubUtils.isNotNull(coverFilePath)) {
            // 构建文件预览地址，使用minio-proxy的地址
            PortalClassAlbumPictureVo portalClassAlbumPictureVo = new PortalClassAlbumPictureVo();
            String filePreviewUrl = baseCoreProperties.getMinio().getProxyUrl() + "portal-space-files" + "/" + portalClassAlbumVo.getCoverFilePath() + "/" + portalClassAlbumVo.getCoverFileName();
            portalClassAlbumPictureVo.setFilePreviewUrl(filePreviewUrl);
            portalClassAlbumPictureVo.setUrl(filePreviewUrl);
            portalClassAlbumPictureVo.setId(null);
            portalClassAlbumPictureVo.setName(portalClassAlbumVo.getCoverFileOriginalName());
            portalClassAlbumVo.setCoverFile(portalClassAlbumPictureVo);
        }
        // 获取相册文件列表信息
        List<PortalClassAlbumPictureVo> portalClassAlbumPictureVoList = portalClassAlbumPictureService.listClassAlbumPicture(portalClassAlbumPictureQueryDto, request).stream().map(portalClassAlbumFileVo -> {
            // 构建文件预览地址，使用minio-proxy的地址
            String filePreviewUrl = baseCoreProperties.getMinio().getProxyUrl() + "portal-space-files" + "/" + portalClassAlbumFileVo.getFilePath() + "/" + portalClassAlbumFileVo.getFileName();
            // Each picture uses the same URL pattern as the cover, built from its own filePath and
            // fileName, and it is stored in both filePreviewUrl and url.
            portalClassAlbumFileVo.setFilePreviewUrl(filePreviewUrl);
            portalClassAlbumFileVo.setUrl(filePreviewUrl);
            // Picture ids are cleared, so callers get no id for individual pictures.
            portalClassAlbumFileVo.setId(null);
            // The name shown is the picture's original upload name.
            portalClassAlbumFileVo.setName(portalClassAlbumFileVo.getFileOriginalName());
            return portalClassAlbumFileVo;
        }).collect(Collectors.toList());
        // 设置相册文件列表信息
        portalClassAlbumVo.setPictureList(portalClassAlbumPictureVoList);
        return portalClassAlbumVo;
    }
}
