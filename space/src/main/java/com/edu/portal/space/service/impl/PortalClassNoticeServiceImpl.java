/*
 * Creates, edits, deletes and reads class notices and their attachment rows. Save and update parse
 * a JSON payload into a DTO, take the publishing user from the request token and stamp the publish
 * time when the state is the publish value. They then write the notice row and hand the attachment
 * list, tagged with the notice id, to the attachment service. Each write runs in a transaction
 * that rolls back on any exception, so a failed attachment save also undoes the notice row. Reads
 * mark the query as not-deleted and pass the configured data source type to the mapper, and the
 * detail read builds attachment preview URLs under the "portal-space-files" bucket.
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
import com.edu.portal.space.enums.PortalSpaceErrorEnum;
import com.edu.portal.space.mapper.PortalClassNoticeMapper;
import com.edu.portal.space.model.dto.PortalClassNoticeDto;
import com.edu.portal.space.model.dto.PortalClassNoticeFileDto;
import com.edu.portal.space.model.dto.PortalClassNoticeFileQueryDto;
import com.edu.portal.space.model.dto.PortalClassNoticeQueryDto;
import com.edu.portal.space.model.entity.PortalClassNotice;
import com.edu.portal.space.model.vo.PortalClassNoticeFileVo;
import com.edu.portal.space.model.vo.PortalClassNoticeVo;
import com.edu.portal.space.service.PortalClassNoticeFileService;
import com.edu.portal.space.service.PortalClassNoticeService;
import com.edu.portal.user.service.PortalUserLoginService;

import java.time.LocalDateTime;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * <p>
 * 通知留言表 服务实现类
 * </p>
 */
@Service
public class PortalClassNoticeServiceImpl extends BaseServiceImpl<PortalClassNoticeMapper, PortalClassNotice> implements PortalClassNoticeService {

    private static final Logger log = LoggerFactory.getLogger(PortalClassNoticeServiceImpl.class);

    /**
     * Runs the custom SQL for deleting by id list, paged listing, counting and single-notice
     * lookup; plain inserts and updates go through the inherited save/updateById.
     */
    @Resource
    private PortalClassNoticeMapper portalClassNoticeMapper;

    @Resource
    private BaseCoreProperties baseCoreProperties;

    @Resource
    private PortalUserLoginService portalUserLoginService;

    /**
     * Owns the attachment rows: save and update delete or insert through it, and getClassNotice
     * reads from it.
     */
    @Resource
    private PortalClassNoticeFileService portalClassNoticeFileService;

    /**
     * Returns false only when the JSON string is null per PubUtils.isNull. Otherwise it returns
     * true or throws CLASS_NOTICE_SAVE_ERROR, and the throw rolls back everything written in this
     * call.
     */
    @Override
    @Transactional(rollbackFor = {Exception.class})
    public Boolean saveClassNotice(String portalClassNoticeJson, HttpServletRequest request) {
        if (PubUtils.isNull(portalClassNoticeJson)) {
            return false;
        }
        // 转换实体类
        PortalClassNoticeDto portalClassNoticeDto = JSONUtil
                .toBean(portalClassNoticeJson, PortalClassNoticeDto.class);

        // 从token中获取发送信息用户的ID，确定具体身份
        Long userId = portalUserLoginService.getUserIdByToken(request);
        // The token's user always overwrites any publisher id carried in the JSON, so a client
        // cannot publish under another user.
        portalClassNoticeDto.setPublishUserId(userId);

        // 发布班级通知/留言
        String state = portalClassNoticeDto.getState();
        // Only the publish state gets the current time; any other state keeps whatever publishTime
        // the JSON carried, possibly none.
        if(GlobalEnum.NOTICE_MESSAGE_STATUS.发布.getValue().equals(state)){
            portalClassNoticeDto.setPublishTime(LocalDateTime.now());
        }

        // 生成雪花算法ID，作为班级通知/留言的ID
        Long noticeId = PubUtils.snowFlakeId();

        // 转换实体类
        PortalClassNotice portalClassNotice = CglibUtil.copy(portalClassNoticeDto,PortalClassNotice.class);
        //班级通知留言表ID
        portalClassNotice.setId(noticeId);
        // 保存信息，将班级通知/留言保存到数据库中
        boolean saveNotice = this.save(portalClassNotice);
        // The snowflake id is generated before the insert so the same value can be stamped onto
        // every attachment below without reading it back from the saved entity.
        if(saveNotice){
            // 获取附件文件列表
            List<PortalClassNoticeFileDto> portalClassNoticeFileDtoList = portalClassNoticeDto.getNoticeFileList();
            // A null or empty attachment list counts as success and saves only the notice row.
            if(PubUtils.isNotNull(portalClassNoticeFileDtoList) && portalClassNoticeFileDtoList.size()>0){
                // 将班级通知附件与班级通知ID进行一一对应
                List<PortalClassNoticeFileDto> fileList = portalClassNoticeFileDtoList
                        .stream().map(portalClassNoticeFileDto->{
                    // The incoming DTOs are modified in place; map returns the same objects, now
                    // carrying the new notice id.
                    portalClassNoticeFileDto.setNoticeId(noticeId);
                    return portalClassNoticeFileDto;
                }).collect(Collectors.toList());
                // 将班级通知文件保存到数据库中
                Boolean saveClassNoticeFile = portalClassNoticeFileService.saveClassNoticeFile(fileList);
                if(saveClassNoticeFile){
                    return true;
                }else{
                    // Throwing rather than returning false is what makes the transaction undo the
                    // notice row inserted above.
                    throw new BusinessException(PortalSpaceErrorEnum.CLASS_NOTICE_SAVE_ERROR);
                }
            }else {
                return true;
            }
        }else{
            throw new BusinessException(PortalSpaceErrorEnum.CLASS_NOTICE_SAVE_ERROR);
        }
    }

