/*
 * Mapper for DpProduceProcessDeviceAnnex that adds no methods to the inherited base operations.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpProduceProcessDeviceAnnex;

public interface DpProduceProcessDeviceAnnexMapper extends BaseInterfaceMapper<DpProduceProcessDeviceAnnex> {

}
