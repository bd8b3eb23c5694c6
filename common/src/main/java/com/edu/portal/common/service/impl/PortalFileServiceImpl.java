/*
 * Stores uploaded files in MinIO and removes them, picking bucket and folder from a module name.
 * For uploads, the request's module parameter gives the folder as module/today, or just today when
 * blank, and the bucket through FileModuleEnum's map or a default bucket. The private upload then
 * stores each file and builds its preview URL. deleteFile works back from a stored folder path,
 * treating its first segment as the module to find the bucket again.
 */
package com.edu.portal.common.service.impl;

import com.edu.common.base.enums.ErrorCodeEnum;
import com.edu.common.base.exception.BusinessException;
import com.edu.common.base.file.BaseFileVo;
import com.edu.common.config.properties.BaseCoreProperties;
import com.edu.common.util.FieldNamedUtil;
import com.edu.common.util.date.DateUtils;
import com.edu.common.util.oss.MinIoUtil;
import com.edu.portal.common.enums.FileModuleEnum;
import com.edu.portal.common.service.PortalFileService;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

@Service
public class PortalFileServiceImpl implements PortalFileService {

    private static final Logger log = LoggerFactory.getLogger(PortalFileServiceImpl.class);

    @Resource
    private MinIoUtil minIoUtil;

    @Resource
    private BaseCoreProperties baseCoreProperties;

    /**
     * Name of the request parameter that selects the storage module.
     */
    public static final String UPLOAD_FILE_MODULE = "module";

    @Override
    public BaseFileVo upload(HttpServletRequest request, MultipartFile file) {
        //获取存储模块
        String module = request.getParameter(UPLOAD_FILE_MODULE);
        //获取文件存储路径
        String path = getFilePath(module);
        //存储桶名称
        String bucketName = getBucketName(module);
        return upload(file,path,bucketName);
    }

    @Override
    public void deleteFile(String path, String fileName) {
        //存储桶名称
        String[] paths = path.split("/");
        // For a path like news/x the split gives two parts and module news. A path with no slash
        // yields one part, so module is empty and the default bucket is used.
        String module = paths.length > 1 ? paths[0] : "";
        String bucketName = getBucketName(module);
        try{
            //删除对象
            minIoUtil.removeObject(bucketName, path+"/"+fileName);
        }catch (Exception e){
            e.printStackTrace();
            throw new BusinessException(ErrorCodeEnum.PL99990407);
        }
    }

    @Override
    public List<BaseFileVo> uploadFiles(HttpServletRequest request, MultipartFile[] files) {
        List<BaseFileVo> baseFileVos = new ArrayList<>();
        //获取存储模块
        String module = request.getParameter(UPLOAD_FILE_MODULE);
        //获取文件存储路径
        String path = getFilePath(module);
        // Folder and bucket are worked out once, so every file in the batch lands in the same
        // place.
        String bucketName = getBucketName(module);
        for(MultipartFile file : files){
            // A failure throws out of the loop: files already stored stay in the bucket and the
            // partly built list is not returned.
            BaseFileVo baseFileVo = upload(file, path, bucketName);
            baseFileVos.add(baseFileVo);
        }

        return baseFileVos;
    }

    private String getFilePath(String module){
        if(!StringUtils.isBlank(module)){
            return module+ "/" + DateUtils.getTodayDate();
        }
        return DateUtils.getTodayDate();
    }

    private String getBucketName(String module){
        if(!StringUtils.isBlank(module)){
            // The module is converted to underscore form and upper-cased for the lookup, so
            // newsImage becomes the key NEWS_IMAGE.
            return FileModuleEnum.map.get(FieldNamedUtil.humpToUnderline(module).toUpperCase());
        }else {
            return "portal-space-files";
        }
    }


    private BaseFileVo upload(MultipartFile file,String path,String bucketName){
        BaseFileVo fileVo = new BaseFileVo();

        String fileOriginalName = file.getOriginalFilename();
        fileVo.setFileOriginalName(fileOriginalName);
        fileVo.setFilePath(path);
        try{
            // The stored name comes back from putObject and may differ from the original file
            // name, so both are kept on the result.
            String fileName = minIoUtil.putObject(bucketName, path, file);
            fileVo.setFileName(fileName);
            // The proxy URL is joined directly to the bucket name, so it must carry its own
            // trailing separator.
            String filePreviewUrl =baseCoreProperties.getMinio().getProxyUrl() + bucketName+"/"+path+"/"+fileName;
            fileVo.setFilePreviewUrl(filePreviewUrl);
        }catch (Exception e){
            log.error("文件上传失败：{}",e.getMessage());
            throw new BusinessException(ErrorCodeEnum.PL99990406);
        }
        return fileVo;
    }



}
