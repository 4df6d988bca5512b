package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpMaterialsInfo;

/**
 * 物料信息
 *
 */
public interface DpMaterialsInfoMapper extends BaseInterfaceMapper<DpMaterialsInfo> {

}
