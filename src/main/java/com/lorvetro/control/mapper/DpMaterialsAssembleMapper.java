package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpMaterialsAssemble;

/**
 * 装配关系
 *
 */
public interface DpMaterialsAssembleMapper extends BaseInterfaceMapper<DpMaterialsAssemble> {

}
