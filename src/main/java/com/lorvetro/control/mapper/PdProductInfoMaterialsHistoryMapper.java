/*
 * Declares a mapper for PdProductInfoMaterialsHistory with no methods beyond those inherited from
 * BaseInterfaceMapper.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.PdProductInfoMaterialsHistory;

public interface PdProductInfoMaterialsHistoryMapper extends BaseInterfaceMapper<PdProductInfoMaterialsHistory> {

}
