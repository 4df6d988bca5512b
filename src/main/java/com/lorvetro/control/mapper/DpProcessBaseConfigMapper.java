/*
 * Mapper for DpProcessBaseConfig that declares no methods beyond those of BaseInterfaceMapper.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpProcessBaseConfig;

public interface DpProcessBaseConfigMapper extends BaseInterfaceMapper<DpProcessBaseConfig> {

}
