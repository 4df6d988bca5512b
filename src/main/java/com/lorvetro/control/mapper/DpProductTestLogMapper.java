/*
 * Data access for DpProductTestLog, adding nothing to BaseInterfaceMapper's inherited operations.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpProductTestLog;

public interface DpProductTestLogMapper extends BaseInterfaceMapper<DpProductTestLog> {
}
