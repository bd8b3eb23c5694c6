package com.edu.portal.system.mapper;

import com.edu.common.core.mapper.IBaseMapper;
import com.edu.portal.system.model.entity.SystemConfig;

/**
 * <p>
 * 系统参数配置表 Mapper 接口
 * </p>
 *
 */
public interface SystemConfigMapper extends IBaseMapper<SystemConfig> {

}
