/*
 * Declares a mapper for PdExecTransmitSetTb that adds no methods to those inherited from
 * BaseInterfaceMapper.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.PdExecTransmitSetTb;

public interface PdExecTransmitSetTbMapper extends BaseInterfaceMapper<PdExecTransmitSetTb> {

}
