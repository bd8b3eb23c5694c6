/*
 * Spring service that reads the system parameter row from portal_system_config through
 * SystemConfigMapper; getNative returns that row.
 */
package com.edu.portal.system.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.edu.common.core.service.impl.BaseServiceImpl;
import com.edu.portal.system.mapper.SystemConfigMapper;
import com.edu.portal.system.model.entity.SystemConfig;
import com.edu.portal.system.service.SystemConfigService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 系统参数配置表 服务实现类
 * </p>
 *
 */
@Service
public class SystemConfigServiceImpl extends BaseServiceImpl<SystemConfigMapper, SystemConfig>
        implements SystemConfigService {

    /**
     * Callers get the stored configuration, such as articleNewDays.
     */
    @Override
    public SystemConfig getNative() {
        // 无条件查询，取唯一一条配置记录
        QueryWrapper<SystemConfig> queryWrapper = new QueryWrapper<>();
        // An empty wrapper adds no WHERE clause, so the result assumes the table holds one
        // configuration row.
        return getOne(queryWrapper);
    }
}
