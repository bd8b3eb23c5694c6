package com.edu.portal.common.service.impl;

import cn.hutool.extra.cglib.CglibUtil;

import com.edu.common.core.service.impl.BaseServiceImpl;
import com.edu.portal.common.mapper.SystemBaseConfigMapper;
import com.edu.portal.common.model.entity.SystemBaseConfig;
import com.edu.portal.common.model.vo.SystemBaseConfigVo;
import com.edu.portal.common.service.PortalSystemBaseConfigService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 系统基础配置管理 服务实现类
 * </p>
 */
@Service
public class PortalSystemBaseConfigServiceImpl extends BaseServiceImpl<SystemBaseConfigMapper, SystemBaseConfig> implements PortalSystemBaseConfigService {

    private static final Logger log = LoggerFactory.getLogger(PortalSystemBaseConfigServiceImpl.class);

    /**
     * The configuration is held in one row with this fixed id.
     */
    private static final Long CONFIG_ID = 0L;

    @Override
    public SystemBaseConfigVo getSystemBaseConfig() {
        SystemBaseConfig systemBaseConfig = getById(CONFIG_ID);
        // Copies the entity's properties into a new SystemBaseConfigVo, so callers get the view
        // object and not the persisted entity.
        return CglibUtil.copy(systemBaseConfig,SystemBaseConfigVo.class);
    }
}
