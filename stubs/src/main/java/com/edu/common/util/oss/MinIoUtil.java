package com.edu.common.util.oss;

import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.IdUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;
import org.springframework.web.multipart.MultipartFile;

/**
 * Stand-in for the maker's framework (com.edu.common): the object-storage client. Objects are kept
 * as files under edu.minio.local-dir, one folder per bucket, instead of on a MinIO server.
 */
@Component
public class MinIoUtil {

    @Value("${edu.minio.local-dir}")
    private String localDir;

    /** Stores the file under bucket/path and returns the name it was stored under. */
    public String putObject(String bucketName, String path, MultipartFile file) throws IOException {
        String fileName = IdUtil.simpleUUID() + "." + FileUtil.extName(file.getOriginalFilename());
        Path target = object(bucketName, path + "/" + fileName);
        Files.createDirectories(target.getParent());
        file.transferTo(target);
        return fileName;
    }

    public void removeObject(String bucketName, String objectName) throws IOException {
        Files.deleteIfExists(object(bucketName, objectName));
    }

    private Path object(String bucketName, String objectName) {
        if (bucketName == null || bucketName.isEmpty()) {
            throw new IllegalArgumentException("bucket name must not be empty");
        }
        return Paths.get(localDir, bucketName).resolve(objectName.replace('/', File.separatorChar));
    }
}
