/*
 * Data access for FtyWorkstationDevice, declaring nothing beyond the operations inherited from
 * BaseInterfaceMapper.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.FtyWorkstationDevice;

public interface FtyWorkstationDeviceMapper extends BaseInterfaceMapper<FtyWorkstationDevice> {
}
