/*
 * Declares a mapper for PdProductInfoHistory with no methods beyond those inherited from
 * BaseInterfaceMapper.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.PdProductInfoHistory;

public interface PdProductInfoHistoryMapper extends BaseInterfaceMapper<PdProductInfoHistory> {

}
