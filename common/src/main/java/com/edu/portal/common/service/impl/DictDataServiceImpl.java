/*
 * Reads dictionary entries for the portal: list returns the enabled, undeleted entries matching a
 * query, and cacheDictByEnum returns a map from each DictTypeEnum type to its child entries. That
 * map is served from one Redis key holding a JSON array of type/data pairs. On a miss, each enum
 * type is queried through addDictType and getDataExcludeParentByType, and each resulting list goes
 * both into the returned map and into the list written back to Redis.
 */
package com.edu.portal.common.service.impl;

import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.edu.common.base.dto.BaseCacheDto;
import com.edu.common.base.enums.DictTypeEnum;
import com.edu.common.base.enums.GlobalEnum;
import com.edu.common.core.query.analysis.QueryAnalysis;
import com.edu.common.core.service.impl.BaseServiceImpl;
import com.edu.common.util.FieldNamedUtil;
import com.edu.common.util.PubUtils;
import com.edu.common.util.redis.RedisUtil;
import com.edu.portal.common.mapper.DictDataMapper;
import com.edu.portal.common.model.dto.DictDataQueryDto;
import com.edu.portal.common.model.entity.DictData;
import com.edu.portal.common.model.vo.DictDataVo;
import com.edu.portal.common.service.DictDataService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 *字典数据管理
 */
@Service
public class DictDataServiceImpl extends BaseServiceImpl<DictDataMapper, DictData> implements DictDataService {

    @Resource
    private DictDataMapper dictDataMapper;

    @Resource
    private RedisUtil redisUtil;

    /**
     * Single Redis key holding the whole type-to-entries map as one JSON array of BaseCacheDto, so
     * all types are read, expire and rebuild together.
     */
    private static final String DICT_CACHE_PREFIX = "edu_base_cachesystem_enum_dict_cache";

    @Override
    public List<DictDataVo> list(DictDataQueryDto queryDto) {
        // Changes the caller's dto in place, adding the not-deleted and enabled filters so that
        // callers never need to set them before the mapper runs.
        queryDto.queryUnDelete();
        queryDto.setIsEnabled(GlobalEnum.IS_ENABLE_FLAG.是.getValue());
        return dictDataMapper.list(queryDto);
    }


    /**
     * 根据字典枚举进行缓存,key为枚举的类型
     * @return
     */
    @Override
    public Map<String, List<DictDataVo>> cacheDictByEnum() {
        //先从缓存中获取
        Map<String,List<DictDataVo>> cacheDictMap = new HashMap<>(32);
        String dictCacheJson = (String) redisUtil.get(DICT_CACHE_PREFIX);
        // A missing or empty cached value falls through to rebuilding every type from the
        // database.
        if(PubUtils.isNotNull(dictCacheJson)){
            List<String> cacheNames = new ArrayList<>();
            List<BaseCacheDto> cacheDtoList = JSONUtil.toList(dictCacheJson, BaseCacheDto.class);

            for(BaseCacheDto baseCacheDto : cacheDtoList){
                String cacheName = baseCacheDto.getCacheName();
                cacheNames.add(cacheName);
                // cacheData is loosely typed, so after JSON parsing it holds a raw JSONArray that
                // has to be converted again into DictDataVo objects.
                JSONArray dataArray = (JSONArray)baseCacheDto.getCacheData();
                List<DictDataVo> dictDataVoList = JSONUtil.toList(dataArray, DictDataVo.class);
                cacheDictMap.put(cacheName,dictDataVoList);
            }
        }else {
            List<BaseCacheDto> cacheDtoList = new ArrayList<>();
            // 遍历枚举类型
            for (DictTypeEnum dictType : DictTypeEnum.values()){
                String type = dictType.getValue();

                addDictType(type,cacheDtoList,cacheDictMap);
            }
            // Written only after every enum type has loaded, with a lifetime of 7200 passed to
            // redisUtil, so database changes appear only after the key expires or is removed.
            redisUtil.set(DICT_CACHE_PREFIX, JSONUtil.toJsonStr(cacheDtoList),7200L);
        }
        return cacheDictMap;
    }

    /**
     * 根据类型封装缓存数据
     * @param type
     * @param cacheDtoList
     * @param cacheDictMap
     */
    private void addDictType(String type,List<BaseCacheDto> cacheDtoList, Map<String,List<DictDataVo>> cacheDictMap){
        List<DictDataVo> dictDataList = getDataExcludeParentByType(type);
        BaseCacheDto cacheDto = new BaseCacheDto(type,dictDataList);
        cacheDtoList.add(cacheDto);
        // The same list object is shared by the cache payload and the returned map.
        cacheDictMap.put(type,dictDataList);
    }


    /**
     * MP 根据字典类型获取数据 排除掉父节点
     * @param type
     * @return
     */
    public List<DictDataVo> getDataExcludeParentByType(String type){
        DictDataQueryDto queryDto = new DictDataQueryDto();
        queryDto.setType(type);
        QueryWrapper<DictData> queryWrapper = QueryAnalysis.getQueryWrapper(DictData.class,queryDto);
        // Keeps only rows whose parent id column is set, so each type's top-level node is left out
        // and only its entries are returned.
        queryWrapper.isNotNull(FieldNamedUtil.humpToUnderline(DictData.Fields.parentId));
        return list(queryWrapper, queryDto, DictDataVo.class).getRows();
    }



}
