/*
 * Mapper for DpProduceProcessDeviceConfig that uses only the operations inherited from
 * BaseInterfaceMapper.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpProduceProcessDeviceConfig;

public interface DpProduceProcessDeviceConfigMapper extends BaseInterfaceMapper<DpProduceProcessDeviceConfig> {

}
