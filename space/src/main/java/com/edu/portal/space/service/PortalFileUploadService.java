package com.edu.portal.space.service;

import com.edu.portal.space.model.vo.PortalFileUploadVo;

import org.springframework.web.multipart.MultipartFile;

/**
 * Description：资源文件上传Service
 */
public interface PortalFileUploadService {

    /**
     * Description：上传资源文件
     *
     * @param file:上传资源文件
     * @return: com.edu.portal.space.model.vo.PortalFileUploadVo
     */
    PortalFileUploadVo upload(MultipartFile file);

    /**
     * Description：根据资源文件名删除文件
     *
     * @param destination: 图片地址
     * @param fileName: 文件名称
     * @return: void
     */
    void deleteFile(String destination, String fileName);
}
