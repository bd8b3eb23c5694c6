/*
 * Mapper for DictData entities that adds one query returning DictDataVo views.
 */
package com.edu.portal.common.mapper;

import com.edu.common.core.mapper.IBaseMapper;
import com.edu.portal.common.model.dto.DictDataQueryDto;
import com.edu.portal.common.model.entity.DictData;
import com.edu.portal.common.model.vo.DictDataVo;

import java.util.List;

public interface DictDataMapper extends IBaseMapper<DictData> {

    /**
     * Returns view objects, not entities, matching the filters held in the query DTO.
     */
    List<DictDataVo> list(DictDataQueryDto dictDataQuery);

}
