package com.edu.portal.common.service;

import com.edu.portal.common.model.dto.DictDataQueryDto;
import com.edu.portal.common.model.vo.DictDataVo;

import java.util.List;
import java.util.Map;

/**
 * 字典数据管理相关接口
 */
public interface DictDataService {


    /**
     * 根据字典类型获取字典信息
     * @param dto
     * @return
     */
    List<DictDataVo> list(DictDataQueryDto dto);

    /**
     * 根据字典枚举进行缓存,key为枚举的类型
     * @return
     */
    Map<String,List<DictDataVo>> cacheDictByEnum();

}
