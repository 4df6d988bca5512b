/*
 * Data access for DpProject, relying only on BaseInterfaceMapper's operations.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.DpProject;

public interface DpProjectMapper extends BaseInterfaceMapper<DpProject> {
}
