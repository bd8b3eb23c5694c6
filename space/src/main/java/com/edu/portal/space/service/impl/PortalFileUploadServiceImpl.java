/*
 * Stores uploaded multipart files in the MinIO bucket "portal-space-files" under a folder named by
 * today's date, and removes them again by folder and stored name. Upload returns the original
 * name, the folder, the stored name from MinIoUtil and a preview URL built from the configured
 * proxy URL. Any failure in either method is logged and rethrown as a BusinessException with its
 * own error code.
 */
package com.edu.portal.space.service.impl;

import com.edu.common.base.enums.ErrorCodeEnum;
import com.edu.common.base.exception.BusinessException;
import com.edu.common.config.properties.BaseCoreProperties;
import com.edu.common.util.date.DateUtils;
import com.edu.common.util.oss.MinIoUtil;
import com.edu.portal.space.model.vo.PortalFileUploadVo;
import com.edu.portal.space.service.PortalFileUploadService;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class PortalFileUploadServiceImpl implements PortalFileUploadService {

    private static final Logger log = LoggerFactory.getLogger(PortalFileUploadServiceImpl.class);

    @Resource
    private MinIoUtil minIoUtil;

    @Resource
    private BaseCoreProperties baseCoreProperties;

    @Override
    public PortalFileUploadVo upload(MultipartFile multipartFile) {
        String fileName = "";
        try {
            // 初始化对象
            PortalFileUploadVo portalFileUploadVo = new PortalFileUploadVo();
            // 获取源文件名
            String fileOriginalName = multipartFile.getOriginalFilename();
            // 设置源文件名
            portalFileUploadVo.setFileOriginalName(fileOriginalName);
            // 生成上传文件路径
            String path = DateUtils.getTodayDate();
            // 设置文件上传路径
            portalFileUploadVo.setFilePath(path);
            // 上传文件
            fileName = minIoUtil.putObject("portal-space-files",path,multipartFile);
            // The stored name returned by putObject, not the original name, is what the preview
            // URL and deleteFile rely on.
            portalFileUploadVo.setFileName(fileName);
            // 设置文件预览URL
            String filePreviewUrl = new StringBuilder().append(baseCoreProperties.getMinio().getProxyUrl())
                    .append("portal-space-files").append("/")
                    .append(path).append("/").append(fileName).toString();
            portalFileUploadVo.setFilePreviewUrl(filePreviewUrl);
            return portalFileUploadVo;
        }catch (Exception e) {
            // Only the exception message is logged, and the cause is not attached to the
            // BusinessException, so the stack trace is lost here.
            log.error("文件上传失败：{}",e.getMessage());
            throw new BusinessException(ErrorCodeEnum.PL99990406);
        }
    }

    @Override
    public void deleteFile(String path, String fileName) {
        try {
            // The object key is folder + "/" + stored name, the same layout upload writes, so
            // callers pass back the filePath and fileName that upload returned.
            minIoUtil.removeObject("portal-space-files",path+"/"+fileName);
        } catch (Exception e) {
            e.printStackTrace();
            throw new BusinessException(ErrorCodeEnum.PL99990407);
        }
    }
}
