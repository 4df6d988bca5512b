/*
 * Data access for FtyDeviceProcess, adding nothing to BaseInterfaceMapper's inherited operations.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.FtyDeviceProcess;

public interface FtyDeviceProcessMapper extends BaseInterfaceMapper<FtyDeviceProcess> {
}
