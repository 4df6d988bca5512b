/*
 * Declares a mapper for PdProductInfoNumberHistory with no methods of its own beyond those of
 * BaseInterfaceMapper.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.PdProductInfoNumberHistory;

public interface PdProductInfoNumberHistoryMapper extends BaseInterfaceMapper<PdProductInfoNumberHistory> {

}
