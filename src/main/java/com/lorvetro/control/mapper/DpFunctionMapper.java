/*
 * DpFunction mapper whose findByFuntionTypeId returns the list of functions grouped under one
 * function type id.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpFunction;

import java.util.List;

/**
 * 功能管理
 *
 */
public interface DpFunctionMapper extends BaseInterfaceMapper<DpFunction> {

	public List<DpFunction> findByFuntionTypeId(String funtionTypeId);
}
