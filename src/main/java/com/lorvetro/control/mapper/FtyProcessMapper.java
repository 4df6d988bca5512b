/*
 * Data access for FtyProcess, relying only on BaseInterfaceMapper's operations.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.FtyProcess;

public interface FtyProcessMapper extends BaseInterfaceMapper<FtyProcess> {
}
