/*
 * Data access for PdBomWork, relying only on BaseInterfaceMapper's operations.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.PdBomWork;

public interface PdBomWorkMapper extends BaseInterfaceMapper<PdBomWork> {
}
