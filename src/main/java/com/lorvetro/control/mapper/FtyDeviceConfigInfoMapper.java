/*
 * Data access for FtyDeviceConfigInfo, declaring nothing beyond the operations inherited from
 * BaseInterfaceMapper.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.FtyDeviceConfigInfo;

public interface FtyDeviceConfigInfoMapper extends BaseInterfaceMapper<FtyDeviceConfigInfo> {
}
