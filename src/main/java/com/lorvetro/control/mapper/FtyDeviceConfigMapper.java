package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.FtyDeviceConfig;

/**
 * Device configs, adding removal of all configs of one device.
 */
public interface FtyDeviceConfigMapper extends BaseInterfaceMapper<FtyDeviceConfig> {

    /** Removes the configs of one device. */
    void deleteAll(String deviceId);
}
