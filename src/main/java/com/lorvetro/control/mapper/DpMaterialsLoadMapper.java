package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpMaterialsLoad;

/**
 * 作业平台装载记录
 *
 */
public interface DpMaterialsLoadMapper extends BaseInterfaceMapper<DpMaterialsLoad> {

}
