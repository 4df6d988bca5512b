/*
 * Data access for FtyDeviceFixture, adding nothing to BaseInterfaceMapper's inherited operations.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.FtyDeviceFixture;

public interface FtyDeviceFixtureMapper extends BaseInterfaceMapper<FtyDeviceFixture> {
}