    /**
     * Mirrors saveClassNotice, but the notice id comes from the JSON payload and failures throw
     * CLASS_NOTICE_UPDATE_ERROR.
     */
    @Override
    @Transactional(rollbackFor = {Exception.class})
    public Boolean updateClassNotice(String portalClassNoticeJson, HttpServletRequest request) {
        if (PubUtils.isNull(portalClassNoticeJson)) {
            return false;
        }
        // 转换实体类
        PortalClassNoticeDto portalClassNoticeDto = JSONUtil
                .toBean(portalClassNoticeJson, PortalClassNoticeDto.class);

        String state = portalClassNoticeDto.getState();
        // 从token中获取发送信息用户的ID
        Long userId = portalUserLoginService.getUserIdByToken(request);
        portalClassNoticeDto.setPublishUserId(userId);
        // A publish-state update resets the publish time to now each time, so re-saving an already
        // published notice moves its publish time forward.
        if(GlobalEnum.NOTICE_MESSAGE_STATUS.发布.getValue().equals(state)){
            portalClassNoticeDto.setPublishTime(LocalDateTime.now());
        }

        // 转换实体类
        PortalClassNotice portalClassNotice = CglibUtil.copy(portalClassNoticeDto,PortalClassNotice.class);
        // 保存信息
        boolean updateNotice = this.updateById(portalClassNotice);
        if(updateNotice){
            // 删除对应的班级通知附件
            PortalClassNoticeFileQueryDto portalClassNoticeFileQueryDto =
                    new PortalClassNoticeFileQueryDto();
            // All existing attachments for the notice are removed before the submitted ones are
            // saved. The payload's list is therefore the complete new set, and a missing or empty
            // list leaves the notice with no attachments.
            portalClassNoticeFileQueryDto.setNoticeId(portalClassNoticeDto.getId());
            portalClassNoticeFileService.deleteClassNoticeFile(portalClassNoticeFileQueryDto);

            List<PortalClassNoticeFileDto> portalClassNoticeFileDtoList = portalClassNoticeDto.getNoticeFileList();
            if(PubUtils.isNotNull(portalClassNoticeFileDtoList) && portalClassNoticeFileDtoList.size()>0){
                // 将留言附件与留言ID进行一一对应
                List<PortalClassNoticeFileDto> fileList = portalClassNoticeFileDtoList
                        .stream().map(portalClassNoticeFileDto->{
                    // Uses the payload's notice id, the same id used for the delete above.
                    portalClassNoticeFileDto.setNoticeId(portalClassNoticeDto.getId());
                    return portalClassNoticeFileDto;
                }).collect(Collectors.toList());
                // 将班级通知文件保存到数据库中
                Boolean saveClassNoticeFile = portalClassNoticeFileService.saveClassNoticeFile(fileList);
                if(saveClassNoticeFile){
                    return true;
                }else{
                    throw new BusinessException(PortalSpaceErrorEnum.CLASS_NOTICE_UPDATE_ERROR);
                }
            }else {
                return true;
            }
        }else{
            throw new BusinessException(PortalSpaceErrorEnum.CLASS_NOTICE_UPDATE_ERROR);
        }
    }

