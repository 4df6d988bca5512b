/*
 * Data access for DpRepairStation, adding nothing to BaseInterfaceMapper's inherited operations.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpRepairStation;

public interface DpRepairStationMapper extends BaseInterfaceMapper<DpRepairStation> {
}
