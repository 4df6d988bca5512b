/*
 * Declares a mapper for PdProductionLineInfo with no methods beyond those inherited from
 * BaseInterfaceMapper.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.PdProductionLineInfo;

public interface PdProductionLineInfoMapper extends BaseInterfaceMapper<PdProductionLineInfo> {

}
