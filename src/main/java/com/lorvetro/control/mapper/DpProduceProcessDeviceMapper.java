/*
 * Mapper for DpProduceProcessDevice with no methods of its own.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpProduceProcessDevice;

public interface DpProduceProcessDeviceMapper extends BaseInterfaceMapper<DpProduceProcessDevice> {

}
