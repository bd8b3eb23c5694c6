/*
 * Builds the access path prefix for files in a MinIO bucket from the configured proxy URL.
 */
package com.edu.portal.web.util;

import com.edu.common.config.properties.BaseCoreProperties;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * @Description : minio文件工具类
 */
@Component
public class MinioFileUtil {

    private static final Logger log = LoggerFactory.getLogger(MinioFileUtil.class);

    @Resource
    private BaseCoreProperties baseCoreProperties;

    /**
     * 根据bucketName获取文件访问路径前缀
     *
     * @param bucketName 桶名称
     * @return 文件访问路径前缀
     */
    public String getFilePathPrefix(String bucketName) {
        // The proxy URL is joined as is, with no separator added before the bucket: proxy P and
        // bucket b give P + b + "/".
        return baseCoreProperties.getMinio().getProxyUrl() + bucketName + "/";
    }
}
