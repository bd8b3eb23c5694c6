/*
 * Serves the portal's dictionary data. One POST endpoint returns every dictionary as a map from a
 * string key to its list of DictDataVo entries, taken from DictDataService.cacheDictByEnum and
 * wrapped by ResultMapper.ok.
 */
package com.edu.portal.web.controller;

import com.edu.common.base.vo.ResultMapper;
import com.edu.common.base.vo.ResultVo;
import com.edu.common.core.support.BaseController;
import com.edu.portal.common.model.vo.DictDataVo;
import com.edu.portal.common.service.DictDataService;
import com.edu.portal.web.model.query.WebAppQueryDto;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import lombok.extern.slf4j.Slf4j;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Api(value = "字典管理", tags = { "字典管理" })
@RestController
@RequestMapping(value = "portal/web/dict", produces = { "application/json" })
@Slf4j
public class DictDataController extends BaseController {

	// @Resource injects by field name first, then falls back to type.
	@Resource
	private DictDataService dictDataService;

	@ApiOperation(value = "字典缓存")
	@PostMapping("/cacheDictByEnum")
	public ResultVo<Map<String, List<DictDataVo>>> cacheDictByEnum(WebAppQueryDto queryDto) {
		// The service call takes no arguments, so the result does not depend on any request
		// parameter.
		return ResultMapper.ok(dictDataService.cacheDictByEnum());
	}
}
