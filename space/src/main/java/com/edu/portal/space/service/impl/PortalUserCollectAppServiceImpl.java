/*
 * Manages the apps a user has collected: adding, removing, reordering and listing them. Every
 * method that takes a request takes the user id from the request token rather than trusting the
 * client's value. A new collection is ordered one past the user's current maximum. Listings filter
 * on not-deleted, small-icon file type, shown flag and data source type, and build each icon URL
 * under the "base-app-files" bucket.
 */
package com.edu.portal.space.service.impl;

import cn.hutool.extra.cglib.CglibUtil;
import cn.hutool.json.JSONUtil;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.edu.common.base.enums.FileTypeEnum;
import com.edu.common.base.enums.GlobalEnum;
import com.edu.common.base.vo.PageVo;
import com.edu.common.config.properties.BaseCoreProperties;
import com.edu.common.core.service.impl.BaseServiceImpl;
import com.edu.common.util.PubUtils;
import com.edu.common.util.redis.RedisUtil;
import com.edu.portal.space.mapper.PortalUserCollectAppMapper;
import com.edu.portal.space.model.dto.PortalUserCollectAppDto;
import com.edu.portal.space.model.dto.PortalUserCollectAppQueryDto;
import com.edu.portal.space.model.entity.PortalUserCollectApp;
import com.edu.portal.space.model.vo.PortalUserCollectAppVo;
import com.edu.portal.space.service.PortalUserCollectAppService;
import com.edu.portal.user.service.PortalUserLoginService;
import com.edu.pub.user.model.vo.PubUserAccountVo;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 用户收藏应用信息表 服务实现类
 * <p/>
 */
@Service
public class PortalUserCollectAppServiceImpl extends BaseServiceImpl<PortalUserCollectAppMapper, PortalUserCollectApp> implements PortalUserCollectAppService {

    private static final Logger log = LoggerFactory.getLogger(PortalUserCollectAppServiceImpl.class);

    @Resource
    private PortalUserCollectAppMapper portalUserCollectAppMapper;

    @Resource
    private BaseCoreProperties baseCoreProperties;

    @Resource
    private PortalUserLoginService portalUserLoginService;

    /**
     * Read in listCollectAppInfo, where the raw token is the key for the cached user record.
     */
    @Resource
    private RedisUtil redisUtil;

    /**
     * Places the new collection last. If the user's highest order number is 3, the new row gets 4;
     * if the user has none, it gets 1.
     */
    @Override
    public Boolean saveCollectApp(PortalUserCollectAppDto portalUserCollectAppDto, HttpServletRequest request) {
        Long userId = portalUserLoginService.getUserIdByToken(request);
        portalUserCollectAppDto.setUserId(userId);
        // 获取最大的排序号
        PortalUserCollectAppQueryDto portalUserCollectAppQueryDto = new PortalUserCollectAppQueryDto();
        portalUserCollectAppQueryDto.setUserId(userId);
        // getMaxOrderBy also sets the not-deleted flag and data source type on this query DTO
        // before querying.
        Integer maxOrderBy = getMaxOrderBy(portalUserCollectAppQueryDto);
        portalUserCollectAppDto.setOrderBy(maxOrderBy);
        PortalUserCollectApp portalUserCollectApp = CglibUtil.copy(portalUserCollectAppDto, PortalUserCollectApp.class);
        return save(portalUserCollectApp);
    }

    @Override
    public Boolean deleteCollectApp(PortalUserCollectAppDto portalUserCollectAppDto, HttpServletRequest request) {
        Long userId = portalUserLoginService.getUserIdByToken(request);
        portalUserCollectAppDto.setUserId(userId);
        // Returns true only when exactly one row is reported affected. A count of zero (nothing
        // matched) or more than one gives false.
        return 1 == portalUserCollectAppMapper.deleteCollectAppInfo(portalUserCollectAppDto);
    }

    /**
     * Every DTO is stamped with the token's user id and copied to an entity before anything is
     * written. The batch update is skipped entirely unless the ownership check passes.
     */
    @Override
    public Boolean changeCollectAppOrderBy(List<PortalUserCollectAppDto> portalUserCollectAppDtoList, HttpServletRequest request) {
        Long userId = portalUserLoginService.getUserIdByToken(request);
        List<PortalUserCollectApp> portalUserCollectAppList = portalUserCollectAppDtoList
                .stream().map(portalUserCollectAppDto -> {
                    // 设置用户id
                    portalUserCollectAppDto.setUserId(userId);
                    // 复制bean
                    return CglibUtil.copy(portalUserCollectAppDto, PortalUserCollectApp.class);
                }).collect(Collectors.toList());
        // 只能调整当前用户自己的收藏记录
        List<Long> ids = portalUserCollectAppList.stream().map(PortalUserCollectApp::getId).collect(Collectors.toList());
        // The SQL IN count must equal the number of ids. For example, three ids with only two
        // owned by this user gives 2 != 3, so false is returned and nothing changes. Repeated ids
        // such as [7, 7] also fail, since 1 != 2. An empty list returns false.
        if (ids.isEmpty() || count(new QueryWrapper<PortalUserCollectApp>().in("id", ids).eq("user_id", userId)) != ids.size()) {
            return false;
        }
        // Writes every field copied from the DTOs, not only the order number, by each entity's id.
        return updateBatchById(portalUserCollectAppList);
    }

