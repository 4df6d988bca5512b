/*
 * Declares a mapper for PdSchedulingWorkOrder with no methods beyond those inherited from
 * BaseInterfaceMapper.
 */
package com.lorvetro.control.mapper;

import com.lorvetro.common.framework.mapper.BaseInterfaceMapper;
import com.lorvetro.entity.control.PdSchedulingWorkOrder;

public interface PdSchedulingWorkOrderMapper extends BaseInterfaceMapper<PdSchedulingWorkOrder> {

}
