/*
 * Handles single-file upload and file deletion under portal/space/file by delegating to
 * PortalFileUploadService. Upload accepts only multipart form data and passes the service result
 * through the inherited handleResult. Delete forwards a path and file name and then builds its
 * reply with ResultMapper.ok without using any value from the service.
 */
package com.edu.portal.space.controller;

import com.edu.common.base.vo.ResultMapper;
import com.edu.common.base.vo.ResultVo;
import com.edu.common.core.support.BaseController;
import com.edu.portal.space.model.vo.PortalFileUploadVo;
import com.edu.portal.space.service.PortalFileUploadService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@Api(tags = "信息门户空间", value = "文件上传")
@RequestMapping("portal/space/file")
public class PortalFileUploadController extends BaseController{

    private final static Logger log = LoggerFactory.getLogger(PortalFileUploadController.class);

    @Resource
    private PortalFileUploadService portalFileUploadService;

    /**
     * 单文件上传
     * @param file 待上传的文件
     * @return 文件上传返回的文件路径、文件名字
     */
    @ApiOperation(value="单文件上传")
    @PostMapping(value = "/upload",consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    public ResultVo<PortalFileUploadVo> upload(@RequestPart("file") MultipartFile file){
        // @RequestPart("file") makes a multipart part named file required, so a request without it
        // is rejected before the service is called.
        return handleResult(portalFileUploadService.upload(file));
    }

    /**
     * 文件删除
     * @param path 待删除文件路径
     * @param fileName 待删除文件名字
     * @return 文件删除结果
     */
    @ApiOperation("文件删除")
    @PostMapping(value = "/deleteFile")
    public ResultVo<PortalFileUploadVo> deleteFile(String path,String fileName){
        // The service's outcome is not read here; the reply below is reached only when this call
        // returns normally, so any exception it throws propagates instead of producing a response.
        portalFileUploadService.deleteFile(path,fileName);
        return ResultMapper.ok();
    }
}
