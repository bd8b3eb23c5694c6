/*
 * Exposes the portal file endpoints under portal/file: a listing of upload modules, single and
 * multiple multipart uploads, and deletion. Each handler except the module listing passes its
 * input to the injected PortalFileService and returns the result through ResultMapper.ok. The
 * module listing returns the static map that FileModuleEnum builds instead.
 */
package com.edu.portal.common.controller;

import com.edu.common.base.file.BaseFileVo;
import com.edu.common.base.vo.ResultMapper;
import com.edu.common.base.vo.ResultVo;
import com.edu.common.core.support.BaseController;
import com.edu.portal.common.enums.FileModuleEnum;
import com.edu.portal.common.service.PortalFileService;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.MediaType;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestPart;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@Api(value = "文件管理", tags = {"文件管理"})
@RestController
@RequestMapping(value = "portal/file", produces = MediaType.APPLICATION_JSON_VALUE)
public class PortalFileController extends BaseController {

    private static final Logger log = LoggerFactory.getLogger(PortalFileController.class);

    // Injected through @Resource; every handler except fileModules depends on it.
    @Resource
    private PortalFileService portalFileService;

    @ApiOperation("获取文件上传模块")
    @PostMapping("/fileModules")
    public ResultVo<Map<String, String>> fileModules() {
        // Returns the shared enum map itself, keyed by constant name, so ARTICLE maps to
        // portal-cms-files.
        return ResultMapper.ok(FileModuleEnum.map);
    }

    @ApiOperation("单文件上传")
    @PostMapping(value = "/upload", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    public ResultVo<BaseFileVo> upload(@RequestPart("file") MultipartFile file, HttpServletRequest request) {
        // The multipart part must be named file; the raw request is passed to the service along
        // with it.
        return ResultMapper.ok(portalFileService.upload(request, file));
    }

    @ApiOperation("文件删除")
    @PostMapping(value = "/deleteFile")
    public ResultVo<BaseFileVo> deleteFile(String path, String fileName) {
        // path and fileName carry no annotation, so Spring binds them from request parameters of
        // the same names; a missing one arrives as null.
        portalFileService.deleteFile(path, fileName);
        // The response has no file data even though the declared type is BaseFileVo.
        return ResultMapper.ok();
    }

    @ApiOperation("多文件上传")
    @PostMapping(value = "/uploadFiles", consumes = MediaType.MULTIPART_FORM_DATA_VALUE)
    public ResultVo<List<BaseFileVo>> uploadFiles(@RequestPart("files") MultipartFile[] files,
                                                  HttpServletRequest request) {
        // All parts must be named files, and the whole array goes to the service in one call.
        return ResultMapper.ok(portalFileService.uploadFiles(request, files));
    }

}
