/*
 * Serves the portal's applications: the hot list, the type names, every app grouped by type, and
 * one app's details. Each app is read through ApplicationMapper and given the access path prefix
 * of the app files bucket. Type names come from the dictionary cached as JSON in Redis, or from
 * DictDataService when that cache is absent, and are merged into the shared appTypes map, which
 * listApps fills through listAppTypes when it finds it empty.
 */
package com.edu.portal.web.service.impl;

import cn.hutool.json.JSONArray;
import cn.hutool.json.JSONUtil;

import com.edu.common.base.dto.BaseCacheDto;
import com.edu.common.base.enums.DictTypeEnum;
import com.edu.common.base.enums.ErrorCodeEnum;
import com.edu.common.base.exception.BusinessException;
import com.edu.common.util.PubUtils;
import com.edu.common.util.redis.RedisUtil;
import com.edu.portal.common.model.dto.DictDataQueryDto;
import com.edu.portal.common.model.vo.DictDataVo;
import com.edu.portal.common.service.DictDataService;
import com.edu.portal.web.enums.PortalWebErrorEnum;
import com.edu.portal.web.mapper.ApplicationMapper;
import com.edu.portal.web.model.query.WebAppQueryDto;
import com.edu.portal.web.model.vo.WebAppVo;
import com.edu.portal.web.service.ApplicationService;
import com.edu.portal.web.util.MinioFileUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

/**
 * <p>
 *  服务实现类
 * </p>
 *
 */
@Service
public class ApplicationServiceImpl implements ApplicationService {

    @Autowired
    private ApplicationMapper applicationMapper;
    @Autowired
    private DictDataService dictDataService;
    @Autowired
    private MinioFileUtil minioFileUtil;
    @Autowired
    private RedisUtil redisUtil;

    /**
     * Redis key holding a JSON array of BaseCacheDto entries, each a cacheName with its data;
     * listAppTypes picks the entry for the app type dictionary.
     */
    public  static final String DICT_CACHE_PREFIX = "edu_base_cachesystem_enum_dict_cache";

    /**
     * App type code to name, shared by all calls; listApps loads it only while it is empty, and
     * entries are only ever added. A load fills a copy and then puts it in place whole, so the
     * shared map itself is never changed.
     */
    private volatile Map<String,  String> appTypes = new HashMap<>();

    public static final String APP_FILE_BUCKET  = "base-app-files";

    /**
     * 门户首页-常用应用
     * @param queryDto
     * @return
     */
    @Override
    public List<WebAppVo> listHotApps(WebAppQueryDto queryDto){
        queryDto.queryUnDelete();
        List<WebAppVo> webAppVos = applicationMapper.listHotApps(queryDto);

        // An empty result is returned as is, without computing the prefix; otherwise the same
        // objects get the prefix set in place.
        if(!webAppVos.isEmpty()) {
            String pathPrefix = minioFileUtil.getFilePathPrefix(APP_FILE_BUCKET);
            webAppVos = webAppVos.stream().map(applicationVo -> {
                applicationVo.setPathPrefix(pathPrefix);
                return applicationVo;
            }).collect(Collectors.toList());
        }
        return webAppVos;
    }

    /**
     * 通用应用列表分类
     * @return
     */
    @Override
    public Map<String,  String> listAppTypes(){
        String type =  DictTypeEnum.应用分类.getValue();
        String dictCacheJson = (String)redisUtil.get(DICT_CACHE_PREFIX);

        List<DictDataVo> appTypeList = new ArrayList<>();
        // When the cache key holds data, only the cache is used: if no entry matches the type, the
        // list stays empty and no database query is made.
        if(PubUtils.isNotNull(dictCacheJson)){
            List<BaseCacheDto> cacheDtoList = JSONUtil.toList(dictCacheJson, BaseCacheDto.class);
            for(BaseCacheDto baseCacheDto:cacheDtoList){
                if(type.equals(baseCacheDto.getCacheName())){
                    // The cached data must be a JSONArray of DictDataVo fields, or this cast
                    // throws.
                    JSONArray dataArray = (JSONArray) baseCacheDto.getCacheData();
                    appTypeList = JSONUtil.toList(dataArray, DictDataVo.class);
                    break;
                }
            }
        }else{
            // Without a cache, the same dictionary type is read from DictDataService with the
            // parentIsNotNull condition set.
            DictDataQueryDto queryDto = new DictDataQueryDto();
            queryDto.setType(type);
            queryDto.setParentIsNotNull(true);
            appTypeList = dictDataService.list(queryDto);
        }

        // Merging onto a copy of the old map adds or renames codes but never drops them: old
        // {A=Office} plus loaded B=Library gives {A=Office, B=Library}, and a loaded A=Tools makes
        // A map to Tools.
        Map<String,  String> types = new HashMap<>(appTypes);
        if(!appTypeList.isEmpty()){
            appTypeList.forEach(appType -> {
                types.put(appType.getCode(),appType.getName());
            });
        }
        appTypes = types;
        return appTypes;
    }

    /**
     *  全部应用列表 按照分类展示
     * @param queryDto
     * @return
     */
    @Override
    public Map<String, List<WebAppVo>> listApps(WebAppQueryDto queryDto){
        Map<String, List<WebAppVo>> appVos =new HashMap<>();

        // Types are loaded only while the map is empty, so dictionary changes show here only after
        // another call to listAppTypes.
        if(appTypes.isEmpty()){
            appTypes= listAppTypes();
        }

        // If no types exist even after loading, the result is an empty map and no apps are
        // queried.
        if(!appTypes.isEmpty()){
            // Every known type starts with an empty list, so a type with no apps still appears:
            // types {A, B} and apps only of type A give {A=[app], B=[]}.
            for(Map.Entry<String, String> entry:appTypes.entrySet()){
                appVos.put(entry.getKey(),new ArrayList<>());
            }
            queryDto.queryUnDelete();
            List<WebAppVo> webAppVos = applicationMapper.listApps(queryDto);

            String pathPrefix = minioFileUtil.getFilePathPrefix(APP_FILE_BUCKET);
            webAppVos.forEach(webAppVo -> {
                // An app whose type is not one of the map keys gets a list of its own.
                List<WebAppVo> webAppVoTemps = appVos.computeIfAbsent(webAppVo.getType(), type -> new ArrayList<>());
                webAppVo.setPathPrefix(pathPrefix);
                webAppVoTemps.add( webAppVo);
            });
        }
        return appVos;
    }

    /**
     * 应用详情
     * @param id
     * @return
     */
    @Override
    public  WebAppVo getApp(Long id){
        // A null id fails the Spring assertion with an IllegalArgumentException carrying the
        // detail-id message, before any query.
        if(PubUtils.isNull(id)) {
            Assert.notNull(id, ErrorCodeEnum.DETAIL_ID_MUST_EXIST.msg());
        }

        WebAppQueryDto queryDto = new WebAppQueryDto();
        queryDto.queryUnDelete();
        queryDto.setId(id);
        WebAppVo webAppVo = applicationMapper.getApp(queryDto);

        if(null==webAppVo){
            throw new BusinessException(PortalWebErrorEnum.APPS_NOT_EXISTED);
        }

        String pathPrefix = minioFileUtil.getFilePathPrefix(APP_FILE_BUCKET);
        webAppVo.setPathPrefix(pathPrefix);

        return webAppVo;
    }
}
