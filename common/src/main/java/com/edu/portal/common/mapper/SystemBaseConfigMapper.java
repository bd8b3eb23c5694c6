/*
 * Mapper for SystemBaseConfig entities with only inherited IBaseMapper operations.
 */
package com.edu.portal.common.mapper;

import com.edu.common.core.mapper.IBaseMapper;
import com.edu.portal.common.model.entity.SystemBaseConfig;

public interface SystemBaseConfigMapper extends IBaseMapper<SystemBaseConfig> {
}
