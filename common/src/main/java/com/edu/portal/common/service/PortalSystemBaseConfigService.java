package com.edu.portal.common.service;

import com.edu.portal.common.model.vo.SystemBaseConfigVo;

/**
 * <P>
 * 系统基础配置管理 服务类
 * </p>
 */
public interface PortalSystemBaseConfigService {

    /**
     * 系统基础配置信息获取
     * @return
     */
    SystemBaseConfigVo getSystemBaseConfig();

}