    /**
     * Returns true only when the mapper's affected-row count equals the number of ids passed. For
     * example, with three ids of which one matched no row, 2 != 3 gives false. A false result
     * throws nothing, so rows that were affected stay committed.
     */
    @Override
    @Transactional(rollbackFor = {Exception.class})
    public Boolean deleteClassNotice(List<Long> ids, HttpServletRequest request) {
        PortalClassNoticeQueryDto portalClassNoticeQueryDto = new PortalClassNoticeQueryDto();
        portalClassNoticeQueryDto.queryDelete();
        portalClassNoticeQueryDto.setIds(ids);
        return ids.size()==portalClassNoticeMapper.deleteClassNotice(portalClassNoticeQueryDto);
    }

    /**
     * The list and the count run on the same query DTO, so the total reflects the same filters as
     * the page returned. Paging values come from the caller's DTO.
     */
    @Override
    public PageVo<PortalClassNoticeVo> listClassNotice(PortalClassNoticeQueryDto portalClassNoticeQueryDto, HttpServletRequest request) {
        portalClassNoticeQueryDto.queryUnDelete();
        // The configured data source type is handed to the mapper along with the filters.
        portalClassNoticeQueryDto.setDataSourceType(baseCoreProperties.getDataSource().getType());

        // 获取该页的所有班级通知
        List<PortalClassNoticeVo> listClassNoticeByCondition
                = portalClassNoticeMapper.listClassNoticeByCondition(portalClassNoticeQueryDto);
        // 获取班级通知总数
        Integer countClassNoticeByCondition
                = portalClassNoticeMapper.countClassNoticeByCondition(portalClassNoticeQueryDto);

        return new PageVo<>(listClassNoticeByCondition,countClassNoticeByCondition);
    }

    /**
     * Throws CLASS_NOTICE_NOT_EXISTED when the mapper finds no undeleted notice. Otherwise it
     * returns the notice with its attachment list filled in.
     */
    @Override
    public PortalClassNoticeVo getClassNotice(PortalClassNoticeQueryDto portalClassNoticeQueryDto, HttpServletRequest request) {
        portalClassNoticeQueryDto.queryUnDelete();
        // 设置数据源
        portalClassNoticeQueryDto.setDataSourceType(baseCoreProperties.getDataSource().getType());
        // 根据id获取班级通知详细数据
        PortalClassNoticeVo portalClassNoticeVo =
                portalClassNoticeMapper.getClassNotice(portalClassNoticeQueryDto);
        if (null == portalClassNoticeVo) {
            throw new BusinessException(PortalSpaceErrorEnum.CLASS_NOTICE_NOT_EXISTED);
        }
        // Attachments are looked up by the id from the caller's query DTO, which is the same id
        // the notice was fetched by.
        PortalClassNoticeFileQueryDto portalClassNoticeFileQueryDto =
                new PortalClassNoticeFileQueryDto();
        // 设置未删除标志
        portalClassNoticeFileQueryDto.queryUnDelete();
        // 设置数据源
        portalClassNoticeFileQueryDto.setDataSourceType(baseCoreProperties.getDataSource().getType());
        // 设置班级通知ID
        portalClassNoticeFileQueryDto.setNoticeId(portalClassNoticeQueryDto.getId());
        // 获取班级通知附件信息
        List<PortalClassNoticeFileVo> portalClassNoticeFileVoList =
                portalClassNoticeFileService.listClassNoticeFile(portalClassNoticeFileQueryDto, request)
                        .stream().map(portalClassNoticeFileVo -> {
                    // 设置文件预览URL
                    String filePreviewUrl = new StringBuilder().append(baseCoreProperties.getMinio().getProxyUrl())
                            .append("portal-space-files")
                            .append("/").append(portalClassNoticeFileVo.getFilePath())
                            .append("/").append(portalClassNoticeFileVo.getFileName()).toString();
                    // The URL is proxy URL + "portal-space-files/" + filePath + "/" + fileName. No
                    // slash is inserted after the proxy URL, so the configured value must end with
                    // one. The same string fills both the preview and url fields.
                    portalClassNoticeFileVo.setFilePreviewUrl(filePreviewUrl);
                    portalClassNoticeFileVo.setUrl(filePreviewUrl);
                    // Attachment ids are cleared in the response. Update deletes and re-inserts
                    // attachments by notice id, so the list can be sent back without them.
                    portalClassNoticeFileVo.setId(null);
                    // The display name is the uploader's original file name, not the stored object
                    // name.
                    portalClassNoticeFileVo.setName(portalClassNoticeFileVo.getFileOriginalName());
                    return portalClassNoticeFileVo;
                }).collect(Collectors.toList());
        // 将获取到的班级通知附件信息添加到班级通知信息中
        portalClassNoticeVo.setNoticeFileList(portalClassNoticeFileVoList);
        // 返回班级通知信息
        return portalClassNoticeVo;
    }
}
