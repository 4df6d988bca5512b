package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpFunctionType;

/**
 * 功能分组
 *
 */
public interface DpFunctionTypeMapper extends BaseInterfaceMapper<DpFunctionType> {

}