    @Override
    public PageVo<PortalUserCollectAppVo> listCollectAppInfo(PortalUserCollectAppQueryDto portalUserCollectAppQueryDto, HttpServletRequest request) {
        // Fills the query DTO with the current user, small-icon type, shown flag and data source
        // before running the list and count queries on it.
        portalUserCollectAppQueryDto.queryUnDelete();
        // 设置用户ID
        portalUserCollectAppQueryDto.setUserId(portalUserLoginService.getUserIdByToken(request));
        // 设置文件类型
        portalUserCollectAppQueryDto.setFileType(FileTypeEnum.ICON_SMALL.getCode());
        // 设置数据源
        portalUserCollectAppQueryDto.setDataSourceType(baseCoreProperties.getDataSource().getType());
        // 设置是否展示标志
        portalUserCollectAppQueryDto.setIsShow(GlobalEnum.TRUE_FALSE.是.getValue());

        // 设置用户类型，通过从redis里面获取当前用户的信息
        String token = request.getHeader(baseCoreProperties.getJwt().getTokenPrefix());
        // 获取用户信息
        Object redisUserObject = redisUtil.get(token);
        // The header named by the JWT tokenPrefix setting is used as the Redis key. When no user
        // record is cached, the user type filter keeps whatever value the caller's DTO carried.
        if(PubUtils.isNotNull(redisUserObject)){
            // 将Object类型的redisUserObject转换为PubUserAccountVo对象
            PubUserAccountVo pubUserAccountVo = JSONUtil.toBean(redisUserObject.toString(), PubUserAccountVo.class);
            portalUserCollectAppQueryDto.setUserType(pubUserAccountVo.getUserType());
        }

        // 返回查询结果
        List<PortalUserCollectAppVo> listCollectAppInfo = portalUserCollectAppMapper.listCollectAppInfo(portalUserCollectAppQueryDto)
                .stream()
                .map(portalUserCollectAppVo -> {
                    // 设置文件存放路径
                    String filePreviewUrl = new StringBuilder().append(baseCoreProperties.getMinio().getProxyUrl())
                            .append("base-app-files").append("/")
                            .append(portalUserCollectAppVo.getIconFilePath())
                            .append("/").append(portalUserCollectAppVo.getIconFileName()).toString();
                    // The icon URL is proxy URL + "base-app-files/" + iconFilePath + "/" +
                    // iconFileName, with no slash added after the proxy URL.
                    portalUserCollectAppVo.setIconUrl(filePreviewUrl);
                    return portalUserCollectAppVo;
                }).collect(Collectors.toList());

        // 返回记录总数
        Integer countCollectAppInfo = portalUserCollectAppMapper.countCollectAppInfo(portalUserCollectAppQueryDto);
        // The count uses the same DTO as the list, so the total matches the filters, including any
        // user type taken from Redis.
        return new PageVo<>(listCollectAppInfo,countCollectAppInfo);
    }

    /**
     * Runs the same pipeline as listCollectAppInfo but with its own mapper queries and no user
     * type lookup from Redis.
     */
    @Override
    public PageVo<PortalUserCollectAppVo> listAppInfoByUserId(PortalUserCollectAppQueryDto portalUserCollectAppQueryDto, HttpServletRequest request) {
        portalUserCollectAppQueryDto.queryUnDelete();
        // 设置文件类型
        portalUserCollectAppQueryDto.setFileType(FileTypeEnum.ICON_SMALL.getCode());
        // 设置用户ID
        portalUserCollectAppQueryDto.setUserId(portalUserLoginService.getUserIdByToken(request));
        // 设置数据源
        portalUserCollectAppQueryDto.setDataSourceType(baseCoreProperties.getDataSource().getType());
        // 设置应用是否展示标志
        portalUserCollectAppQueryDto.setIsShow(GlobalEnum.TRUE_FALSE.是.getValue());

        // 返回查询结果
        List<PortalUserCollectAppVo> listAppInfoByUserId = portalUserCollectAppMapper.listAppInfoByUserId(portalUserCollectAppQueryDto)
                .stream()
                .map(portalUserCollectAppVo -> {
                    // 设置文件存放路径
                    String filePreviewUrl = new StringBuilder().append(baseCoreProperties.getMinio().getProxyUrl())
                            .append("base-app-files").append("/")
                            .append(portalUserCollectAppVo.getIconFilePath())
                            .append("/").append(portalUserCollectAppVo.getIconFileName()).toString();
                    portalUserCollectAppVo.setIconUrl(filePreviewUrl);
                    return portalUserCollectAppVo;
                }).collect(Collectors.toList());

        // 返回记录总数
        Integer countAppInfoByUserId = portalUserCollectAppMapper.countAppInfoByUserId(portalUserCollectAppQueryDto);
        // 返回查询结果
        return new PageVo<>(listAppInfoByUserId,countAppInfoByUserId);
    }

    /**
     * Modifies the passed DTO by setting the not-deleted flag and data source type. A null maximum
     * means the user has no matching rows and yields 1; a maximum of 5 yields 6.
     */
    @Override
    public Integer getMaxOrderBy(PortalUserCollectAppQueryDto portalUserCollectAppQueryDto) {
        portalUserCollectAppQueryDto.queryUnDelete();
        // 设置数据源
        portalUserCollectAppQueryDto.setDataSourceType(baseCoreProperties.getDataSource().getType());
        // 返回查询结果
        Integer maxOrderBy = portalUserCollectAppMapper.getMaxOrderBy(portalUserCollectAppQueryDto);
        if(PubUtils.isNotNull(maxOrderBy)){
            return maxOrderBy+1;
        }else {
            // 如果为空，则说明当前没有排序，则排序设置为1
            return 1;
        }
    }
}
