package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpMaterialType;

/**
 * 物料分组
 *
 */
public interface DpMaterialTypeMapper extends BaseInterfaceMapper<DpMaterialType> {

}
