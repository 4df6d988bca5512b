package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.FtyDeviceConfigType;

/**
 * A count above zero means device configs still use the type.
 */
public interface FtyDeviceConfigTypeMapper extends BaseInterfaceMapper<FtyDeviceConfigType> {

    /** How many device configs use the type. */
    int countUsage(String id);
}
