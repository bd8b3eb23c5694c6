package com.edu.portal.common.service;

import com.edu.common.base.file.BaseFileVo;

import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.multipart.MultipartFile;

/**
 * 普通门户 文件上传相关接口
 */
public interface PortalFileService {

    /**
     * 文件上传
     * @param request
     * @param file
     * @return
     */
    BaseFileVo upload(HttpServletRequest request, MultipartFile file);

    /**
     * 文件删除
     * @param path
     * @param filename
     */
    void deleteFile(String path,String filename);

    /**
     * 多文件上传
     * @param request
     * @param files
     * @return
     */
    List<BaseFileVo> uploadFiles(HttpServletRequest request, MultipartFile[] files);
}
