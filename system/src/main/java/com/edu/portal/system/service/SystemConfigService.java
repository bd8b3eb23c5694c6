package com.edu.portal.system.service;

import com.edu.common.core.service.BaseService;
import com.edu.portal.system.model.entity.SystemConfig;

/**
 * <p>
 * 系统参数配置表 服务类
 * </p>
 *
 */
public interface SystemConfigService extends BaseService<SystemConfig> {

    /**
     * 获取系统配置
     */
    SystemConfig getNative();

}
