/*
 * Data-access contract for portal applications. All three queries take the same WebAppQueryDto
 * filter and return WebAppVo rows.
 */
package com.edu.portal.web.mapper;

import com.edu.portal.web.model.query.WebAppQueryDto;
import com.edu.portal.web.model.vo.WebAppVo;

import java.util.List;

/**
 * @description: 应用
 */
public interface ApplicationMapper {
    List<WebAppVo> listHotApps(WebAppQueryDto queryDto);
    
    List<WebAppVo> listApps(WebAppQueryDto queryDto);

    /**
     * Returns a single app rather than a list for the given filter.
     */
    WebAppVo getApp(WebAppQueryDto queryDto);
}
