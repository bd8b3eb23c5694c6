package com.edu.portal.web.service;

import com.edu.portal.web.model.query.WebAppQueryDto;
import com.edu.portal.web.model.vo.WebAppVo;

import java.util.List;
import java.util.Map;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface ApplicationService {

    /**
     * 门户首页-常用应用
     * @param queryDto
     * @return
     */
    List<WebAppVo> listHotApps(WebAppQueryDto queryDto);

    /**
     * 通用应用列表分类
     * @return
     */
    public Map<String, String> listAppTypes();

    /**
     *  全部应用列表 按照分类展示
     * @param queryDto
     * @return
     */
    public Map<String, List<WebAppVo>> listApps(WebAppQueryDto queryDto);

    /**
     * 应用详情
     * @param id
     * @return
     */
    public WebAppVo getApp(Long id);
}
